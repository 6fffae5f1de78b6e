/*
 * Binds the practice_item_option_record layout, whose root is an IndependentConstraintLayout. The
 * inflate overloads inflate the layout without attaching it and pass the root to bind, which looks
 * up seven child views in a fixed order. Two of these are ConstraintLayout Groups, so each set of
 * views they reference can be shown or hidden as one. A missing view stops bind at once with a
 * NullPointerException that names its id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentConstraintLayout;

public final class PracticeItemOptionRecordBinding implements ViewBinding {
  @NonNull
  private final IndependentConstraintLayout rootView;

  /**
   * A LottieAnimationView; nothing in this class sets or starts its animation, so that is left to
   * the caller or to the layout's own attributes.
   */
  @NonNull
  public final LottieAnimationView audioSubmit;

  /**
   * A Group: changing its visibility changes the visibility of every view it references in the
   * layout.
   */
  @NonNull
  public final Group audioSubmitGroup;

  @NonNull
  public final TextView audioSubmitTips;

  @NonNull
  public final ImageView audioUploading;

  @NonNull
  public final ImageView record;

  /**
   * A second Group, separate from audioSubmitGroup, so its views can be toggled independently.
   */
  @NonNull
  public final Group recordGroup;

  @NonNull
  public final TextView skip;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private PracticeItemOptionRecordBinding(@NonNull IndependentConstraintLayout rootView,
      @NonNull LottieAnimationView audioSubmit, @NonNull Group audioSubmitGroup,
      @NonNull TextView audioSubmitTips, @NonNull ImageView audioUploading,
      @NonNull ImageView record, @NonNull Group recordGroup, @NonNull TextView skip) {
    this.rootView = rootView;
    this.audioSubmit = audioSubmit;
    this.audioSubmitGroup = audioSubmitGroup;
    this.audioSubmitTips = audioSubmitTips;
    this.audioUploading = audioUploading;
    this.record = record;
    this.recordGroup = recordGroup;
    this.skip = skip;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemOptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemOptionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.practice_item_option_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemOptionRecordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that was not found.
    int id;
    // Labelled block: the first failed lookup jumps past the constructor call to the error path,
    // so later views are not searched.
    missingId: {
      id = R.id.audioSubmit;
      LottieAnimationView audioSubmit = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmit == null) {
        break missingId;
      }

      id = R.id.audioSubmitGroup;
      Group audioSubmitGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmitGroup == null) {
        break missingId;
      }

      id = R.id.audioSubmitTips;
      TextView audioSubmitTips = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmitTips == null) {
        break missingId;
      }

      id = R.id.audioUploading;
      ImageView audioUploading = ViewBindings.findChildViewById(rootView, id);
      if (audioUploading == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordGroup;
      Group recordGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordGroup == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned non-null views.
      return new PracticeItemOptionRecordBinding((IndependentConstraintLayout) rootView,
          audioSubmit, audioSubmitGroup, audioSubmitTips, audioUploading, record, recordGroup,
          skip);
    }
    // For example, a missing skip view gives a resource name ending in :id/skip, which goes into
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

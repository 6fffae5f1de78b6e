/*
 * Binds the course word study example layout to typed view references. The `inflate` overloads
 * build the view tree from the layout resource and pass it to `bind`. `bind` resolves six child
 * views by id: a frame, an image, two text views, a Lottie view and a Flexbox container. It wraps
 * them with the root in one holder whose fields never change. If any lookup fails, `bind` throws a
 * NullPointerException instead of returning, so a returned holder always has every field set.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

/**
 * Every field is final and set only in the private constructor, so a binding keeps the exact views
 * it was built from; instances come only from `inflate` or `bind`.
 */
public final class ItemCourseWordStudyExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioFl;

  @NonNull
  public final AppCompatImageView audioLoadingIv;

  @NonNull
  public final TextView egEn;

  @NonNull
  public final TextView egZhInd;

  @NonNull
  public final LottieAnimationView lavAudio;

  @NonNull
  public final FlexboxLayout stemTextContainer;

  private ItemCourseWordStudyExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioFl, @NonNull AppCompatImageView audioLoadingIv,
      @NonNull TextView egEn, @NonNull TextView egZhInd, @NonNull LottieAnimationView lavAudio,
      @NonNull FlexboxLayout stemTextContainer) {
    this.rootView = rootView;
    this.audioFl = audioFl;
    this.audioLoadingIv = audioLoadingIv;
    this.egEn = egEn;
    this.egZhInd = egZhInd;
    this.lavAudio = lavAudio;
    this.stemTextContainer = stemTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, and nothing is attached;
   * the caller adds the returned root to a container itself.
   */
  @NonNull
  public static ItemCourseWordStudyExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseWordStudyExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params suited to
    // the parent's type, while the actual attach is left to the explicit `addView` below.
    View root = inflater.inflate(R.layout.item_course_word_study_example, parent, false);
    // When attachToParent is true, parent must be non-null, because `addView` is called on it
    // directly; the view is attached before its children are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseWordStudyExampleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step stores its id in `id` before the lookup, so a break leaves `id` naming the missing
    // view. The order here decides which id is reported: with both `egEn` and `lav_audio` absent,
    // the message names `egEn` and the later lookups never run.
    missingId: {
      id = R.id.audioFl;
      FrameLayout audioFl = ViewBindings.findChildViewById(rootView, id);
      if (audioFl == null) {
        break missingId;
      }

      id = R.id.audioLoadingIv;
      AppCompatImageView audioLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (audioLoadingIv == null) {
        break missingId;
      }

      id = R.id.egEn;
      TextView egEn = ViewBindings.findChildViewById(rootView, id);
      if (egEn == null) {
        break missingId;
      }

      id = R.id.egZhInd;
      TextView egZhInd = ViewBindings.findChildViewById(rootView, id);
      if (egZhInd == null) {
        break missingId;
      }

      id = R.id.lav_audio;
      LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
      if (lavAudio == null) {
        break missingId;
      }

      id = R.id.stemTextContainer;
      FlexboxLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all six children were found.
      return new ItemCourseWordStudyExampleBinding((ConstraintLayout) rootView, audioFl,
          audioLoadingIv, egEn, egZhInd, lavAudio, stemTextContainer);
    }
    // `getResourceName` turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

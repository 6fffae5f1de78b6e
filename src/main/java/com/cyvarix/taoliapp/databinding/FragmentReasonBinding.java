/*
 * Binds the four required children of the fragment_reason layout to final fields: a RecyclerView,
 * two TextViews and a Material LinearProgressIndicator. inflate produces the root and passes it to
 * bind. bind checks each id in order and builds the instance only when all four were found;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

public final class FragmentReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView learingListRecycleview;

  @NonNull
  public final TextView learingNextTv;

  /**
   * Typed as the Material LinearProgressIndicator, so the layout's view with this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator learingProgress;

  @NonNull
  public final TextView learingWhyTv;

  private FragmentReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView learingListRecycleview, @NonNull TextView learingNextTv,
      @NonNull LinearProgressIndicator learingProgress, @NonNull TextView learingWhyTv) {
    this.rootView = rootView;
    this.learingListRecycleview = learingListRecycleview;
    this.learingNextTv = learingNextTv;
    this.learingProgress = learingProgress;
    this.learingWhyTv = learingWhyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root View itself is returned. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReasonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups stop at the first missing id. With learing_next_tv and learing_why_tv both absent,
    // the break fires with id equal to R.id.learing_next_tv, and learing_progress and
    // learing_why_tv are never checked.
    missingId: {
      id = R.id.learing_list_recycleview;
      RecyclerView learingListRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (learingListRecycleview == null) {
        break missingId;
      }

      id = R.id.learing_next_tv;
      TextView learingNextTv = ViewBindings.findChildViewById(rootView, id);
      if (learingNextTv == null) {
        break missingId;
      }

      id = R.id.learing_progress;
      LinearProgressIndicator learingProgress = ViewBindings.findChildViewById(rootView, id);
      if (learingProgress == null) {
        break missingId;
      }

      id = R.id.learing_why_tv;
      TextView learingWhyTv = ViewBindings.findChildViewById(rootView, id);
      if (learingWhyTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise construction fails with
      // ClassCastException.
      return new FragmentReasonBinding((ConstraintLayout) rootView, learingListRecycleview,
          learingNextTv, learingProgress, learingWhyTv);
    }
    // The message carries the resource name, not the number, so the missing view can be matched to
    // the layout directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

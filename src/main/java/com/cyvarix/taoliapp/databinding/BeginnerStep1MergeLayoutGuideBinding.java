/*
 * Binds the beginner_step1_merge_layout_guide layout, whose only required child is iv_guide, to a
 * ConstraintLayout root exposed through getRoot.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class BeginnerStep1MergeLayoutGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  private BeginnerStep1MergeLayoutGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeginnerStep1MergeLayoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeginnerStep1MergeLayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, not the parent, for bind;
    // addView then attaches when requested, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.beginner_step1_merge_layout_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeginnerStep1MergeLayoutGuideBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; another class fails the cast with
      // ClassCastException.
      return new BeginnerStep1MergeLayoutGuideBinding((ConstraintLayout) rootView, ivGuide);
    }
    // Turns the failed iv_guide ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

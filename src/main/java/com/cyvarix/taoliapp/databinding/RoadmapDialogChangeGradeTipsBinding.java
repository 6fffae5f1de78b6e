/*
 * Wraps an inflated change-grade tips layout and gives typed access to its four required child
 * views. Callers get an instance from either inflate overload, which builds the view tree and
 * hands it to bind, or by calling bind on a tree they already have. bind looks up each child by id
 * and throws if any is absent, so every field is non-null once a binding exists.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapDialogChangeGradeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipsCurrGrade;

  @NonNull
  public final View tipsMask;

  @NonNull
  public final TextView tipsNewGrade;

  @NonNull
  public final TextView tipsTitle;

  private RoadmapDialogChangeGradeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipsCurrGrade, @NonNull View tipsMask, @NonNull TextView tipsNewGrade,
      @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.tipsCurrGrade = tipsCurrGrade;
    this.tipsMask = tipsMask;
    this.tipsNewGrade = tipsNewGrade;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapDialogChangeGradeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapDialogChangeGradeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params, and the root is added later by
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_dialog_change_grade_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapDialogChangeGradeTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the first null one breaks out of the block, so only that id
    // is reported even when later ones are also missing.
    missingId: {
      id = R.id.tipsCurrGrade;
      TextView tipsCurrGrade = ViewBindings.findChildViewById(rootView, id);
      if (tipsCurrGrade == null) {
        break missingId;
      }

      id = R.id.tipsMask;
      View tipsMask = ViewBindings.findChildViewById(rootView, id);
      if (tipsMask == null) {
        break missingId;
      }

      id = R.id.tipsNewGrade;
      TextView tipsNewGrade = ViewBindings.findChildViewById(rootView, id);
      if (tipsNewGrade == null) {
        break missingId;
      }

      id = R.id.tipsTitle;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type fails here with a
      // ClassCastException after all children were found.
      return new RoadmapDialogChangeGradeTipsBinding((ConstraintLayout) rootView, tipsCurrGrade,
          tipsMask, tipsNewGrade, tipsTitle);
    }
    // For example, if tipsMask is absent, id still holds R.id.tipsMask, and getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

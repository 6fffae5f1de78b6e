/*
 * Binds the exam_hsk_level_select_dialog layout, rooted in a ConstraintLayout, to one TextView and
 * one RecyclerView field. inflate inflates the layout and forwards its root to bind, which looks
 * up both children in order and only then constructs the binding; if either one is absent, it
 * throws instead of returning a partial object.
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

import com.cyvarix.taoliapp.R;

public final class ExamHskLevelSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final RecyclerView hskLevels;

  /**
   * Reached only from bind, once both children are known to be non-null.
   */
  private ExamHskLevelSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionCancel, @NonNull RecyclerView hskLevels) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.hskLevels = hskLevels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamHskLevelSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamHskLevelSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so a null parent is accepted while attachToParent
    // is false; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.exam_hsk_level_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamHskLevelSelectDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.actionCancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.hskLevels;
      RecyclerView hskLevels = ViewBindings.findChildViewById(rootView, id);
      if (hskLevels == null) {
        break missingId;
      }

      // Casting the root requires bind to receive a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ExamHskLevelSelectDialogBinding((ConstraintLayout) rootView, actionCancel,
          hskLevels);
    }
    // id still holds the lookup that failed: with actionCancel present but hskLevels absent, id is
    // R.id.hskLevels and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

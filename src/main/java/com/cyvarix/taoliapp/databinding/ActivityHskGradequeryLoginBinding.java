/*
 * Gives typed access to the views of the activity_hsk_gradequery_login layout: two EditTexts, each
 * paired with a close icon inside a FrameLayout, a toolbar, a FrameLayout named stateView and
 * several TextViews. Both inflate methods end in bind, which resolves every required child by ID
 * before calling the private constructor, so a binding that is created has only non-null fields.
 * The references are final and tied to the single tree passed to bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;

public final class ActivityHskGradequeryLoginBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final MaterialToolbar inTlwlTopToolbar;

  @NonNull
  public final ImageView ivNameClose;

  @NonNull
  public final ImageView ivNumClose;

  @NonNull
  public final FrameLayout nameCloseFl;

  @NonNull
  public final FrameLayout numCloseFl;

  @NonNull
  public final FrameLayout stateView;

  @NonNull
  public final TextView ixrotorLogin;

  @NonNull
  public final TextView tvExamNumberLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityHskGradequeryLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull EditText etNumber,
      @NonNull MaterialToolbar inTlwlTopToolbar, @NonNull ImageView ivNameClose,
      @NonNull ImageView ivNumClose, @NonNull FrameLayout nameCloseFl, @NonNull FrameLayout numCloseFl,
      @NonNull FrameLayout stateView, @NonNull TextView ixrotorLogin,
      @NonNull TextView tvExamNumberLabel, @NonNull TextView tvNameLabel,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.ivNameClose = ivNameClose;
    this.ivNumClose = ivNumClose;
    this.nameCloseFl = nameCloseFl;
    this.numCloseFl = numCloseFl;
    this.stateView = stateView;
    this.ixrotorLogin = ixrotorLogin;
    this.tvExamNumberLabel = tvExamNumberLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityHskGradequeryLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent shapes the root's layout parameters during inflation. Attachment happens
   * only through the addView below, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityHskGradequeryLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_hsk_gradequery_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view: id is assigned before each search, so a break leaves it
   * pointing at the absent view. With etName and etNumber present but the toolbar absent, id ends
   * as R.id.in_tlwl_top_toolbar and no later lookups run.
   */
  @NonNull
  public static ActivityHskGradequeryLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.in_tlwl_top_toolbar;
      MaterialToolbar inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }

      id = R.id.iv_nameClose;
      ImageView ivNameClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClose == null) {
        break missingId;
      }

      id = R.id.iv_numClose;
      ImageView ivNumClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNumClose == null) {
        break missingId;
      }

      id = R.id.nameCloseFl;
      FrameLayout nameCloseFl = ViewBindings.findChildViewById(rootView, id);
      if (nameCloseFl == null) {
        break missingId;
      }

      id = R.id.numCloseFl;
      FrameLayout numCloseFl = ViewBindings.findChildViewById(rootView, id);
      if (numCloseFl == null) {
        break missingId;
      }

      id = R.id.stateView;
      FrameLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.ixrotorLogin;
      TextView ixrotorLogin = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorLogin == null) {
        break missingId;
      }

      id = R.id.tvExamNumberLabel;
      TextView tvExamNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExamNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new ActivityHskGradequeryLoginBinding((ConstraintLayout) rootView, etName, etNumber,
          inTlwlTopToolbar, ivNameClose, ivNumClose, nameCloseFl, numCloseFl, stateView, ixrotorLogin,
          tvExamNumberLabel, tvNameLabel, tvSubtitle, tvTitle);
    }
    // Converts the last assigned ID into its resource name for the exception message. The block
    // above never falls through on success, so this runs only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

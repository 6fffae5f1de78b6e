/*
 * Binds the dialog_tips_confirm layout, a FrameLayout root with a cancel Button, a check ImageView
 * and four TextViews, to typed fields. Callers either inflate through the two inflate methods,
 * which hand the new tree to bind, or pass an existing root straight to bind. bind looks up all
 * six children by ID in a fixed order and returns an instance only if each is present, so a
 * returned object has no null fields. Note that tvConfirm is bound as a TextView, not a Button.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DialogTipsConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNoRemind;

  @NonNull
  public final TextView tvTitle;

  private DialogTipsConfirmBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView ivCheck, @NonNull TextView tvConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvNoRemind, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivCheck = ivCheck;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvNoRemind = tvNoRemind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params without
    // adding it; the addView below does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just tried; for example,
    // if iv_check is absent, the error names iv_check and the remaining four are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_remind;
      TextView tvNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must really be a FrameLayout or the
      // cast throws ClassCastException.
      return new DialogTipsConfirmBinding((FrameLayout) rootView, btnCancel, ivCheck, tvConfirm,
          tvDesc, tvNoRemind, tvTitle);
    }
    // Converts the remembered ID into its resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

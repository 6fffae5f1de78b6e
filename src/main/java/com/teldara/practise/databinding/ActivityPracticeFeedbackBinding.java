/*
 * Binds the activity_practice_feedback layout under a LinearLayout root to seven public view
 * fields. The inflate overloads create the tree and delegate to bind. bind checks the views in a
 * fixed order and calls the private constructor only when each one exists; a missing one raises an
 * exception naming it. The fields are final once built, and getRoot returns the LinearLayout root.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.labels.LabelsView;
import com.teldara.practise.R;

public final class ActivityPracticeFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final FrameLayout llPracticeFeedbackTitle;

  @NonNull
  public final LabelsView lvErrorType;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvContentNumeral;

  private ActivityPracticeFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull AppCompatEditText etContent, @NonNull ImageView ivLeft,
      @NonNull FrameLayout llPracticeFeedbackTitle, @NonNull LabelsView lvErrorType,
      @NonNull RecyclerView rvPic, @NonNull TextView tvContentNumeral) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivLeft = ivLeft;
    this.llPracticeFeedbackTitle = llPracticeFeedbackTitle;
    this.lvErrorType = lvErrorType;
    this.rvPic = rvPic;
    this.tvContentNumeral = tvContentNumeral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing an unattached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root. The optional addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_practice_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, so the first absent view in that order is the
      // one reported, even if later ones are missing too.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The declared type AppCompatEditText decides the cast. A view of another class under
      // et_content throws ClassCastException before the null check.
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_practice_feedback_title;
      FrameLayout llPracticeFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPracticeFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.lv_error_type;
      LabelsView lvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (lvErrorType == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_content_numeral;
      TextView tvContentNumeral = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNumeral == null) {
        break missingId;
      }

      // The cast fails unless the layout root is a LinearLayout, even after all seven lookups
      // pass.
      return new ActivityPracticeFeedbackBinding((LinearLayout) rootView, btnSubmit, etContent,
          ivLeft, llPracticeFeedbackTitle, lvErrorType, rvPic, tvContentNumeral);
    }
    // Example: if btn_submit and et_content exist but iv_left does not, id holds R.id.iv_left. The
    // message then ends with the package:id/iv_left form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

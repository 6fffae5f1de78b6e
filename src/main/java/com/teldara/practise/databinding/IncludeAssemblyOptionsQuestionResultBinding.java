/*
 * Gives typed access to seven views under a FrameLayout root: a FlowLayout, a Button, a second
 * FrameLayout, an ImageView, a LinearLayout and two TextViews. Callers reach bind either directly
 * with an existing view tree or through inflate, which first inflates the layout resource. bind
 * resolves the seven ids in a fixed order. It either returns an instance whose public fields are
 * all non-null, or throws a NullPointerException naming the first absent id, in which case no
 * later lookup runs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class IncludeAssemblyOptionsQuestionResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlowLayout answerTextContainer;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout flQuestionResult;

  @NonNull
  public final ImageView ivEncouragePicture;

  @NonNull
  public final LinearLayout llQuestionResultDisplay;

  @NonNull
  public final TextView tvConsecutiveTip;

  @NonNull
  public final TextView tvResultTip;

  private IncludeAssemblyOptionsQuestionResultBinding(@NonNull FrameLayout rootView,
      @NonNull FlowLayout answerTextContainer, @NonNull Button btnSubmit,
      @NonNull FrameLayout flQuestionResult, @NonNull ImageView ivEncouragePicture,
      @NonNull LinearLayout llQuestionResultDisplay, @NonNull TextView tvConsecutiveTip,
      @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.answerTextContainer = answerTextContainer;
    this.btnSubmit = btnSubmit;
    this.flQuestionResult = flQuestionResult;
    this.ivEncouragePicture = ivEncouragePicture;
    this.llQuestionResultDisplay = llQuestionResultDisplay;
    this.tvConsecutiveTip = tvConsecutiveTip;
    this.tvResultTip = tvResultTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAssemblyOptionsQuestionResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root stands alone and the caller must
    // add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAssemblyOptionsQuestionResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params for the root. Adding is done explicitly, and
    // requesting it with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_assembly_options_question_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAssemblyOptionsQuestionResultBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.answerTextContainer;
      // findChildViewById searches beneath rootView and its generic result is cast to FlowLayout
      // on assignment. A view with this id but of another class throws ClassCastException instead
      // of reaching the missing-id path.
      FlowLayout answerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerTextContainer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_question_result;
      FrameLayout flQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionResult == null) {
        break missingId;
      }

      id = R.id.iv_encourage_picture;
      ImageView ivEncouragePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEncouragePicture == null) {
        break missingId;
      }

      id = R.id.ll_question_result_display;
      LinearLayout llQuestionResultDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionResultDisplay == null) {
        break missingId;
      }

      id = R.id.tv_consecutive_tip;
      TextView tvConsecutiveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsecutiveTip == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      // The root cast requires the top view of the tree to be a FrameLayout. Any other type throws
      // ClassCastException even after all seven lookups succeeded.
      return new IncludeAssemblyOptionsQuestionResultBinding((FrameLayout) rootView,
          answerTextContainer, btnSubmit, flQuestionResult, ivEncouragePicture,
          llQuestionResultDisplay, tvConsecutiveTip, tvResultTip);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into a name of the
    // form package:id/entry, for example ending in id/tv_result_tip when only that last view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

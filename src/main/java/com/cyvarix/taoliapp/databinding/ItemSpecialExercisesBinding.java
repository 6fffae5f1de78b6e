/*
 * Binds the item_special_exercises layout into twelve typed fields under a FrameLayout root. These
 * include LinearLayouts, the project's RoundLinearLayout, a ShadowLayout and text and image views.
 * inflate creates the tree and passes it to bind. bind looks up every id in a fixed order and
 * builds the holder only when all are found. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundLinearLayout;

public final class ItemSpecialExercisesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ivBottomLive, like ivTopLive, is held as a plain View, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View ivBottomLive;

  @NonNull
  public final ImageView ivRoundDot;

  @NonNull
  public final View ivTopLive;

  @NonNull
  public final ImageView ivUnitNext;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The lookup result is assigned straight to RoundLinearLayout, as are llStudyReport's and
   * shadowLayout's, so a different class at the id throws a ClassCastException during bind.
   */
  @NonNull
  public final RoundLinearLayout llQuestionTip;

  @NonNull
  public final LinearLayout llRoundDot;

  @NonNull
  public final RoundLinearLayout llStudyReport;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuestionTip;

  @NonNull
  public final View vSpacing;

  private ItemSpecialExercisesBinding(@NonNull FrameLayout rootView, @NonNull View ivBottomLive,
      @NonNull ImageView ivRoundDot, @NonNull View ivTopLive, @NonNull ImageView ivUnitNext,
      @NonNull LinearLayout llContent, @NonNull RoundLinearLayout llQuestionTip,
      @NonNull LinearLayout llRoundDot, @NonNull RoundLinearLayout llStudyReport,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvName, @NonNull TextView tvQuestionTip,
      @NonNull View vSpacing) {
    this.rootView = rootView;
    this.ivBottomLive = ivBottomLive;
    this.ivRoundDot = ivRoundDot;
    this.ivTopLive = ivTopLive;
    this.ivUnitNext = ivUnitNext;
    this.llContent = llContent;
    this.llQuestionTip = llQuestionTip;
    this.llRoundDot = llRoundDot;
    this.llStudyReport = llStudyReport;
    this.shadowLayout = shadowLayout;
    this.tvName = tvName;
    this.tvQuestionTip = tvQuestionTip;
    this.vSpacing = vSpacing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied until it is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_special_exercises, parent, false);
    // The view is attached by hand after inflating without attaching, so the binding wraps the
    // inflated root. A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialExercisesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run in alphabetical order of id name and each sets id first. With both
      // iv_round_dot and tv_name absent, only iv_round_dot is reported.
      id = R.id.iv_bottom_live;
      View ivBottomLive = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLive == null) {
        break missingId;
      }

      id = R.id.iv_round_dot;
      ImageView ivRoundDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundDot == null) {
        break missingId;
      }

      id = R.id.iv_top_live;
      View ivTopLive = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLive == null) {
        break missingId;
      }

      id = R.id.iv_unit_next;
      ImageView ivUnitNext = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitNext == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_question_tip;
      RoundLinearLayout llQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTip == null) {
        break missingId;
      }

      id = R.id.ll_round_dot;
      LinearLayout llRoundDot = ViewBindings.findChildViewById(rootView, id);
      if (llRoundDot == null) {
        break missingId;
      }

      id = R.id.ll_study_report;
      RoundLinearLayout llStudyReport = ViewBindings.findChildViewById(rootView, id);
      if (llStudyReport == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      // The search spans the root's whole subtree, so nested views such as those inside ll_content
      // are found from the root.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_question_tip;
      TextView tvQuestionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTip == null) {
        break missingId;
      }

      id = R.id.v_spacing;
      View vSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vSpacing == null) {
        break missingId;
      }

      // The holder is reached only after all twelve lookups succeeded. The root's FrameLayout type
      // is checked only at this cast.
      return new ItemSpecialExercisesBinding((FrameLayout) rootView, ivBottomLive, ivRoundDot,
          ivTopLive, ivUnitNext, llContent, llQuestionTip, llRoundDot, llStudyReport, shadowLayout,
          tvName, tvQuestionTip, vSpacing);
    }
    // For an absent v_spacing this gives com.cyvarix.taoliapp:id/v_spacing, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of an item_sort_stem_flow_fill_text item under a FrameLayout root. Both the
 * answer side and the option side have a CardView, a LinearLayout container, a HanZi TextView and
 * a PinYin TextView. Three plain Views serve as the left divider, the right divider and the stem
 * interval. inflate inflates the layout and passes the root to bind. bind resolves the eleven
 * children in a fixed order and builds the binding only when every one is present; the first
 * absent one ends the search and is named in a NullPointerException.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldara.practise.R;

/** Typed handle to the views of item_sort_stem_flow_fill_text. */
public final class ItemSortStemFlowFillTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvOption;

  @NonNull
  public final CardView cvOptionAnswer;

  /**
   * The answer fields and the option fields come in matching sets resolved by different IDs, so
   * code that fills one side can mirror it on the other.
   */
  @NonNull
  public final LinearLayout llAnswerPinYinAndHanZiContainer;

  @NonNull
  public final LinearLayout llOptionPinYinAndHanZiContainer;

  @NonNull
  public final TextView tvAnswerHanZi;

  @NonNull
  public final TextView tvAnswerPinYin;

  @NonNull
  public final TextView tvOptionHanZi;

  @NonNull
  public final TextView tvOptionPinYin;

  /**
   * vLeftDivider, vRightDivider and vStemInterval are typed as View, so they expose only View
   * methods unless cast.
   */
  @NonNull
  public final View vLeftDivider;

  @NonNull
  public final View vRightDivider;

  /**
   * Uses R.id.vStemInterval, the same ID that ItemSortStemFlowTextBinding and
   * IncludeBasicsQuestionStemTextPinyinHanziBinding look up. Each search is confined to its own
   * rootView, so these never collide.
   */
  @NonNull
  public final View vStemInterval;

  private ItemSortStemFlowFillTextBinding(@NonNull FrameLayout rootView, @NonNull CardView cvOption, @NonNull CardView cvOptionAnswer, @NonNull LinearLayout llAnswerPinYinAndHanZiContainer, @NonNull LinearLayout llOptionPinYinAndHanZiContainer, @NonNull TextView tvAnswerHanZi, @NonNull TextView tvAnswerPinYin, @NonNull TextView tvOptionHanZi, @NonNull TextView tvOptionPinYin, @NonNull View vLeftDivider, @NonNull View vRightDivider, @NonNull View vStemInterval) {
    this.rootView = rootView;
    this.cvOption = cvOption;
    this.cvOptionAnswer = cvOptionAnswer;
    this.llAnswerPinYinAndHanZiContainer = llAnswerPinYinAndHanZiContainer;
    this.llOptionPinYinAndHanZiContainer = llOptionPinYinAndHanZiContainer;
    this.tvAnswerHanZi = tvAnswerHanZi;
    this.tvAnswerPinYin = tvAnswerPinYin;
    this.tvOptionHanZi = tvOptionHanZi;
    this.tvOptionPinYin = tvOptionPinYin;
    this.vLeftDivider = vLeftDivider;
    this.vRightDivider = vRightDivider;
    this.vStemInterval = vStemInterval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortStemFlowFillTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortStemFlowFillTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is left to addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_sort_stem_flow_fill_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortStemFlowFillTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is cv_option, cv_option_answer, the two containers, the answer texts, the
    // option texts, then the dividers and the stem interval. id always holds the current step, so
    // when several views are missing only the earliest in this order is reported.
    missingId: {
      id = R.id.cv_option;
      CardView cvOption = ViewBindings.findChildViewById(rootView, id);
      if (cvOption == null) {
        break missingId;
      }

      id = R.id.cv_option_answer;
      CardView cvOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionAnswer == null) {
        break missingId;
      }

      id = R.id.llAnswerPinYinAndHanZiContainer;
      LinearLayout llAnswerPinYinAndHanZiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerPinYinAndHanZiContainer == null) {
        break missingId;
      }

      id = R.id.llOptionPinYinAndHanZiContainer;
      LinearLayout llOptionPinYinAndHanZiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOptionPinYinAndHanZiContainer == null) {
        break missingId;
      }

      id = R.id.tvAnswerHanZi;
      TextView tvAnswerHanZi = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerHanZi == null) {
        break missingId;
      }

      id = R.id.tvAnswerPinYin;
      TextView tvAnswerPinYin = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPinYin == null) {
        break missingId;
      }

      id = R.id.tvOptionHanZi;
      TextView tvOptionHanZi = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHanZi == null) {
        break missingId;
      }

      id = R.id.tvOptionPinYin;
      TextView tvOptionPinYin = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionPinYin == null) {
        break missingId;
      }

      // R.id.v_left_divider and R.id.v_right_divider are the same IDs bound in
      // ItemSortStemFlowNotFillTextBinding, so the two item layouts share these divider IDs.
      id = R.id.v_left_divider;
      View vLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (vLeftDivider == null) {
        break missingId;
      }

      id = R.id.v_right_divider;
      View vRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (vRightDivider == null) {
        break missingId;
      }

      id = R.id.vStemInterval;
      View vStemInterval = ViewBindings.findChildViewById(rootView, id);
      if (vStemInterval == null) {
        break missingId;
      }

      // Requires the bound view to be a FrameLayout; any other type throws ClassCastException.
      return new ItemSortStemFlowFillTextBinding((FrameLayout) rootView, cvOption, cvOptionAnswer, llAnswerPinYinAndHanZiContainer, llOptionPinYinAndHanZiContainer, tvAnswerHanZi, tvAnswerPinYin, tvOptionHanZi, tvOptionPinYin, vLeftDivider, vRightDivider, vStemInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

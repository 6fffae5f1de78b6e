/*
 * Wraps the item_pinyinwriteword_stem_flow_fill_text layout, whose top element is a LinearLayout
 * holding a CardView, two TextViews and two plain Views exposed as public final fields. Callers
 * either inflate the layout through one of the two inflate methods or pass an existing view to
 * bind. Both paths finish in bind, which checks that all five ids are present before building the
 * object. The fields are set once in the private constructor and never change.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemPinyinwritewordStemFlowFillTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAnswerEdittext;

  @NonNull
  public final TextView tvAnswerHeanzi;

  @NonNull
  public final TextView tvAnswerPinyin;

  /**
   * vLeftDivider and vRightDivider are typed as plain View, so bind accepts any view class under
   * those ids.
   */
  @NonNull
  public final View vLeftDivider;

  @NonNull
  public final View vRightDivider;

  private ItemPinyinwritewordStemFlowFillTextBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvAnswerEdittext, @NonNull TextView tvAnswerHeanzi,
      @NonNull TextView tvAnswerPinyin, @NonNull View vLeftDivider, @NonNull View vRightDivider) {
    this.rootView = rootView;
    this.cvAnswerEdittext = cvAnswerEdittext;
    this.tvAnswerHeanzi = tvAnswerHeanzi;
    this.tvAnswerPinyin = tvAnswerPinyin;
    this.vLeftDivider = vLeftDivider;
    this.vRightDivider = vRightDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinyinwritewordStemFlowFillTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinyinwritewordStemFlowFillTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs. Attaching then happens through addView only when requested, and only
    // works with a non-null parent.
    View root = inflater.inflate(R.layout.item_pinyinwriteword_stem_flow_fill_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinyinwritewordStemFlowFillTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null jumps past the constructor call with id still
    // set to that view's id. If only v_right_divider is missing, the four earlier lookups succeed
    // and the exception names v_right_divider.
    missingId: {
      id = R.id.cv_answer_edittext;
      CardView cvAnswerEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cvAnswerEdittext == null) {
        break missingId;
      }

      id = R.id.tv_answer_heanzi;
      TextView tvAnswerHeanzi = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerHeanzi == null) {
        break missingId;
      }

      id = R.id.tv_answer_pinyin;
      TextView tvAnswerPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerPinyin == null) {
        break missingId;
      }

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

      // Reached only when all five views were found; rootView must still be a LinearLayout or the
      // cast fails.
      return new ItemPinyinwritewordStemFlowFillTextBinding((LinearLayout) rootView,
          cvAnswerEdittext, tvAnswerHeanzi, tvAnswerPinyin, vLeftDivider, vRightDivider);
    }
    // The missing id is turned into its resource name and reported as a NullPointerException, so a
    // layout without one of these ids fails at bind time instead of on a later field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

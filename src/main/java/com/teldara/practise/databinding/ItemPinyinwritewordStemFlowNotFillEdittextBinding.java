/*
 * Gives typed access to the item_pinyinwriteword_stem_flow_not_fill_edittext layout: a
 * LinearLayout root holding a CardView, an AppCompatEditText, a TextView and two divider Views.
 * The inflate methods build the view tree and pass it to bind, and bind can also be called on a
 * view inflated elsewhere. In both cases bind looks up the five children by id and fails as a
 * whole if any of them is absent. It uses the same v_left_divider and v_right_divider id names as
 * the fill-text item binding.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemPinyinwritewordStemFlowNotFillEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvEdittext;

  /**
   * findChildViewById is generic, so assigning its result here inserts a cast: a view under
   * et_heanzi that is not an AppCompatEditText makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etHeanzi;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final View vLeftDivider;

  @NonNull
  public final View vRightDivider;

  private ItemPinyinwritewordStemFlowNotFillEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvEdittext, @NonNull AppCompatEditText etHeanzi,
      @NonNull TextView tvPinyin, @NonNull View vLeftDivider, @NonNull View vRightDivider) {
    this.rootView = rootView;
    this.cvEdittext = cvEdittext;
    this.etHeanzi = etHeanzi;
    this.tvPinyin = tvPinyin;
    this.vLeftDivider = vLeftDivider;
    this.vRightDivider = vRightDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinyinwritewordStemFlowNotFillEdittextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached item; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinyinwritewordStemFlowNotFillEdittextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done separately below
    // so that bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.item_pinyinwriteword_stem_flow_not_fill_edittext, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinyinwritewordStemFlowNotFillEdittextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on a break, it holds the id of the first child
    // that came back null. With et_heanzi missing, cv_edittext is found, the break happens at the
    // second check, and tv_pinyin and the dividers are never searched.
    missingId: {
      id = R.id.cv_edittext;
      CardView cvEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cvEdittext == null) {
        break missingId;
      }

      id = R.id.et_heanzi;
      AppCompatEditText etHeanzi = ViewBindings.findChildViewById(rootView, id);
      if (etHeanzi == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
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

      // All five lookups succeeded, but the cast still requires rootView itself to be a
      // LinearLayout.
      return new ItemPinyinwritewordStemFlowNotFillEdittextBinding((LinearLayout) rootView,
          cvEdittext, etHeanzi, tvPinyin, vLeftDivider, vRightDivider);
    }
    // Only the break path gets here: the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

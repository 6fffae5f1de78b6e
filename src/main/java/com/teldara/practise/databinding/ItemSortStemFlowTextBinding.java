/*
 * Binds an item_sort_stem_flow_text item: a FrameLayout root with the
 * llStemPinYinAndHanZiContainer LinearLayout, the tvStemHanZi and tvStemPinYin TextViews and a
 * vStemInterval View. Its fields, IDs and lookup order match
 * IncludeBasicsQuestionStemTextPinyinHanziBinding exactly; only the inflated layout differs, so
 * the same field-setting logic applies to both. inflate inflates the layout and calls bind, and
 * bind builds the binding only when all four children exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldara.practise.R;

/** Typed handle to the views of item_sort_stem_flow_text. */
public final class ItemSortStemFlowTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llStemPinYinAndHanZiContainer;

  @NonNull
  public final TextView tvStemHanZi;

  @NonNull
  public final TextView tvStemPinYin;

  @NonNull
  public final View vStemInterval;

  private ItemSortStemFlowTextBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llStemPinYinAndHanZiContainer, @NonNull TextView tvStemHanZi, @NonNull TextView tvStemPinYin, @NonNull View vStemInterval) {
    this.rootView = rootView;
    this.llStemPinYinAndHanZiContainer = llStemPinYinAndHanZiContainer;
    this.tvStemHanZi = tvStemHanZi;
    this.tvStemPinYin = tvStemPinYin;
    this.vStemInterval = vStemInterval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortStemFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortStemFlowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachToRoot stays false. addView below is the only
    // attach step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_stem_flow_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortStemFlowTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each find, so after a break it names the view that was missing. When
    // several are missing, the first in the order container, HanZi, PinYin, interval is the one
    // reported.
    missingId: {
      id = R.id.llStemPinYinAndHanZiContainer;
      LinearLayout llStemPinYinAndHanZiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStemPinYinAndHanZiContainer == null) {
        break missingId;
      }

      id = R.id.tvStemHanZi;
      TextView tvStemHanZi = ViewBindings.findChildViewById(rootView, id);
      if (tvStemHanZi == null) {
        break missingId;
      }

      id = R.id.tvStemPinYin;
      TextView tvStemPinYin = ViewBindings.findChildViewById(rootView, id);
      if (tvStemPinYin == null) {
        break missingId;
      }

      id = R.id.vStemInterval;
      View vStemInterval = ViewBindings.findChildViewById(rootView, id);
      if (vStemInterval == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new ItemSortStemFlowTextBinding((FrameLayout) rootView, llStemPinYinAndHanZiContainer, tvStemHanZi, tvStemPinYin, vStemInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

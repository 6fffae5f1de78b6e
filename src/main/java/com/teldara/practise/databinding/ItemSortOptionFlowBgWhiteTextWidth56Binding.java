/*
 * Binds the item_sort_option_flow_bg_white_text_width56 layout, a FrameLayout root whose
 * descendants are two CardViews, three LinearLayouts, four TextViews and two plain Views. Callers
 * get a binding either by inflating the layout or by passing an existing root to bind. bind is the
 * only place that calls the private constructor, and it does so only after all eleven children are
 * found. The binding only exposes these views; it sets no text, visibility or state on any of
 * them.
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

public final class ItemSortOptionFlowBgWhiteTextWidth56Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cvNormal and cvPress are both CardViews in the same tree, and each is looked up by its own id
   * in bind.
   */
  @NonNull
  public final CardView cvNormal;

  @NonNull
  public final CardView cvPress;

  @NonNull
  public final LinearLayout llNormalPinYinAndHanZiContainer;

  @NonNull
  public final LinearLayout llOptionPinYinAndHanZiContainer;

  @NonNull
  public final LinearLayout llPressPinYinAndHanZiContainer;

  @NonNull
  public final TextView tvNormalHanZi;

  @NonNull
  public final TextView tvNormalPinYin;

  @NonNull
  public final TextView tvPressHanZi;

  @NonNull
  public final TextView tvPressPinYin;

  /**
   * Typed as plain View, so the lookup in bind accepts a view of any class under this id.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vStemInterval;

  /**
   * Private and reached only through bind, so every field is non-null once an instance exists; the
   * fields are final and are never reassigned.
   */
  private ItemSortOptionFlowBgWhiteTextWidth56Binding(@NonNull FrameLayout rootView,
      @NonNull CardView cvNormal, @NonNull CardView cvPress,
      @NonNull LinearLayout llNormalPinYinAndHanZiContainer,
      @NonNull LinearLayout llOptionPinYinAndHanZiContainer,
      @NonNull LinearLayout llPressPinYinAndHanZiContainer, @NonNull TextView tvNormalHanZi,
      @NonNull TextView tvNormalPinYin, @NonNull TextView tvPressHanZi,
      @NonNull TextView tvPressPinYin, @NonNull View vDivider, @NonNull View vStemInterval) {
    this.rootView = rootView;
    this.cvNormal = cvNormal;
    this.cvPress = cvPress;
    this.llNormalPinYinAndHanZiContainer = llNormalPinYinAndHanZiContainer;
    this.llOptionPinYinAndHanZiContainer = llOptionPinYinAndHanZiContainer;
    this.llPressPinYinAndHanZiContainer = llPressPinYinAndHanZiContainer;
    this.tvNormalHanZi = tvNormalHanZi;
    this.tvNormalPinYin = tvNormalPinYin;
    this.tvPressHanZi = tvPressHanZi;
    this.tvPressPinYin = tvPressPinYin;
    this.vDivider = vDivider;
    this.vStemInterval = vStemInterval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortOptionFlowBgWhiteTextWidth56Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes do not become LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortOptionFlowBgWhiteTextWidth56Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent, which is the view bind
    // expects; parent, if given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.item_sort_option_flow_bg_white_text_width56, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws at this call, so a parent is
      // required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortOptionFlowBgWhiteTextWidth56Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in a fixed order, and each failure breaks out of this block with id
    // still holding the id just searched.
    missingId: {
      id = R.id.cv_normal;
      // findChildViewById returns a generic type, so a view with this id that is not a CardView
      // throws ClassCastException at this assignment rather than giving null.
      CardView cvNormal = ViewBindings.findChildViewById(rootView, id);
      if (cvNormal == null) {
        break missingId;
      }

      id = R.id.cv_press;
      CardView cvPress = ViewBindings.findChildViewById(rootView, id);
      if (cvPress == null) {
        break missingId;
      }

      id = R.id.llNormalPinYinAndHanZiContainer;
      LinearLayout llNormalPinYinAndHanZiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNormalPinYinAndHanZiContainer == null) {
        break missingId;
      }

      id = R.id.llOptionPinYinAndHanZiContainer;
      LinearLayout llOptionPinYinAndHanZiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOptionPinYinAndHanZiContainer == null) {
        break missingId;
      }

      id = R.id.llPressPinYinAndHanZiContainer;
      LinearLayout llPressPinYinAndHanZiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPressPinYinAndHanZiContainer == null) {
        break missingId;
      }

      id = R.id.tvNormalHanZi;
      TextView tvNormalHanZi = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalHanZi == null) {
        break missingId;
      }

      id = R.id.tvNormalPinYin;
      TextView tvNormalPinYin = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPinYin == null) {
        break missingId;
      }

      id = R.id.tvPressHanZi;
      TextView tvPressHanZi = ViewBindings.findChildViewById(rootView, id);
      if (tvPressHanZi == null) {
        break missingId;
      }

      id = R.id.tvPressPinYin;
      TextView tvPressPinYin = ViewBindings.findChildViewById(rootView, id);
      if (tvPressPinYin == null) {
        break missingId;
      }

      // v_divider and vStemInterval are assigned to plain View, so unlike the typed lookups above
      // they cannot fail on a class mismatch.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.vStemInterval;
      View vStemInterval = ViewBindings.findChildViewById(rootView, id);
      if (vStemInterval == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, the type that getRoot returns.
      return new ItemSortOptionFlowBgWhiteTextWidth56Binding((FrameLayout) rootView, cvNormal,
          cvPress, llNormalPinYinAndHanZiContainer, llOptionPinYinAndHanZiContainer,
          llPressPinYinAndHanZiContainer, tvNormalHanZi, tvNormalPinYin, tvPressHanZi,
          tvPressPinYin, vDivider, vStemInterval);
    }
    // Reached only by a break; for example, if tvPressHanZi is absent, id equals
    // R.id.tvPressHanZi, tvPressPinYin and the later ids are never searched, and the message ends
    // in id/tvPressHanZi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

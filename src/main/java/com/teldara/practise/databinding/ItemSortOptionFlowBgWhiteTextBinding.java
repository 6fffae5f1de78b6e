/*
 * Gives typed access to the 11 child views of the item_sort_option_flow_bg_white_text layout,
 * whose root is a FrameLayout. inflate builds the tree and passes its root to bind. bind finds the
 * two CardViews, the three LinearLayout containers, the four TextViews and the two plain Views by
 * id, then stores them through the private constructor. A missing child stops binding with an
 * exception that names its id, so every one of the 11 ids must stay in the layout for bind to
 * succeed.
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

/**
 * Holds only final references fixed at construction, so one binding serves exactly one inflated
 * tree.
 */
public final class ItemSortOptionFlowBgWhiteTextBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, narrowing ViewBinding's View so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Typed as plain View, so the layout may use any view class under v_divider without breaking the
   * lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Also a plain View; the lookup only requires some view with this id to exist.
   */
  @NonNull
  public final View vStemInterval;

  /**
   * Private, so bind is the only way to create a binding, and bind rejects any null before calling
   * this.
   */
  private ItemSortOptionFlowBgWhiteTextBinding(@NonNull FrameLayout rootView,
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

  /**
   * Inflates without a parent; the root gets no container layout params, and the null parent is
   * never used because attachToParent is false.
   */
  @NonNull
  public static ItemSortOptionFlowBgWhiteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortOptionFlowBgWhiteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the returned view is the layout
    // root that bind expects and not the parent. Parent, when given, still shapes the layout
    // params.
    View root = inflater.inflate(R.layout.item_sort_option_flow_bg_white_text, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortOptionFlowBgWhiteTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup, so after any break it holds the failing view's id. For
    // example, if cv_normal through tvNormalPinYin all exist but tvPressHanZi is absent, the
    // eighth lookup breaks with id equal to R.id.tvPressHanZi; the checks for tvPressPinYin,
    // v_divider and vStemInterval never run.
    missingId: {
      id = R.id.cv_normal;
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
      // A view found under this id but of a type other than TextView fails this assignment with
      // ClassCastException; only an absent id leads to the missing-view error.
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

      // Reached only when all 11 lookups succeeded. The cast requires the bound view to be a
      // FrameLayout; any other type throws here.
      return new ItemSortOptionFlowBgWhiteTextBinding((FrameLayout) rootView, cvNormal, cvPress,
          llNormalPinYinAndHanZiContainer, llOptionPinYinAndHanZiContainer,
          llPressPinYinAndHanZiContainer, tvNormalHanZi, tvNormalPinYin, tvPressHanZi, tvPressPinYin,
          vDivider, vStemInterval);
    }
    // Runs only after a break. It converts the leftover id into its resource name for the
    // exception message, which therefore names just the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

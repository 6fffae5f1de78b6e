/*
 * Binds the du_base_content_float layout, whose views are inflated directly into a caller-supplied
 * parent instead of under a root of their own. The only inflate overload therefore requires a
 * parent, inflates into it, and binds the parent itself, so getRoot returns that parent. bind
 * looks up six children by ID in this order: adjust icon, close icon, root layout, swipe panel,
 * title bar and title text. It throws naming the first one missing.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.swipepanel.SwipePanel;
import com.blankj.utilcodex.R;

public final class DuBaseContentFloatBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bcfAdjustIv;

  @NonNull
  public final ImageView bcfCloseIv;

  @NonNull
  public final LinearLayout bcfRootLayout;

  @NonNull
  public final SwipePanel bcfSwipePanel;

  @NonNull
  public final RelativeLayout bcfTitleRl;

  @NonNull
  public final TextView bcfTitleTv;

  private DuBaseContentFloatBinding(@NonNull View rootView, @NonNull ImageView bcfAdjustIv,
      @NonNull ImageView bcfCloseIv, @NonNull LinearLayout bcfRootLayout,
      @NonNull SwipePanel bcfSwipePanel, @NonNull RelativeLayout bcfTitleRl,
      @NonNull TextView bcfTitleTv) {
    this.rootView = rootView;
    this.bcfAdjustIv = bcfAdjustIv;
    this.bcfCloseIv = bcfCloseIv;
    this.bcfRootLayout = bcfRootLayout;
    this.bcfSwipePanel = bcfSwipePanel;
    this.bcfTitleRl = bcfTitleRl;
    this.bcfTitleTv = bcfTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DuBaseContentFloatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is always attached to this parent, and the parent
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so the
    // children are found by searching parent.
    inflater.inflate(R.layout.du_base_content_float, parent);
    return bind(parent);
  }

  @NonNull
  public static DuBaseContentFloatBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one id variable. For example, if bcfSwipePanel is absent, the first three
    // succeed, id ends at R.id.bcfSwipePanel, and the last two lookups are skipped.
    missingId: {
      id = R.id.bcfAdjustIv;
      ImageView bcfAdjustIv = ViewBindings.findChildViewById(rootView, id);
      if (bcfAdjustIv == null) {
        break missingId;
      }

      id = R.id.bcfCloseIv;
      ImageView bcfCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (bcfCloseIv == null) {
        break missingId;
      }

      id = R.id.bcfRootLayout;
      LinearLayout bcfRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bcfRootLayout == null) {
        break missingId;
      }

      id = R.id.bcfSwipePanel;
      SwipePanel bcfSwipePanel = ViewBindings.findChildViewById(rootView, id);
      if (bcfSwipePanel == null) {
        break missingId;
      }

      id = R.id.bcfTitleRl;
      RelativeLayout bcfTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (bcfTitleRl == null) {
        break missingId;
      }

      id = R.id.bcfTitleTv;
      TextView bcfTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bcfTitleTv == null) {
        break missingId;
      }

      // No cast is needed here because the root field accepts any View.
      return new DuBaseContentFloatBinding(rootView, bcfAdjustIv, bcfCloseIv, bcfRootLayout,
          bcfSwipePanel, bcfTitleRl, bcfTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

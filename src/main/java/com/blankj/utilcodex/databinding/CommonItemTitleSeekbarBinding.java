/*
 * Binds the common_item_title_seekbar layout: a LinearLayout root with a title TextView, a SeekBar
 * and a content EmptyGoneTextView. bind checks the three children in the order content, seek bar,
 * title. Only when all three are found does it call the private constructor; otherwise it throws
 * naming the first missing ID. The inflate overloads differ only in whether a parent supplies
 * layout params and receives the view.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.base.view.EmptyGoneTextView;
import com.blankj.utilcodex.R;

public final class CommonItemTitleSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyGoneTextView commonItemContentTv;

  @NonNull
  public final SeekBar commonItemSb;

  @NonNull
  public final TextView commonItemTitleTv;

  private CommonItemTitleSeekbarBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyGoneTextView commonItemContentTv, @NonNull SeekBar commonItemSb,
      @NonNull TextView commonItemTitleTv) {
    this.rootView = rootView;
    this.commonItemContentTv = commonItemContentTv;
    this.commonItemSb = commonItemSb;
    this.commonItemTitleTv = commonItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemTitleSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemTitleSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. When attachToParent is true the view is added below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.common_item_title_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemTitleSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout lacking commonItemSb leaves id at R.id.commonItemSb. The exception
    // then names the seek bar, and the title is never checked.
    missingId: {
      id = R.id.commonItemContentTv;
      EmptyGoneTextView commonItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemContentTv == null) {
        break missingId;
      }

      id = R.id.commonItemSb;
      SeekBar commonItemSb = ViewBindings.findChildViewById(rootView, id);
      if (commonItemSb == null) {
        break missingId;
      }

      id = R.id.commonItemTitleTv;
      TextView commonItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommonItemTitleSeekbarBinding((LinearLayout) rootView, commonItemContentTv, commonItemSb, commonItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

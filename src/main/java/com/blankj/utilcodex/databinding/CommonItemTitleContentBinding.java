/*
 * Binds the common_item_title_content layout, a RelativeLayout with a title TextView and a content
 * EmptyGoneTextView, to named fields. The single-argument inflate delegates with no parent. Both
 * inflate paths reach bind, which resolves the two children by ID before building the instance
 * through the private constructor.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.base.view.EmptyGoneTextView;
import com.blankj.utilcodex.R;

public final class CommonItemTitleContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyGoneTextView commonItemContentTv;

  @NonNull
  public final TextView commonItemTitleTv;

  private CommonItemTitleContentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyGoneTextView commonItemContentTv, @NonNull TextView commonItemTitleTv) {
    this.rootView = rootView;
    this.commonItemContentTv = commonItemContentTv;
    this.commonItemTitleTv = commonItemTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, when given, only provides
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.common_item_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemTitleContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content first, then title. A break leaves id at the view that failed, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.commonItemContentTv;
      EmptyGoneTextView commonItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemContentTv == null) {
        break missingId;
      }

      id = R.id.commonItemTitleTv;
      TextView commonItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemTitleTv == null) {
        break missingId;
      }

      return new CommonItemTitleContentBinding((RelativeLayout) rootView, commonItemContentTv, commonItemTitleTv);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

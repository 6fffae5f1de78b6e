/*
 * Binds the common_item_title_switch layout: a RelativeLayout root with a title TextView, a Switch
 * and a content EmptyGoneTextView. Callers either inflate, optionally attaching to a parent, or
 * call bind on an existing view. Both routes end with bind resolving content, switch and title by
 * ID in that order. The resulting fields are final, so the binding reflects the tree it was built
 * from.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.base.view.EmptyGoneTextView;
import com.blankj.utilcodex.R;

public final class CommonItemTitleSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyGoneTextView commonItemContentTv;

  @NonNull
  public final Switch commonItemSwitch;

  @NonNull
  public final TextView commonItemTitleTv;

  private CommonItemTitleSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyGoneTextView commonItemContentTv, @NonNull Switch commonItemSwitch,
      @NonNull TextView commonItemTitleTv) {
    this.rootView = rootView;
    this.commonItemContentTv = commonItemContentTv;
    this.commonItemSwitch = commonItemSwitch;
    this.commonItemTitleTv = commonItemTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemTitleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemTitleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. If attachToParent is true, the
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.common_item_title_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemTitleSwitchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits this block early, and id still holds the ID that failed, e.g.
    // R.id.commonItemSwitch when the switch is missing.
    missingId: {
      id = R.id.commonItemContentTv;
      EmptyGoneTextView commonItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemContentTv == null) {
        break missingId;
      }

      id = R.id.commonItemSwitch;
      Switch commonItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (commonItemSwitch == null) {
        break missingId;
      }

      id = R.id.commonItemTitleTv;
      TextView commonItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonItemTitleTv == null) {
        break missingId;
      }

      return new CommonItemTitleSwitchBinding((RelativeLayout) rootView, commonItemContentTv, commonItemSwitch, commonItemTitleTv);
    }
    // Runs only after a break and converts the failing ID to its resource name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

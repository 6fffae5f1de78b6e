/*
 * Typed holder for the du_item_base_info layout: a RelativeLayout root with a title TextView, an
 * EmptyGoneTextView for content, a Switch and an ImageView. Callers get it from inflate, or from
 * bind on a view already inflated from this layout. bind fetches all four children by id and
 * returns a holder only when each one is present, so code using it can read every field without
 * null checks.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;
import com.blankj.utildebug.base.view.EmptyGoneTextView;

public final class DuItemBaseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyGoneTextView baseInfoContentTv;

  @NonNull
  public final ImageView baseInfoGoIv;

  @NonNull
  public final Switch baseInfoSwitch;

  @NonNull
  public final TextView baseInfoTitleTv;

  private DuItemBaseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyGoneTextView baseInfoContentTv, @NonNull ImageView baseInfoGoIv,
      @NonNull Switch baseInfoSwitch, @NonNull TextView baseInfoTitleTv) {
    this.rootView = rootView;
    this.baseInfoContentTv = baseInfoContentTv;
    this.baseInfoGoIv = baseInfoGoIv;
    this.baseInfoSwitch = baseInfoSwitch;
    this.baseInfoTitleTv = baseInfoTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuItemBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuItemBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The view is attached by addView below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.du_item_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuItemBaseInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order content, go icon, switch, title. The first null breaks out with id
    // still set to that view's resource, and later views are not searched.
    missingId: {
      id = R.id.baseInfoContentTv;
      EmptyGoneTextView baseInfoContentTv = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoContentTv == null) {
        break missingId;
      }

      id = R.id.baseInfoGoIv;
      ImageView baseInfoGoIv = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoGoIv == null) {
        break missingId;
      }

      id = R.id.baseInfoSwitch;
      Switch baseInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoSwitch == null) {
        break missingId;
      }

      id = R.id.baseInfoTitleTv;
      TextView baseInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (baseInfoTitleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new DuItemBaseInfoBinding((RelativeLayout) rootView, baseInfoContentTv, baseInfoGoIv,
          baseInfoSwitch, baseInfoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

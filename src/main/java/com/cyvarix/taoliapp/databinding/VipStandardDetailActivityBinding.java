/*
 * Binds the vip_standard_detail_activity layout, a FrameLayout root with ten required children.
 * These are avatar and medal images, a background image, name, state, renew, valid-date and
 * type-name labels, a LinearLayout of content and a RecyclerView of benefits. inflate builds the
 * tree and hands it to bind. bind looks up each child in order, stops at the first one missing and
 * turns that id into a readable resource name for the exception.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipStandardDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView renew;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView validDate;

  @NonNull
  public final ImageView vipInfoBg;

  @NonNull
  public final TextView vipTypeName;

  /**
   * Private constructor whose ten child parameters follow the lookup order in bind.
   */
  private VipStandardDetailActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatar, @NonNull RecyclerView benefitsList, @NonNull LinearLayout content,
      @NonNull ImageView medal, @NonNull TextView name, @NonNull TextView renew,
      @NonNull TextView state, @NonNull TextView validDate, @NonNull ImageView vipInfoBg,
      @NonNull TextView vipTypeName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.benefitsList = benefitsList;
    this.content = content;
    this.medal = medal;
    this.name = name;
    this.renew = renew;
    this.state = state;
    this.validDate = validDate;
    this.vipInfoBg = vipInfoBg;
    this.vipTypeName = vipTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipStandardDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipStandardDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater here; the parent only decides which layout params
    // type the root gets.
    View root = inflater.inflate(R.layout.vip_standard_detail_activity, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipStandardDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id assignment comes before the lookup, so a break leaves id pointing at the view that
      // was not found.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.benefitsList;
      // The benefits list must be a RecyclerView; a view of another class under this id throws
      // ClassCastException on assignment.
      RecyclerView benefitsList = ViewBindings.findChildViewById(rootView, id);
      if (benefitsList == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.renew;
      TextView renew = ViewBindings.findChildViewById(rootView, id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.validDate;
      TextView validDate = ViewBindings.findChildViewById(rootView, id);
      if (validDate == null) {
        break missingId;
      }

      id = R.id.vipInfoBg;
      ImageView vipInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBg == null) {
        break missingId;
      }

      // The resource id vip_type_name differs from the field name vipTypeName. A missing view here
      // is reported as ":id/vip_type_name", not under the field's name.
      id = R.id.vip_type_name;
      TextView vipTypeName = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new VipStandardDetailActivityBinding((FrameLayout) rootView, avatar, benefitsList,
          content, medal, name, renew, state, validDate, vipInfoBg, vipTypeName);
    }
    // For example, with every view present except renew, the name built from R.id.renew ends in
    // ":id/renew".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

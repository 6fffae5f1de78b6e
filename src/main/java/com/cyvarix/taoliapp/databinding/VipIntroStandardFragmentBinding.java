/*
 * Gives typed access to the views of the vip_intro_standard_fragment layout. Its control flow
 * follows the same steps as the region binding. The inflate overloads create the layout and pass
 * the root to bind. bind finds fourteen child views by id, in order, and aborts with an exception
 * naming the first one that is missing. The constructor stores the views in public final fields,
 * and getRoot returns the FrameLayout root.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipIntroStandardFragmentBinding implements ViewBinding {
  /**
   * The FrameLayout root, exposed through getRoot. bind casts the incoming view to this type, so a
   * layout with a different root type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final RecyclerView benefits;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView payProductList;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView selectPlanning;

  @NonNull
  public final View space;

  @NonNull
  public final ScrollView standardVipScroller;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipHeaderBg;

  @NonNull
  public final ImageView vipHeaderIcon;

  /**
   * Called only from bind, once all fourteen views are found. Most parameters are TextViews or
   * plain Views, so the argument order in bind must follow this parameter list exactly.
   */
  private VipIntroStandardFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreement, @NonNull TextView benefitTitle, @NonNull RecyclerView benefits,
      @NonNull View bottomAnchor, @NonNull TextView desc, @NonNull RecyclerView payProductList,
      @NonNull TextView remark, @NonNull TextView selectPlanning, @NonNull View space,
      @NonNull ScrollView standardVipScroller, @NonNull TextView subscribe, @NonNull TextView title,
      @NonNull ImageView vipHeaderBg, @NonNull ImageView vipHeaderIcon) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.benefitTitle = benefitTitle;
    this.benefits = benefits;
    this.bottomAnchor = bottomAnchor;
    this.desc = desc;
    this.payProductList = payProductList;
    this.remark = remark;
    this.selectPlanning = selectPlanning;
    this.space = space;
    this.standardVipScroller = standardVipScroller;
    this.subscribe = subscribe;
    this.title = title;
    this.vipHeaderBg = vipHeaderBg;
    this.vipHeaderIcon = vipHeaderIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroStandardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. Any layout attributes on the root element
    // are dropped because there is no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroStandardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root, while a non-null parent still
    // shapes that root's LayoutParams.
    View root = inflater.inflate(R.layout.vip_intro_standard_fragment, parent, false);
    // Attachment happens after inflation so that bind receives the layout root rather than parent.
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. If the root is not a FrameLayout, the cast at the
   * end throws ClassCastException even when every id is found.
   */
  @NonNull
  public static VipIntroStandardFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping construction. id keeps the id of the
    // lookup that failed, and the error message below is built from it.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.benefitTitle;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.benefits;
      RecyclerView benefits = ViewBindings.findChildViewById(rootView, id);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.payProductList;
      RecyclerView payProductList = ViewBindings.findChildViewById(rootView, id);
      if (payProductList == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.selectPlanning;
      TextView selectPlanning = ViewBindings.findChildViewById(rootView, id);
      if (selectPlanning == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.standardVipScroller;
      // This layout's scrolling container is a plain ScrollView, whereas the region layout uses a
      // NestedScrollView.
      ScrollView standardVipScroller = ViewBindings.findChildViewById(rootView, id);
      if (standardVipScroller == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vipHeaderBg;
      ImageView vipHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (vipHeaderBg == null) {
        break missingId;
      }

      id = R.id.vipHeaderIcon;
      ImageView vipHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipHeaderIcon == null) {
        break missingId;
      }

      return new VipIntroStandardFragmentBinding((FrameLayout) rootView, agreement, benefitTitle,
          benefits, bottomAnchor, desc, payProductList, remark, selectPlanning, space,
          standardVipScroller, subscribe, title, vipHeaderBg, vipHeaderIcon);
    }
    // Reports only the first missing id in lookup order. If desc and title are both absent, desc
    // is named because the search ends at desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

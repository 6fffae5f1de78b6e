/*
 * Inflates the achievement center layout and binds ten of its views into final public fields.
 * These include a coordinator layout, header images, a tab strip and a ViewPager2. Both inflate
 * overloads end in bind, which looks up each view by id under the root and stops at the first one
 * missing, throwing with that id's resource name. When every view is found, bind passes them all
 * to the private constructor. The instance keeps no other state, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.cyvarix.taoliapp.R;

/**
 * Instances come only from bind, because the constructor is private, and each field is assigned
 * once there and never again.
 */
public final class UserAchievementCenterActivityBinding implements ViewBinding {
  /**
   * Read through getRoot, which the ViewBinding interface requires; it is the view to attach or
   * show, not any of the children below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView headBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvObtainAchieve;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Stores the views exactly as bind found them and runs no checks of its own, so it relies on
   * bind having already rejected any missing view.
   */
  private UserAchievementCenterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView headBg, @NonNull ImageView ivBack,
      @NonNull LinearLayout llUserInfo, @NonNull ShapeableImageView sivAvatar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvObtainAchieve,
      @NonNull TextView tvUserNickname, @NonNull View viewDivider, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.headBg = headBg;
    this.ivBack = ivBack;
    this.llUserInfo = llUserInfo;
    this.sivAvatar = sivAvatar;
    this.tabLayout = tabLayout;
    this.tvObtainAchieve = tvObtainAchieve;
    this.tvUserNickname = tvUserNickname;
    this.viewDivider = viewDivider;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAchievementCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAchievementCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build layout params for that
    // parent. It still returns the layout root itself, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.user_achievement_center_activity, parent, false);
    // A true attachToParent needs a non-null parent, since the addView call below throws on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing it throws while the root is already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static UserAchievementCenterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight out to the throw below, and a binding is returned only
    // when all ten lookups succeed.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.headBg;
      ImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_obtain_achieve;
      TextView tvObtainAchieve = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainAchieve == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new UserAchievementCenterActivityBinding((ConstraintLayout) rootView, coordinator,
          headBg, ivBack, llUserInfo, sivAvatar, tabLayout, tvObtainAchieve, tvUserNickname,
          viewDivider, vp2);
    }
    // id still holds the lookup that failed. For example, if coordinator and headBg are found but
    // iv_back is not, the message names iv_back and the seven later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the practice screen's top title bar: it inflates the layout or accepts its FrameLayout
 * root, finds seventeen child views by id and exposes them as public final fields. Control always
 * flows from inflate to bind, which either returns a fully populated instance or throws, naming
 * the first id it could not find. Related views such as audioSpeedFl and audioSpeedIv are each
 * looked up directly under the root rather than inside one another, so moving one inside another
 * in the layout does not change how they are found.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludePracticeTopTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout audioSpeedFl;

  /**
   * Typed as AppCompatImageView, so the layout must declare that class or a subclass under this
   * id. A plain ImageView would fail the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView audioSpeedIv;

  @NonNull
  public final FrameLayout favoriteFl;

  @NonNull
  public final AppCompatImageView favoriteIv;

  /**
   * Declared as a LinearLayout despite its fl prefix. Code that uses it must treat it as a
   * LinearLayout, matching the element in the layout.
   */
  @NonNull
  public final LinearLayout flLeft;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Declared as a FrameLayout despite its iv prefix, unlike ivRight, which is an ImageView.
   */
  @NonNull
  public final FrameLayout ivRightFl;

  @NonNull
  public final ImageView ivTitleClock;

  @NonNull
  public final FrameLayout leftBtnFl;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the layout must use the
   * androidx class or the assignment in bind fails.
   */
  @NonNull
  public final Toolbar tlwlTopToolbar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftTip;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes this constructor non-null views.
   */
  private IncludePracticeTopTitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout audioSpeedFl, @NonNull AppCompatImageView audioSpeedIv,
      @NonNull FrameLayout favoriteFl, @NonNull AppCompatImageView favoriteIv,
      @NonNull LinearLayout flLeft, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull FrameLayout ivRightFl, @NonNull ImageView ivTitleClock,
      @NonNull FrameLayout leftBtnFl, @NonNull LinearLayout llRight, @NonNull LinearLayout llTitle,
      @NonNull Toolbar tlwlTopToolbar, @NonNull TextView tvLeft, @NonNull TextView tvLeftTip,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioSpeedFl = audioSpeedFl;
    this.audioSpeedIv = audioSpeedIv;
    this.favoriteFl = favoriteFl;
    this.favoriteIv = favoriteIv;
    this.flLeft = flLeft;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRightFl = ivRightFl;
    this.ivTitleClock = ivTitleClock;
    this.leftBtnFl = leftBtnFl;
    this.llRight = llRight;
    this.llTitle = llTitle;
    this.tlwlTopToolbar = tlwlTopToolbar;
    this.tvLeft = tvLeft;
    this.tvLeftTip = tvLeftTip;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePracticeTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the title bar root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePracticeTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the title bar root itself. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_practice_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePracticeTopTitleBinding bind(@NonNull View rootView) {
    int id;
    // All seventeen lookups share this block and this id variable, so reordering them changes
    // which id is reported when several views are missing.
    missingId: {
      id = R.id.audioSpeedFl;
      FrameLayout audioSpeedFl = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeedFl == null) {
        break missingId;
      }

      id = R.id.audioSpeedIv;
      AppCompatImageView audioSpeedIv = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeedIv == null) {
        break missingId;
      }

      id = R.id.favoriteFl;
      FrameLayout favoriteFl = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFl == null) {
        break missingId;
      }

      id = R.id.favoriteIv;
      AppCompatImageView favoriteIv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIv == null) {
        break missingId;
      }

      id = R.id.fl_left;
      LinearLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_fl;
      FrameLayout ivRightFl = ViewBindings.findChildViewById(rootView, id);
      if (ivRightFl == null) {
        break missingId;
      }

      id = R.id.iv_title_clock;
      ImageView ivTitleClock = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClock == null) {
        break missingId;
      }

      id = R.id.leftBtnFl;
      FrameLayout leftBtnFl = ViewBindings.findChildViewById(rootView, id);
      if (leftBtnFl == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tlwl_top_toolbar;
      // The generic return type is checked against Toolbar only at this assignment. An element of
      // another class under this id throws a ClassCastException here rather than when the break
      // path runs.
      Toolbar tlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tlwlTopToolbar == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_tip;
      TextView tvLeftTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTip == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws a ClassCastException here after
      // all the lookups have succeeded.
      return new IncludePracticeTopTitleBinding((FrameLayout) rootView, audioSpeedFl, audioSpeedIv,
          favoriteFl, favoriteIv, flLeft, ivLeft, ivRight, ivRightFl, ivTitleClock, leftBtnFl,
          llRight, llTitle, tlwlTopToolbar, tvLeft, tvLeftTip, tvRight, tvTitle);
    }
    // Example: if favoriteIv is absent but audioSpeedFl, audioSpeedIv and favoriteFl are present,
    // id is left at R.id.favoriteIv, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns one layout resource, whose root is a FrameLayout, into an object holding typed references
 * to that root and twenty of its descendants. Callers either pass a LayoutInflater to inflate,
 * which builds the view tree and hands its root to bind, or call bind on a tree that already
 * exists. bind looks up each required id in a fixed order and calls the private constructor only
 * when every lookup has succeeded, so an instance never holds a null reference. If an id is
 * absent, no instance is made and a NullPointerException names the first absent id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

/**
 * Every reference is final and set once in the constructor, so an instance keeps pointing at the
 * views found at bind time even if the tree is changed later.
 */
public final class IncludeEvaluatePracticeTopTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout audioSpeedFl;

  @NonNull
  public final AppCompatImageView audioSpeedIv;

  @NonNull
  public final FrameLayout favoriteFl;

  @NonNull
  public final AppCompatImageView favoriteIv;

  @NonNull
  public final LinearLayout flLeft;

  @NonNull
  public final ImageView ivCountdownArea;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final FrameLayout ivRightFl;

  @NonNull
  public final ImageView ivTitleClock;

  @NonNull
  public final FrameLayout leftBtnFl;

  @NonNull
  public final LinearLayoutCompat llCountdownArea;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final Toolbar tlwlTopToolbar;

  @NonNull
  public final TextView tvCountdownArea;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftTip;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null; the argument order must match the call at the end of bind, because many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private IncludeEvaluatePracticeTopTitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout audioSpeedFl, @NonNull AppCompatImageView audioSpeedIv,
      @NonNull FrameLayout favoriteFl, @NonNull AppCompatImageView favoriteIv,
      @NonNull LinearLayout flLeft, @NonNull ImageView ivCountdownArea, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull FrameLayout ivRightFl, @NonNull ImageView ivTitleClock,
      @NonNull FrameLayout leftBtnFl, @NonNull LinearLayoutCompat llCountdownArea,
      @NonNull LinearLayout llRight, @NonNull LinearLayout llTitle, @NonNull Toolbar tlwlTopToolbar,
      @NonNull TextView tvCountdownArea, @NonNull TextView tvLeft, @NonNull TextView tvLeftTip,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioSpeedFl = audioSpeedFl;
    this.audioSpeedIv = audioSpeedIv;
    this.favoriteFl = favoriteFl;
    this.favoriteIv = favoriteIv;
    this.flLeft = flLeft;
    this.ivCountdownArea = ivCountdownArea;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRightFl = ivRightFl;
    this.ivTitleClock = ivTitleClock;
    this.leftBtnFl = leftBtnFl;
    this.llCountdownArea = llCountdownArea;
    this.llRight = llRight;
    this.llTitle = llTitle;
    this.tlwlTopToolbar = tlwlTopToolbar;
    this.tvCountdownArea = tvCountdownArea;
    this.tvLeft = tvLeft;
    this.tvLeftTip = tvLeftTip;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type from View, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a parent, so whoever adds it
   * to a container later must supply them.
   */
  @NonNull
  public static IncludeEvaluatePracticeTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEvaluatePracticeTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent is still used by the
    // inflater to build layout parameters for the root from its XML attributes.
    View root = inflater.inflate(R.layout.include_evaluate_practice_top_title, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEvaluatePracticeTopTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labelled block and skips the return, so control reaches the error path
    // with id still holding the lookup that failed; because the checks stop at the first null, if
    // both tv_left and tv_title were absent only tv_left would be named.
    missingId: {
      id = R.id.audioSpeedFl;
      // findChildViewById searches below the root and yields null when nothing matches; a view
      // with this id but of another class fails the cast at this assignment with a
      // ClassCastException instead of reaching the null check.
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

      id = R.id.iv_countdown_area;
      ImageView ivCountdownArea = ViewBindings.findChildViewById(rootView, id);
      if (ivCountdownArea == null) {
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

      id = R.id.ll_countdown_area;
      LinearLayoutCompat llCountdownArea = ViewBindings.findChildViewById(rootView, id);
      if (llCountdownArea == null) {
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
      Toolbar tlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tlwlTopToolbar == null) {
        break missingId;
      }

      id = R.id.tv_countdown_area;
      TextView tvCountdownArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownArea == null) {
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

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout fails
      // here with a ClassCastException.
      return new IncludeEvaluatePracticeTopTitleBinding((FrameLayout) rootView, audioSpeedFl,
          audioSpeedIv, favoriteFl, favoriteIv, flLeft, ivCountdownArea, ivLeft, ivRight, ivRightFl,
          ivTitleClock, leftBtnFl, llCountdownArea, llRight, llTitle, tlwlTopToolbar,
          tvCountdownArea, tvLeft, tvLeftTip, tvRight, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

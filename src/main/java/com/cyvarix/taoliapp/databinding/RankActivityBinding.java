/*
 * Holds typed references to the fourteen child views of the rank_activity layout and its
 * ConstraintLayout root, so callers can reach them without repeated id lookups. Either inflate
 * overload reads the layout and hands the new root to bind. bind can also be called directly on a
 * view that was already inflated from this layout. It looks up every required view in a fixed
 * order and builds the instance through the private constructor. All fields are final and set
 * once, so an instance stays tied to the root it was built from, and a missing view stops binding
 * with a NullPointerException that names its id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.cyvarix.taoliapp.R;

public final class RankActivityBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its ConstraintLayout type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bannerRank;

  @NonNull
  public final ConstraintLayout clMe;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCurve;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeableImageView sivName;

  @NonNull
  public final TitleBar titleBarRank;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvUpper;

  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * has passed its null check.
   */
  private RankActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannerRank, @NonNull ConstraintLayout clMe, @NonNull FrameLayout flRank,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCurve, @NonNull RecyclerView rvList,
      @NonNull ShapeableImageView sivName, @NonNull TitleBar titleBarRank, @NonNull TextView tvExp,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvUpper, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bannerRank = bannerRank;
    this.clMe = clMe;
    this.flRank = flRank;
    this.ivArrow = ivArrow;
    this.ivCurve = ivCurve;
    this.rvList = rvList;
    this.sivName = sivName;
    this.titleBarRank = titleBarRank;
    this.tvExp = tvExp;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvUpper = tvUpper;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so no container supplies layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so inflate returns this layout's
    // own root rather than the parent, and that root is what bind needs. A non-null parent still
    // supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.rank_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the view
    // that was missing. Because the lookups run in a fixed order, if tv_exp and tv_name were both
    // absent the message would name tv_exp.
    missingId: {
      id = R.id.banner_rank;
      // findChildViewById returns null rather than throwing when the id is not found under
      // rootView, and that null is what triggers each break.
      ViewPager2 bannerRank = ViewBindings.findChildViewById(rootView, id);
      if (bannerRank == null) {
        break missingId;
      }

      id = R.id.cl_me;
      ConstraintLayout clMe = ViewBindings.findChildViewById(rootView, id);
      if (clMe == null) {
        break missingId;
      }

      id = R.id.fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_curve;
      ImageView ivCurve = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.siv_name;
      ShapeableImageView sivName = ViewBindings.findChildViewById(rootView, id);
      if (sivName == null) {
        break missingId;
      }

      id = R.id.title_bar_rank;
      TitleBar titleBarRank = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRank == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_upper;
      TextView tvUpper = ViewBindings.findChildViewById(rootView, id);
      if (tvUpper == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a view of another type fails
      // here with ClassCastException, but only after all fourteen lookups have passed.
      return new RankActivityBinding((ConstraintLayout) rootView, bannerRank, clMe, flRank, ivArrow,
          ivCurve, rvList, sivName, titleBarRank, tvExp, tvLevel, tvName, tvRank, tvUpper, viewBg);
    }
    // Reached only through a break. getResourceName expands the int id into its full
    // package:type/entry name, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_read_follow_report layout to typed final fields, so callers
 * reach them without their own id lookups. Callers either inflate the layout through one of the
 * inflate methods, which both end in bind, or pass an already inflated root to bind directly. bind
 * looks up each required child by id in field order. It constructs the object only when every
 * child is found; otherwise it throws, naming the first id that is missing. The instance holds no
 * other state, and its fields never change after construction.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvarix.taoliapp.R;

public final class FragmentReadFollowReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to FrameLayout, so the layout's
   * top element must be a FrameLayout or that cast fails.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView accuracyScoreDescTv;

  @NonNull
  public final LinearLayoutCompat accuracyScoreLl;

  @NonNull
  public final AppCompatTextView accuracyScoreTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout backCl;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView completeScoreDescTv;

  @NonNull
  public final LinearLayoutCompat completeScoreLl;

  @NonNull
  public final AppCompatTextView completeScoreTv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout emptyContentFl;

  @NonNull
  public final AppCompatTextView fluentScoreDescTv;

  @NonNull
  public final LinearLayoutCompat fluentScoreLl;

  @NonNull
  public final AppCompatTextView fluentScoreTv;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout scoreAreaFl;

  @NonNull
  public final FrameLayout titleCloseFl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topBgIv;

  @NonNull
  public final AppCompatTextView topScoreDescTv;

  @NonNull
  public final AppCompatTextView topScoreTv;

  @NonNull
  public final AppCompatImageView topStarIv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the body only stores each reference and does no view work of its own.
   */
  private FragmentReadFollowReportBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView accuracyScoreDescTv, @NonNull LinearLayoutCompat accuracyScoreLl,
      @NonNull AppCompatTextView accuracyScoreTv, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout backCl, @NonNull AppCompatImageView bgIv,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView completeScoreDescTv, @NonNull LinearLayoutCompat completeScoreLl,
      @NonNull AppCompatTextView completeScoreTv, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout emptyContentFl, @NonNull AppCompatTextView fluentScoreDescTv,
      @NonNull LinearLayoutCompat fluentScoreLl, @NonNull AppCompatTextView fluentScoreTv,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout scoreAreaFl,
      @NonNull FrameLayout titleCloseFl, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView topBgIv, @NonNull AppCompatTextView topScoreDescTv,
      @NonNull AppCompatTextView topScoreTv, @NonNull AppCompatImageView topStarIv) {
    this.rootView = rootView;
    this.accuracyScoreDescTv = accuracyScoreDescTv;
    this.accuracyScoreLl = accuracyScoreLl;
    this.accuracyScoreTv = accuracyScoreTv;
    this.appBarLayout = appBarLayout;
    this.backCl = backCl;
    this.bgIv = bgIv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.completeScoreDescTv = completeScoreDescTv;
    this.completeScoreLl = completeScoreLl;
    this.completeScoreTv = completeScoreTv;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyContentFl = emptyContentFl;
    this.fluentScoreDescTv = fluentScoreDescTv;
    this.fluentScoreLl = fluentScoreLl;
    this.fluentScoreTv = fluentScoreTv;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.recyclerView = recyclerView;
    this.scoreAreaFl = scoreAreaFl;
    this.titleCloseFl = titleCloseFl;
    this.toolbar = toolbar;
    this.topBgIv = topBgIv;
    this.topScoreDescTv = topScoreDescTv;
    this.topScoreTv = topScoreTv;
    this.topStarIv = topStarIv;
  }

  /**
   * Returns the same root view that bind received, so the root's identity stays stable for the
   * life of the binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root element's layout_ attributes get no LayoutParams from a
   * container, and the view is left detached for the caller to add.
   */
  @NonNull
  public static FragmentReadFollowReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only as a source of LayoutParams and always passes false to LayoutInflater, then
   * attaches with addView when attachToParent is true. Attaching through LayoutInflater would
   * return the parent instead, so this keeps root as the inflated view and bind receives the
   * layout's top element. parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentReadFollowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_read_follow_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the root's children and their descendants, never
   * the root itself. A failed lookup breaks out of the labeled block to the exception code below,
   * skipping the return.
   */
  @NonNull
  public static FragmentReadFollowReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null for every id, so this first
      // check fails and the exception names accuracyScoreDescTv.
      id = R.id.accuracyScoreDescTv;
      AppCompatTextView accuracyScoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (accuracyScoreDescTv == null) {
        break missingId;
      }

      id = R.id.accuracyScoreLl;
      LinearLayoutCompat accuracyScoreLl = ViewBindings.findChildViewById(rootView, id);
      if (accuracyScoreLl == null) {
        break missingId;
      }

      id = R.id.accuracyScoreTv;
      AppCompatTextView accuracyScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (accuracyScoreTv == null) {
        break missingId;
      }

      // Some layout ids use underscores, so R.id.app_bar_layout is read here but stored in
      // appBarLayout, as back_cl is in backCl.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_cl;
      ConstraintLayout backCl = ViewBindings.findChildViewById(rootView, id);
      if (backCl == null) {
        break missingId;
      }

      id = R.id.bgIv;
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.completeScoreDescTv;
      AppCompatTextView completeScoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (completeScoreDescTv == null) {
        break missingId;
      }

      id = R.id.completeScoreLl;
      LinearLayoutCompat completeScoreLl = ViewBindings.findChildViewById(rootView, id);
      if (completeScoreLl == null) {
        break missingId;
      }

      id = R.id.completeScoreTv;
      AppCompatTextView completeScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (completeScoreTv == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.emptyContentFl;
      FrameLayout emptyContentFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentFl == null) {
        break missingId;
      }

      id = R.id.fluentScoreDescTv;
      AppCompatTextView fluentScoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (fluentScoreDescTv == null) {
        break missingId;
      }

      id = R.id.fluentScoreLl;
      LinearLayoutCompat fluentScoreLl = ViewBindings.findChildViewById(rootView, id);
      if (fluentScoreLl == null) {
        break missingId;
      }

      id = R.id.fluentScoreTv;
      AppCompatTextView fluentScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (fluentScoreTv == null) {
        break missingId;
      }

      // Both Guideline lookups are required too: a layout lacking either one makes bind throw,
      // even though a Guideline is an invisible ConstraintLayout helper view.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scoreAreaFl;
      FrameLayout scoreAreaFl = ViewBindings.findChildViewById(rootView, id);
      if (scoreAreaFl == null) {
        break missingId;
      }

      id = R.id.titleCloseFl;
      FrameLayout titleCloseFl = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseFl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      AppCompatImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      id = R.id.topScoreDescTv;
      AppCompatTextView topScoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (topScoreDescTv == null) {
        break missingId;
      }

      id = R.id.topScoreTv;
      AppCompatTextView topScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (topScoreTv == null) {
        break missingId;
      }

      id = R.id.topStarIv;
      AppCompatImageView topStarIv = ViewBindings.findChildViewById(rootView, id);
      if (topStarIv == null) {
        break missingId;
      }

      // Reached only when all 25 lookups have succeeded. The FrameLayout cast happens here, after
      // the lookups, so a ViewGroup root of another type that contains every id fails with
      // ClassCastException rather than with the missing-view exception.
      return new FragmentReadFollowReportBinding((FrameLayout) rootView, accuracyScoreDescTv,
          accuracyScoreLl, accuracyScoreTv, appBarLayout, backCl, bgIv, collapsingToolbarLayout,
          completeScoreDescTv, completeScoreLl, completeScoreTv, coordinatorLayout, emptyContentFl,
          fluentScoreDescTv, fluentScoreLl, fluentScoreTv, guideline1, guideline2, recyclerView,
          scoreAreaFl, titleCloseFl, toolbar, topBgIv, topScoreDescTv, topScoreTv, topStarIv);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName gives it in package:id/name form, so a missing toolbar is reported by an
    // entry ending in id/toolbar. This local shares the label's name, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces as NullPointerException; a view found under an id
    // but of another class fails earlier, at its assignment, with ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

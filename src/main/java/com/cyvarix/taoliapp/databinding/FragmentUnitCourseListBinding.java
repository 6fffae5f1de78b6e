/*
 * Holds typed references to the views of the fragment_unit_course_list layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind finds each required id below the root, wraps the two included
 * sub-layouts in their own binding types, and only then calls the private constructor. A missing
 * id aborts the whole bind with a NullPointerException that names the id, so an instance never
 * holds a null view. The fields are final and set once, which keeps a binding tied to the one tree
 * it was bound to.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentUnitCourseListBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is typed as FrameLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout TopTextAreaCl;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout backCl;

  @NonNull
  public final FrameLayout backFl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final LinearProgressIndicator courseProgress;

  @NonNull
  public final TextView courseProgressTv;

  @NonNull
  public final TextView couseNumberTv;

  @NonNull
  public final FrameLayout emptyContentFl;

  @NonNull
  public final AppCompatImageView errorQuestionIv;

  @NonNull
  public final TextView errorQuestionTv;

  /**
   * Not a view but the binding of the included gift-area layout. It is built by
   * LayoutUnitCourseGiftAreaBinding.bind on the include's root, and that layout's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutUnitCourseGiftAreaBinding includeGiftArea;

  /**
   * Binding of the second included layout, created the same way in bind from the view found under
   * R.id.include_levitation_live.
   */
  @NonNull
  public final LayoutLevitationLiveAreaBinding includeLevitationLive;

  @NonNull
  public final FrameLayout llErrorQuestion;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topBgIv;

  @NonNull
  public final ConstraintLayout topContentAreaCl;

  @NonNull
  public final AppCompatTextView topTitleTv;

  @NonNull
  public final TextView unitNumberTv;

  @NonNull
  public final RoundFrameLayout vRedDot;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final FrameLayout weeklyFl;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already been found and
   * null-checked there, and the constructor only stores each one.
   */
  private FragmentUnitCourseListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout TopTextAreaCl, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout backCl, @NonNull FrameLayout backFl, @NonNull ImageView backIv,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView courseNameTv,
      @NonNull LinearProgressIndicator courseProgress, @NonNull TextView courseProgressTv,
      @NonNull TextView couseNumberTv, @NonNull FrameLayout emptyContentFl,
      @NonNull AppCompatImageView errorQuestionIv, @NonNull TextView errorQuestionTv,
      @NonNull LayoutUnitCourseGiftAreaBinding includeGiftArea,
      @NonNull LayoutLevitationLiveAreaBinding includeLevitationLive,
      @NonNull FrameLayout llErrorQuestion, @NonNull MagicIndicator magicIndicator,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView topBgIv,
      @NonNull ConstraintLayout topContentAreaCl, @NonNull AppCompatTextView topTitleTv,
      @NonNull TextView unitNumberTv, @NonNull RoundFrameLayout vRedDot,
      @NonNull ViewPager2 viewPager2, @NonNull FrameLayout weeklyFl) {
    this.rootView = rootView;
    this.TopTextAreaCl = TopTextAreaCl;
    this.appBarLayout = appBarLayout;
    this.backCl = backCl;
    this.backFl = backFl;
    this.backIv = backIv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.courseNameTv = courseNameTv;
    this.courseProgress = courseProgress;
    this.courseProgressTv = courseProgressTv;
    this.couseNumberTv = couseNumberTv;
    this.emptyContentFl = emptyContentFl;
    this.errorQuestionIv = errorQuestionIv;
    this.errorQuestionTv = errorQuestionTv;
    this.includeGiftArea = includeGiftArea;
    this.includeLevitationLive = includeLevitationLive;
    this.llErrorQuestion = llErrorQuestion;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.topBgIv = topBgIv;
    this.topContentAreaCl = topContentAreaCl;
    this.topTitleTv = topTitleTv;
    this.unitNumberTv = unitNumberTv;
    this.vRedDot = vRedDot;
    this.viewPager2 = viewPager2;
    this.weeklyFl = weeklyFl;
  }

  /**
   * Returns the exact view that bind received, narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The inflated root then gets no layout params from a
   * parent, so whoever adds it later must supply them.
   */
  @NonNull
  public static FragmentUnitCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. When false, parent may still be given so the inflater can build matching layout params
   * without attaching.
   */
  @NonNull
  public static FragmentUnitCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. As a result the
    // returned root is the layout's own root view rather than parent, which is the view bind
    // expects to search and cast.
    View root = inflater.inflate(R.layout.fragment_unit_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works for any tree built from this layout, whether inflated here or elsewhere. rootView must
   * be that layout's root and a FrameLayout, or the final cast fails.
   */
  @NonNull
  public static FragmentUnitCourseListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup follows the same pattern: set id, search below rootView, and break out on null.
    // The checks run in a fixed order, so when several ids are missing, the first one in this
    // sequence is the one reported.
    missingId: {
      id = R.id.TopTextAreaCl;
      ConstraintLayout TopTextAreaCl = ViewBindings.findChildViewById(rootView, id);
      if (TopTextAreaCl == null) {
        break missingId;
      }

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

      id = R.id.back_fl;
      FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      // For instance, if the four lookups before this one succeed but back_iv is absent, id is
      // left at R.id.back_iv when the block breaks, and the error names that id.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_progress;
      LinearProgressIndicator courseProgress = ViewBindings.findChildViewById(rootView, id);
      if (courseProgress == null) {
        break missingId;
      }

      id = R.id.course_progress_tv;
      TextView courseProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressTv == null) {
        break missingId;
      }

      id = R.id.couse_number_tv;
      TextView couseNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (couseNumberTv == null) {
        break missingId;
      }

      id = R.id.emptyContentFl;
      FrameLayout emptyContentFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentFl == null) {
        break missingId;
      }

      id = R.id.error_question_iv;
      AppCompatImageView errorQuestionIv = ViewBindings.findChildViewById(rootView, id);
      if (errorQuestionIv == null) {
        break missingId;
      }

      id = R.id.error_question_tv;
      TextView errorQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (errorQuestionTv == null) {
        break missingId;
      }

      id = R.id.includeGiftArea;
      // Looked up as a plain View because the included layout's root type belongs to that layout.
      // The nested bind then checks that layout's required views and can throw its own missing-id
      // error.
      View includeGiftArea = ViewBindings.findChildViewById(rootView, id);
      if (includeGiftArea == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an error inside the included layout is reported even
      // when later ids in this layout are also missing.
      LayoutUnitCourseGiftAreaBinding binding_includeGiftArea = LayoutUnitCourseGiftAreaBinding.bind(includeGiftArea);

      id = R.id.include_levitation_live;
      View includeLevitationLive = ViewBindings.findChildViewById(rootView, id);
      if (includeLevitationLive == null) {
        break missingId;
      }
      LayoutLevitationLiveAreaBinding binding_includeLevitationLive = LayoutLevitationLiveAreaBinding.bind(includeLevitationLive);

      id = R.id.ll_error_question;
      FrameLayout llErrorQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llErrorQuestion == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      id = R.id.topContentAreaCl;
      ConstraintLayout topContentAreaCl = ViewBindings.findChildViewById(rootView, id);
      if (topContentAreaCl == null) {
        break missingId;
      }

      id = R.id.topTitleTv;
      AppCompatTextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      id = R.id.unit_number_tv;
      TextView unitNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberTv == null) {
        break missingId;
      }

      id = R.id.v_red_dot;
      RoundFrameLayout vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.weeklyFl;
      FrameLayout weeklyFl = ViewBindings.findChildViewById(rootView, id);
      if (weeklyFl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast comes last, so a wrong root type
      // surfaces as a ClassCastException only after all ids were found.
      return new FragmentUnitCourseListBinding((FrameLayout) rootView, TopTextAreaCl, appBarLayout,
          backCl, backFl, backIv, collapsingToolbarLayout, coordinatorLayout, courseNameTv,
          courseProgress, courseProgressTv, couseNumberTv, emptyContentFl, errorQuestionIv,
          errorQuestionTv, binding_includeGiftArea, binding_includeLevitationLive, llErrorQuestion,
          magicIndicator, toolbar, topBgIv, topContentAreaCl, topTitleTv, unitNumberTv, vRedDot,
          viewPager2, weeklyFl);
    }
    // Reached only through a break. getResourceName turns the failed id into its full resource
    // name, for example one ending in id/back_iv, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though no null was dereferenced, so callers that catch
    // failures of bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

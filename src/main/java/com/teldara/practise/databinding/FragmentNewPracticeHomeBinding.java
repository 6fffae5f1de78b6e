/*
 * Holds typed references to the new practice home layout. These are its ConstraintLayout root, the
 * app bar and collapsing toolbar, two image views, a frame, a ViewPager2, and four included
 * sub-layouts exposed as their own binding objects rather than plain views. The inflate overloads
 * inflate the layout and hand its root to bind. bind resolves the ten children in declaration
 * order, wraps each include with the matching binding's bind, and only then calls the private
 * constructor. If any lookup fails, bind throws instead of returning a partly filled holder, so
 * every public field is non-null once an instance exists.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldara.practise.R;

public final class FragmentNewPracticeHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the bound view to ConstraintLayout, so binding a view of
   * another type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Binding for the included banner layout; callers reach its children through this object rather
   * than through view fields here.
   */
  @NonNull
  public final PracticeIncludeBottomBannerBinding includeBannerContainer;

  @NonNull
  public final LayoutPracticeTitleAreBinding layoutPracticeTitleAre;

  @NonNull
  public final PracticeLayoutPracticeRealQuestionAreaBinding practiceLayoutPracticeRealQuestionArea;

  @NonNull
  public final PracticeLayoutPracticeTopAreaBinding practiceLayoutPracticeTopArea;

  @NonNull
  public final ImageView practiceMaskView;

  @NonNull
  public final FrameLayout practiceStateFl;

  @NonNull
  public final ImageView practiceTopBgIv;

  @NonNull
  public final ViewPager2 viewPage2;

  private FragmentNewPracticeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull PracticeIncludeBottomBannerBinding includeBannerContainer,
      @NonNull LayoutPracticeTitleAreBinding layoutPracticeTitleAre,
      @NonNull PracticeLayoutPracticeRealQuestionAreaBinding practiceLayoutPracticeRealQuestionArea,
      @NonNull PracticeLayoutPracticeTopAreaBinding practiceLayoutPracticeTopArea,
      @NonNull ImageView practiceMaskView, @NonNull FrameLayout practiceStateFl,
      @NonNull ImageView practiceTopBgIv, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.includeBannerContainer = includeBannerContainer;
    this.layoutPracticeTitleAre = layoutPracticeTitleAre;
    this.practiceLayoutPracticeRealQuestionArea = practiceLayoutPracticeRealQuestionArea;
    this.practiceLayoutPracticeTopArea = practiceLayoutPracticeTopArea;
    this.practiceMaskView = practiceMaskView;
    this.practiceStateFl = practiceStateFl;
    this.practiceTopBgIv = practiceTopBgIv;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPracticeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPracticeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so inflate returns the layout's own root, which bind needs; a
    // true value would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.fragment_new_practice_home, parent, false);
    // Attaching happens only after inflation. It requires a non-null parent when attachToParent is
    // true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPracticeHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View; narrowing it to a concrete type is left
      // to the nested binding.
      id = R.id.include_banner_container;
      View includeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeBannerContainer == null) {
        break missingId;
      }
      // The included root is passed to the nested binding's bind, so a failure inside that layout
      // surfaces from that call rather than through the id recorded here.
      PracticeIncludeBottomBannerBinding binding_includeBannerContainer = PracticeIncludeBottomBannerBinding.bind(includeBannerContainer);

      id = R.id.layoutPracticeTitleAre;
      View layoutPracticeTitleAre = ViewBindings.findChildViewById(rootView, id);
      if (layoutPracticeTitleAre == null) {
        break missingId;
      }
      LayoutPracticeTitleAreBinding binding_layoutPracticeTitleAre = LayoutPracticeTitleAreBinding.bind(layoutPracticeTitleAre);

      id = R.id.practiceLayoutPracticeRealQuestionArea;
      View practiceLayoutPracticeRealQuestionArea = ViewBindings.findChildViewById(rootView, id);
      if (practiceLayoutPracticeRealQuestionArea == null) {
        break missingId;
      }
      PracticeLayoutPracticeRealQuestionAreaBinding binding_practiceLayoutPracticeRealQuestionArea = PracticeLayoutPracticeRealQuestionAreaBinding.bind(practiceLayoutPracticeRealQuestionArea);

      id = R.id.practiceLayoutPracticeTopArea;
      View practiceLayoutPracticeTopArea = ViewBindings.findChildViewById(rootView, id);
      if (practiceLayoutPracticeTopArea == null) {
        break missingId;
      }
      PracticeLayoutPracticeTopAreaBinding binding_practiceLayoutPracticeTopArea = PracticeLayoutPracticeTopAreaBinding.bind(practiceLayoutPracticeTopArea);

      id = R.id.practiceMaskView;
      ImageView practiceMaskView = ViewBindings.findChildViewById(rootView, id);
      if (practiceMaskView == null) {
        break missingId;
      }

      id = R.id.practiceStateFl;
      FrameLayout practiceStateFl = ViewBindings.findChildViewById(rootView, id);
      if (practiceStateFl == null) {
        break missingId;
      }

      id = R.id.practiceTopBgIv;
      ImageView practiceTopBgIv = ViewBindings.findChildViewById(rootView, id);
      if (practiceTopBgIv == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the four include bindings are stored in place
      // of their raw views.
      return new FragmentNewPracticeHomeBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbarLayout, binding_includeBannerContainer, binding_layoutPracticeTitleAre,
          binding_practiceLayoutPracticeRealQuestionArea, binding_practiceLayoutPracticeTopArea,
          practiceMaskView, practiceStateFl, practiceTopBgIv, viewPage2);
    }
    // Only the first missing id in the order above is reported, even if several children are
    // absent. getResourceName renders it as a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

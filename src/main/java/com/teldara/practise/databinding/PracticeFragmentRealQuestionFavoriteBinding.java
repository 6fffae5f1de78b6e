/*
 * Binds practice_fragment_real_question_favorite, whose views have the same shape as the
 * doing-record screen: a toolbar, a plain view, an included tab layout bound through
 * PracticeLayoutPracticeRealQuestionTabBinding, and a ViewPager2 under a ConstraintLayout root.
 * Callers get a binding from inflate or bind. Both paths run bind's ordered lookups, and an absent
 * ID ends in a NullPointerException that names it.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.teldara.practise.R;

public final class PracticeFragmentRealQuestionFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final View materialToolbarView;

  /**
   * This is the nested binding for the included tab layout; its views are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final PracticeLayoutPracticeRealQuestionTabBinding realQuestionGroupCl;

  @NonNull
  public final ViewPager2 viewPager2;

  private PracticeFragmentRealQuestionFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar materialToolbar, @NonNull View materialToolbarView,
      @NonNull PracticeLayoutPracticeRealQuestionTabBinding realQuestionGroupCl,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
    this.materialToolbarView = materialToolbarView;
    this.realQuestionGroupCl = realQuestionGroupCl;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeFragmentRealQuestionFavoriteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against one, and the returned
    // root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionFavoriteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the layout root that bind expects; a true flag would
    // make inflate return parent instead.
    View root = inflater.inflate(R.layout.practice_fragment_real_question_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The only exits from this block are a break from a failed lookup or the return of a complete
    // binding.
    missingId: {
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.materialToolbarView;
      View materialToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarView == null) {
        break missingId;
      }

      id = R.id.realQuestionGroupCl;
      View realQuestionGroupCl = ViewBindings.findChildViewById(rootView, id);
      if (realQuestionGroupCl == null) {
        break missingId;
      }
      // This is called only after the included root was found and before viewPager2 is checked, so
      // an error from this call comes before any viewPager2 report.
      PracticeLayoutPracticeRealQuestionTabBinding binding_realQuestionGroupCl = PracticeLayoutPracticeRealQuestionTabBinding.bind(realQuestionGroupCl);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new PracticeFragmentRealQuestionFavoriteBinding((ConstraintLayout) rootView,
          materialToolbar, materialToolbarView, binding_realQuestionGroupCl, viewPager2);
    }
    // Example: every view but viewPager2 is found, so id is R.id.viewPager2 and getResourceName
    // yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

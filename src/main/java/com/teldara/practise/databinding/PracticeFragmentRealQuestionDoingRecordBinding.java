/*
 * Binds practice_fragment_real_question_doing_record: a ConstraintLayout root with a toolbar, a
 * plain view, an included tab layout wrapped in its own binding, and a ViewPager2. bind checks the
 * four IDs in a fixed order and sets id before each lookup, so the first one missing is the one
 * reported in the exception. Every field is final and set once by the private constructor, which
 * only bind calls.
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

public final class PracticeFragmentRealQuestionDoingRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Held as a plain View, because bind does not check its concrete type.
   */
  @NonNull
  public final View materialToolbarView;

  /**
   * This is a nested binding rather than a view: the included root is found by ID, then bound by
   * its own class.
   */
  @NonNull
  public final PracticeLayoutPracticeRealQuestionTabBinding realQuestionGroupCl;

  @NonNull
  public final ViewPager2 viewPager2;

  private PracticeFragmentRealQuestionDoingRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static PracticeFragmentRealQuestionDoingRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionDoingRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.practice_fragment_real_question_doing_record, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionDoingRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      // Example: the toolbar is found but this ID is absent, so the break leaves id equal to
      // R.id.materialToolbarView. The message then names that entry, not viewPager2, even if
      // viewPager2 is also absent.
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
      // This runs before viewPager2 is looked up, so any exception thrown from the nested bind
      // comes out before viewPager2 is checked.
      PracticeLayoutPracticeRealQuestionTabBinding binding_realQuestionGroupCl = PracticeLayoutPracticeRealQuestionTabBinding.bind(realQuestionGroupCl);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new PracticeFragmentRealQuestionDoingRecordBinding((ConstraintLayout) rootView,
          materialToolbar, materialToolbarView, binding_realQuestionGroupCl, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the practice_fragment_real_question_wrong_record layout, a ConstraintLayout root with four
 * required children. One child, realQuestionGroupCl, is wrapped in a nested
 * PracticeLayoutPracticeRealQuestionTabBinding. inflate creates the tree and passes it to bind,
 * which resolves each id in a fixed order. bind either returns a complete instance or throws,
 * naming the first id it could not find.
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

public final class PracticeFragmentRealQuestionWrongRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast
   * of their own.
   */
  @NonNull
  public final View materialToolbarView;

  @NonNull
  public final PracticeLayoutPracticeRealQuestionTabBinding realQuestionGroupCl;

  @NonNull
  public final ViewPager2 viewPager2;

  private PracticeFragmentRealQuestionWrongRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static PracticeFragmentRealQuestionWrongRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned View is the layout root. The later addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.practice_fragment_real_question_wrong_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, which is what lets the code after the block name the
    // missing view.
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
      // The included layout is found as a View and then bound by its own binding class. Its bind
      // runs before viewPager2 is checked, so an error inside it takes precedence.
      View realQuestionGroupCl = ViewBindings.findChildViewById(rootView, id);
      if (realQuestionGroupCl == null) {
        break missingId;
      }
      PracticeLayoutPracticeRealQuestionTabBinding binding_realQuestionGroupCl = PracticeLayoutPracticeRealQuestionTabBinding.bind(realQuestionGroupCl);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new PracticeFragmentRealQuestionWrongRecordBinding((ConstraintLayout) rootView,
          materialToolbar, materialToolbarView, binding_realQuestionGroupCl, viewPager2);
    }
    // For example, if materialToolbar is found but materialToolbarView is missing, id is
    // R.id.materialToolbarView and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

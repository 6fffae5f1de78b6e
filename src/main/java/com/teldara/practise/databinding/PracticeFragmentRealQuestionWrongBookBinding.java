/*
 * Binds the practice_fragment_real_question_wrong_book layout, a ConstraintLayout root with six
 * required children held in final fields. One of them, realQuestionGroupCl, is not kept as a raw
 * view but wrapped in its own PracticeLayoutPracticeRealQuestionTabBinding, so this binding nests
 * another. inflate creates the tree and defers to bind. bind checks the ids in a fixed order and
 * throws on the first one absent, so an instance exists only when every field is non-null.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.teldara.practise.R;

public final class PracticeFragmentRealQuestionWrongBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookTitleTv;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Holds the nested layout's binding rather than its root view, so its children are reached as
   * realQuestionGroupCl plus that binding's own fields.
   */
  @NonNull
  public final PracticeLayoutPracticeRealQuestionTabBinding realQuestionGroupCl;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final Space tabSpace;

  @NonNull
  public final ViewPager2 viewPager2;

  private PracticeFragmentRealQuestionWrongBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookTitleTv, @NonNull MaterialToolbar materialToolbar,
      @NonNull PracticeLayoutPracticeRealQuestionTabBinding realQuestionGroupCl,
      @NonNull TextView rightTv, @NonNull Space tabSpace, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bookTitleTv = bookTitleTv;
    this.materialToolbar = materialToolbar;
    this.realQuestionGroupCl = realQuestionGroupCl;
    this.rightTv = rightTv;
    this.tabSpace = tabSpace;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongBookBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongBookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, and parent still
    // supplies layout params. The manual addView that follows needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.practice_fragment_real_question_wrong_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentRealQuestionWrongBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is updated before each one, so a break always carries the
    // id that failed.
    missingId: {
      id = R.id.bookTitleTv;
      AppCompatTextView bookTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleTv == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.realQuestionGroupCl;
      // The included layout is fetched as a plain View and handed to the nested bind. That call
      // runs before rightTv, tabSpace and viewPager2 are checked, so a failure inside it surfaces
      // ahead of any of theirs.
      View realQuestionGroupCl = ViewBindings.findChildViewById(rootView, id);
      if (realQuestionGroupCl == null) {
        break missingId;
      }
      PracticeLayoutPracticeRealQuestionTabBinding binding_realQuestionGroupCl = PracticeLayoutPracticeRealQuestionTabBinding.bind(realQuestionGroupCl);

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.tabSpace;
      Space tabSpace = ViewBindings.findChildViewById(rootView, id);
      if (tabSpace == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new PracticeFragmentRealQuestionWrongBookBinding((ConstraintLayout) rootView,
          bookTitleTv, materialToolbar, binding_realQuestionGroupCl, rightTv, tabSpace, viewPager2);
    }
    // For example, if the first five lookups succeed and viewPager2 is absent, id is
    // R.id.viewPager2 and getResourceName expands it to its full package:id/viewPager2 form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

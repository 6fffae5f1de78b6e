/*
 * Binds the wordbook_study_activity layout, rooted at a ConstraintLayout, to a CardStackView, a
 * plain View and three nested bindings for included layouts, one of which comes from the widget
 * package. bind finds each child by id, wraps each included view in its own binding and builds the
 * instance. A missing id ends in a NullPointerException that names it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.databinding.StatefulLayoutEmptyBinding;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class WordbookStudyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  /**
   * Binding of an included layout; its fields give access to the views inside that layout.
   */
  @NonNull
  public final WordbookStudyLayoutMarkBinding layoutReviewMark;

  @NonNull
  public final WordbookStudyLayoutOptionBinding layoutStudyWordMark;

  /**
   * Binding class from the widget package, built by its own bind from the included view.
   */
  @NonNull
  public final StatefulLayoutEmptyBinding statefulLayoutEmpty;

  @NonNull
  public final View viewBottomLine;

  private WordbookStudyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull WordbookStudyLayoutMarkBinding layoutReviewMark,
      @NonNull WordbookStudyLayoutOptionBinding layoutStudyWordMark,
      @NonNull StatefulLayoutEmptyBinding statefulLayoutEmpty, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.layoutReviewMark = layoutReviewMark;
    this.layoutStudyWordMark = layoutStudyWordMark;
    this.statefulLayoutEmpty = statefulLayoutEmpty;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent: no container layout params and no attachment.
   */
  @NonNull
  public static WordbookStudyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookStudyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, which receives the root through addView.
    View root = inflater.inflate(R.layout.wordbook_study_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookStudyActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The first null lookup leaves this block, with id naming the view that was not found.
    missingId: {
      id = R.id.card_stack_view;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.layout_review_mark;
      View layoutReviewMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewMark == null) {
        break missingId;
      }
      WordbookStudyLayoutMarkBinding binding_layoutReviewMark = WordbookStudyLayoutMarkBinding.bind(layoutReviewMark);

      id = R.id.layout_study_word_mark;
      View layoutStudyWordMark = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyWordMark == null) {
        break missingId;
      }
      WordbookStudyLayoutOptionBinding binding_layoutStudyWordMark = WordbookStudyLayoutOptionBinding.bind(layoutStudyWordMark);

      id = R.id.statefulLayoutEmpty;
      View statefulLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (statefulLayoutEmpty == null) {
        break missingId;
      }
      // Nested binds validate their own required children and may throw before this class is
      // built.
      StatefulLayoutEmptyBinding binding_statefulLayoutEmpty = StatefulLayoutEmptyBinding.bind(statefulLayoutEmpty);

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new WordbookStudyActivityBinding((ConstraintLayout) rootView, cardStackView,
          binding_layoutReviewMark, binding_layoutStudyWordMark, binding_statefulLayoutEmpty,
          viewBottomLine);
    }
    // Example: if statefulLayoutEmpty is missing, id is R.id.statefulLayoutEmpty and that resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

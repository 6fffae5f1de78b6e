/*
 * Binds the item_course_weekly_study_word layout to its ConstraintLayout root and ten children:
 * four plain views and six text views. The inflate overloads inflate the layout unattached,
 * optionally add it to a parent, and hand the root to bind. bind looks up the ten ids in
 * declaration order and either builds the binding or throws for the first id that is absent. No
 * state is shared between calls.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Every field is final and non-null once bind returns.
 */
public final class ItemCourseWeeklyStudyWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view with this id satisfies bind; the same applies to
   * notMasteredLineView, proficientLineView and wordTitleLineView.
   */
  @NonNull
  public final View generalMasteryLineView;

  /**
   * Typed as AppCompatTextView, so the layout must use that class or a subclass at this id, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView generalMasteryTv;

  @NonNull
  public final AppCompatTextView newWordNumberTv;

  @NonNull
  public final AppCompatTextView newWordTitleTv;

  @NonNull
  public final View notMasteredLineView;

  @NonNull
  public final AppCompatTextView notMasteredTv;

  @NonNull
  public final View proficientLineView;

  @NonNull
  public final AppCompatTextView proficientTv;

  @NonNull
  public final View wordTitleLineView;

  @NonNull
  public final AppCompatTextView wordTitleTv;

  /**
   * Private; only bind constructs instances, after checking each of the ten views for null.
   */
  private ItemCourseWeeklyStudyWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View generalMasteryLineView, @NonNull AppCompatTextView generalMasteryTv,
      @NonNull AppCompatTextView newWordNumberTv, @NonNull AppCompatTextView newWordTitleTv,
      @NonNull View notMasteredLineView, @NonNull AppCompatTextView notMasteredTv,
      @NonNull View proficientLineView, @NonNull AppCompatTextView proficientTv,
      @NonNull View wordTitleLineView, @NonNull AppCompatTextView wordTitleTv) {
    this.rootView = rootView;
    this.generalMasteryLineView = generalMasteryLineView;
    this.generalMasteryTv = generalMasteryTv;
    this.newWordNumberTv = newWordNumberTv;
    this.newWordTitleTv = newWordTitleTv;
    this.notMasteredLineView = notMasteredLineView;
    this.notMasteredTv = notMasteredTv;
    this.proficientLineView = proficientLineView;
    this.proficientTv = proficientTv;
    this.wordTitleLineView = wordTitleLineView;
    this.wordTitleTv = wordTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseWeeklyStudyWordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root comes back detached, with no layout params generated for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseWeeklyStudyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that root is this layout's root rather than the
    // parent; the parent argument only lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.item_course_weekly_study_word, parent, false);
    // Requires parent to be non-null here; a null parent with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCourseWeeklyStudyWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends only by the return below or by a break to the throw, so the throw is reached
    // only when a lookup returned null.
    missingId: {
      // Because id is overwritten before each lookup, a break leaves it holding exactly the id
      // that failed; for example, it holds wordTitleTv's id if only the last lookup fails.
      id = R.id.generalMasteryLineView;
      View generalMasteryLineView = ViewBindings.findChildViewById(rootView, id);
      if (generalMasteryLineView == null) {
        break missingId;
      }

      id = R.id.generalMasteryTv;
      AppCompatTextView generalMasteryTv = ViewBindings.findChildViewById(rootView, id);
      if (generalMasteryTv == null) {
        break missingId;
      }

      id = R.id.newWordNumberTv;
      AppCompatTextView newWordNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (newWordNumberTv == null) {
        break missingId;
      }

      id = R.id.newWordTitleTv;
      AppCompatTextView newWordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newWordTitleTv == null) {
        break missingId;
      }

      id = R.id.notMasteredLineView;
      View notMasteredLineView = ViewBindings.findChildViewById(rootView, id);
      if (notMasteredLineView == null) {
        break missingId;
      }

      id = R.id.notMasteredTv;
      AppCompatTextView notMasteredTv = ViewBindings.findChildViewById(rootView, id);
      if (notMasteredTv == null) {
        break missingId;
      }

      id = R.id.proficientLineView;
      View proficientLineView = ViewBindings.findChildViewById(rootView, id);
      if (proficientLineView == null) {
        break missingId;
      }

      id = R.id.proficientTv;
      AppCompatTextView proficientTv = ViewBindings.findChildViewById(rootView, id);
      if (proficientTv == null) {
        break missingId;
      }

      id = R.id.wordTitleLineView;
      View wordTitleLineView = ViewBindings.findChildViewById(rootView, id);
      if (wordTitleLineView == null) {
        break missingId;
      }

      id = R.id.wordTitleTv;
      AppCompatTextView wordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if all
      // ten children were found.
      return new ItemCourseWeeklyStudyWordBinding((ConstraintLayout) rootView,
          generalMasteryLineView, generalMasteryTv, newWordNumberTv, newWordTitleTv,
          notMasteredLineView, notMasteredTv, proficientLineView, proficientTv, wordTitleLineView,
          wordTitleTv);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and throws
    // Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

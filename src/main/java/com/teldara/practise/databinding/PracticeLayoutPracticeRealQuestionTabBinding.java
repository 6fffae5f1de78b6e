/*
 * Binds the tab layout whose ConstraintLayout root contains a MagicIndicator; this is the binding
 * the question-area binding builds for its nested section. inflate creates the view and defers to
 * bind, which requires the indicator child and otherwise throws, naming its id.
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

import com.teldara.practise.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PracticeLayoutPracticeRealQuestionTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Always the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout realQuestionTabCl;

  private PracticeLayoutPracticeRealQuestionTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout realQuestionTabCl) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.realQuestionTabCl = realQuestionTabCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeLayoutPracticeRealQuestionTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeLayoutPracticeRealQuestionTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params from the
    // parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.practice_layout_practice_real_question_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeLayoutPracticeRealQuestionTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only the indicator is searched for, so its id is the only one this method can report as
      // missing.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // No lookup is needed here because the root is cast directly; a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-id exception.
      ConstraintLayout realQuestionTabCl = (ConstraintLayout) rootView;

      return new PracticeLayoutPracticeRealQuestionTabBinding((ConstraintLayout) rootView,
          magicIndicator, realQuestionTabCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_classify_foot_answer_display_hanzi layout, whose ConstraintLayout root contains a
 * FlowLayout, a FrameLayout and an AppCompatTextView. Callers either inflate a fresh tree or bind
 * one that already exists. Both paths end in bind, which resolves the three children by id in a
 * fixed order and builds the object only when every lookup succeeds. The root stays private and is
 * reached through getRoot.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemClassifyFootAnswerDisplayHanziBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout answerDisplayTextContainer;

  @NonNull
  public final FrameLayout bianPangFl;

  @NonNull
  public final AppCompatTextView bianPangTv;

  /**
   * Private, so instances come only from bind, after all three children have been found; the
   * fields are final and are never reassigned.
   */
  private ItemClassifyFootAnswerDisplayHanziBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout answerDisplayTextContainer, @NonNull FrameLayout bianPangFl,
      @NonNull AppCompatTextView bianPangTv) {
    this.rootView = rootView;
    this.answerDisplayTextContainer = answerDisplayTextContainer;
    this.bianPangFl = bianPangFl;
    this.bianPangTv = bianPangTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyFootAnswerDisplayHanziBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyFootAnswerDisplayHanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of parent, which bind needs; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_classify_foot_answer_display_hanzi, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because a null parent with attachToParent true throws at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyFootAnswerDisplayHanziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set, so the exception below names
    // the first child that is missing.
    missingId: {
      id = R.id.answerDisplayTextContainer;
      // findChildViewById returns a generic type, so a view with this id that is not a FlowLayout
      // fails with ClassCastException at this assignment instead of yielding null.
      FlowLayout answerDisplayTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerDisplayTextContainer == null) {
        break missingId;
      }

      id = R.id.bianPangFl;
      FrameLayout bianPangFl = ViewBindings.findChildViewById(rootView, id);
      if (bianPangFl == null) {
        break missingId;
      }

      id = R.id.bianPangTv;
      AppCompatTextView bianPangTv = ViewBindings.findChildViewById(rootView, id);
      if (bianPangTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, matching the return type of
      // getRoot.
      return new ItemClassifyFootAnswerDisplayHanziBinding((ConstraintLayout) rootView,
          answerDisplayTextContainer, bianPangFl, bianPangTv);
    }
    // Reached only through a break; for example, if bianPangFl is absent, id equals
    // R.id.bianPangFl and bianPangTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

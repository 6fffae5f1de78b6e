/*
 * Binds a layout with a ConstraintLayout root and a single text view, pathTitleTv. Both inflate
 * overloads inflate detached, optionally attach to a parent, and then call bind. bind fails with a
 * NullPointerException naming the id if the text view is absent.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeItemRealQuestionPathTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView pathTitleTv;

  private PracticeItemRealQuestionPathTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView pathTitleTv) {
    this.rootView = rootView;
    this.pathTitleTv = pathTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemRealQuestionPathTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemRealQuestionPathTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.practice_item_real_question_path_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemRealQuestionPathTitleBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    missingId: {
      // With only one required view, the break below can only ever report pathTitleTv.
      id = R.id.pathTitleTv;
      AppCompatTextView pathTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pathTitleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new PracticeItemRealQuestionPathTitleBinding((ConstraintLayout) rootView, pathTitleTv);
    }
    // getResourceName resolves the failing constant to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the practice_item_real_question_test_paper_title layout, whose root is a ConstraintLayout,
 * exposing four child views found by id. inflate creates the tree and passes it to bind. bind
 * either returns a binding with every field non-null or throws an exception naming the first id it
 * could not find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeItemRealQuestionTestPaperTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView allIv;

  @NonNull
  public final LinearLayoutCompat allLl;

  @NonNull
  public final AppCompatTextView allTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private PracticeItemRealQuestionTestPaperTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView allIv, @NonNull LinearLayoutCompat allLl,
      @NonNull AppCompatTextView allTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.allIv = allIv;
    this.allLl = allLl;
    this.allTv = allTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemRealQuestionTestPaperTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no container-supplied params until
    // the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemRealQuestionTestPaperTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attachment, if requested, happens through
    // addView so that the method keeps the inflated root.
    View root = inflater.inflate(R.layout.practice_item_real_question_test_paper_title, parent, false);
    // Calling with true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemRealQuestionTestPaperTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order allIv, allLl, allTv, titleTv. If both allLl and titleTv were
    // absent, the error names allLl because it is checked first.
    missingId: {
      id = R.id.allIv;
      AppCompatImageView allIv = ViewBindings.findChildViewById(rootView, id);
      if (allIv == null) {
        break missingId;
      }

      id = R.id.allLl;
      LinearLayoutCompat allLl = ViewBindings.findChildViewById(rootView, id);
      if (allLl == null) {
        break missingId;
      }

      id = R.id.allTv;
      AppCompatTextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A root of any other class
      // throws ClassCastException here, after all four children were found.
      return new PracticeItemRealQuestionTestPaperTitleBinding((ConstraintLayout) rootView, allIv,
          allLl, allTv, titleTv);
    }
    // The id left by the break is resolved to its resource name, so the exception message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

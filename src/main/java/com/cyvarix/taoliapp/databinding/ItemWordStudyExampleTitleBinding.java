/*
 * Inflates or wraps the item_word_study_example_title layout and keeps its ConstraintLayout root
 * plus one text view found by ID. The inflate overloads end in bind, which either returns the
 * holder or throws, naming the missing ID.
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

public final class ItemWordStudyExampleTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exampleTitleTv;

  private ItemWordStudyExampleTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView exampleTitleTv) {
    this.rootView = rootView;
    this.exampleTitleTv = exampleTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyExampleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyExampleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given, so the parent only supplies
    // layout parameters. With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_word_study_example_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyExampleTitleBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip construction and fall through to the throw with id still
    // set to exampleTitleTv's ID.
    missingId: {
      id = R.id.exampleTitleTv;
      AppCompatTextView exampleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ItemWordStudyExampleTitleBinding((ConstraintLayout) rootView, exampleTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

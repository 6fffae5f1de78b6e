/*
 * Binds the example title layout, a ConstraintLayout root holding one text view, exampleTitleTv.
 * Both inflate paths end in bind, which looks that view up among the root's descendants and throws
 * if it is absent.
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
 * 词汇学习，例句标题
 */
public final class ItemWordStudyContentExampleTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exampleTitleTv;

  /**
   * Reached only from bind, after exampleTitleTv has been found.
   */
  private ItemWordStudyContentExampleTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemWordStudyContentExampleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyContentExampleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here, and attaching is done by the next step.
    View root = inflater.inflate(R.layout.item_word_study_content_example_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyContentExampleTitleBinding bind(@NonNull View rootView) {
    // With a single lookup, the id reported on failure is always exampleTitleTv.
    int id;
    missingId: {
      id = R.id.exampleTitleTv;
      AppCompatTextView exampleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exampleTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemWordStudyContentExampleTitleBinding((ConstraintLayout) rootView,
          exampleTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds a typed reference to the one PinyinInputTextView in practice_item_stem_input_hanzi, under
 * an IndependentScrollView root. Both inflate overloads end in bind. bind finds that single child
 * and stops with an exception if the layout lacks it, and getRoot exposes the root for adding to a
 * container.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentScrollView;
import com.cyvarix.taoliapp.widget.PinyinInputTextView;

public final class PracticeItemStemInputHanziBinding implements ViewBinding {
  @NonNull
  private final IndependentScrollView rootView;

  @NonNull
  public final PinyinInputTextView layoutInput;

  private PracticeItemStemInputHanziBinding(@NonNull IndependentScrollView rootView,
      @NonNull PinyinInputTextView layoutInput) {
    this.rootView = rootView;
    this.layoutInput = layoutInput;
  }

  @Override
  @NonNull
  public IndependentScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemStemInputHanziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemStemInputHanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params at this point; the view is attached by
    // addView below, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.practice_item_stem_input_hanzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemStemInputHanziBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the code after this block always means layout_input was
    // absent, and the thrown message names it.
    missingId: {
      id = R.id.layout_input;
      PinyinInputTextView layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      // A root that is not an IndependentScrollView makes this cast throw ClassCastException
      // rather than the missing-view error.
      return new PracticeItemStemInputHanziBinding((IndependentScrollView) rootView, layoutInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

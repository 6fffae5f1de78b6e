/*
 * Wraps the LinearLayout root of the item_fatherchild_match_foot_display_answers layout in a typed
 * binding. inflate builds the tree and passes it to bind. bind only checks and casts the root,
 * since no child views are bound.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldara.practise.R;

public final class ItemFatherchildMatchFootDisplayAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFatherchildMatchFootDisplayAnswersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFatherchildMatchFootDisplayAnswersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFatherchildMatchFootDisplayAnswersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attachToRoot false yields parent-based layout params but
    // returns the layout root itself. The add below then attaches it only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fatherchild_match_foot_display_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFatherchildMatchFootDisplayAnswersBinding bind(@NonNull View rootView) {
    // Null fails here with message "rootView". A non-LinearLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFatherchildMatchFootDisplayAnswersBinding((LinearLayout) rootView);
  }
}

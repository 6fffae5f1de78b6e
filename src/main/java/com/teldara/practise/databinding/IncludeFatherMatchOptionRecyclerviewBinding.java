/*
 * Wraps a layout whose root is a LinearLayout with one required RecyclerView below it, exposing
 * both through final references. inflate builds the tree and hands its root to bind, which either
 * returns a filled instance or throws a NullPointerException naming the id when the RecyclerView
 * is absent.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeFatherMatchOptionRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOption;

  private IncludeFatherMatchOptionRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOption) {
    this.rootView = rootView;
    this.rvOption = rvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFatherMatchOptionRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFatherMatchOptionRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given only supplies layout parameters here; attaching happens below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_father_match_option_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFatherMatchOptionRecyclerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and leaves id at the failed lookup, which the message after the
    // block names.
    missingId: {
      id = R.id.rvOption;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      return new IncludeFatherMatchOptionRecyclerviewBinding((LinearLayout) rootView, rvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

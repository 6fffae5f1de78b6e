/*
 * Wraps a FrameLayout root and its single TextView from R.layout.study_main_item_diff, with the
 * same inflate-then-bind flow as StudyMainItemCatBinding. Both layouts use the shared id
 * R.id.typeName.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class StudyMainItemDiffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView typeName;

  private StudyMainItemDiffBinding(@NonNull FrameLayout rootView, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyMainItemDiffBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params, which the caller attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyMainItemDiffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.study_main_item_diff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyMainItemDiffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only when the lookup succeeds. Another root type throws
      // ClassCastException here.
      return new StudyMainItemDiffBinding((FrameLayout) rootView, typeName);
    }
    // Reached only when typeName is absent, so the message always ends in the resource name for
    // id/typeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

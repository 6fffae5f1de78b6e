/*
 * Binds the discover course-column pager layout, whose root is itself the RecyclerView exposed as
 * discoverCourseColumns. bind does no id lookups: it rejects a null root and casts the root to
 * RecyclerView for both fields.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class DiscoverItemCourseColumnPagerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView discoverCourseColumns;

  private DiscoverItemCourseColumnPagerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView discoverCourseColumns) {
    this.rootView = rootView;
    this.discoverCourseColumns = discoverCourseColumns;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemCourseColumnPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemCourseColumnPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false avoids attaching the root during inflation. attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.discover_item_course_column_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemCourseColumnPagerBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here with a
    // NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. A view that is not a RecyclerView throws a
    // ClassCastException here.
    RecyclerView discoverCourseColumns = (RecyclerView) rootView;

    return new DiscoverItemCourseColumnPagerBinding((RecyclerView) rootView,
        discoverCourseColumns);
  }
}

/*
 * Wraps the item_course_product_schedule layout, with a FrameLayout root, exposing its one
 * RecyclerView. Both inflate overloads end in bind, which finds the RecyclerView by id and throws
 * if it is not there. Binding an already inflated root goes straight through bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemCourseProductScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCourseProductSchedule;

  private ItemCourseProductScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCourseProductSchedule) {
    this.rootView = rootView;
    this.rvCourseProductSchedule = rvCourseProductSchedule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view itself, so a non-null parent only provides
    // layout params. Attaching happens below when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_course_product_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductScheduleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The search covers the root's descendants, not the root view itself.
      id = R.id.rv_course_product_schedule;
      RecyclerView rvCourseProductSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseProductSchedule == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new ItemCourseProductScheduleBinding((FrameLayout) rootView, rvCourseProductSchedule);
    }
    // Reached only if the RecyclerView was not found. Its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

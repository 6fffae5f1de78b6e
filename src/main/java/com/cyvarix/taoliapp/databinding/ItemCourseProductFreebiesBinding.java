/*
 * Wraps the item_course_product_freebies layout, whose root is a FrameLayout, exposing a
 * ConstraintLayout and two TextViews, one for the description and one for the title. Callers
 * inflate through either overload, which ends in bind, or bind a root they already have. bind
 * resolves the three views one after another and stops at the first that is absent, throwing with
 * that view's resource name. On success it hands all three, with the cast root, to the private
 * constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemCourseProductFreebiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout courseFreebiesCl;

  @NonNull
  public final TextView courseFreebiesDescTv;

  @NonNull
  public final TextView courseFreebiesTitleTv;

  private ItemCourseProductFreebiesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout courseFreebiesCl, @NonNull TextView courseFreebiesDescTv,
      @NonNull TextView courseFreebiesTitleTv) {
    this.rootView = rootView;
    this.courseFreebiesCl = courseFreebiesCl;
    this.courseFreebiesDescTv = courseFreebiesDescTv;
    this.courseFreebiesTitleTv = courseFreebiesTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProductFreebiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProductFreebiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, while still letting the
    // parent supply layout params. The addView below attaches it only on request, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_product_freebies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProductFreebiesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The three lookups run in this order. For example, if courseFreebiesCl is found but
      // courseFreebiesDescTv is not, the block exits with id set to courseFreebiesDescTv, and
      // courseFreebiesTitleTv is never searched.
      id = R.id.courseFreebiesCl;
      ConstraintLayout courseFreebiesCl = ViewBindings.findChildViewById(rootView, id);
      if (courseFreebiesCl == null) {
        break missingId;
      }

      id = R.id.courseFreebiesDescTv;
      TextView courseFreebiesDescTv = ViewBindings.findChildViewById(rootView, id);
      if (courseFreebiesDescTv == null) {
        break missingId;
      }

      id = R.id.courseFreebiesTitleTv;
      TextView courseFreebiesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseFreebiesTitleTv == null) {
        break missingId;
      }

      // Building the holder requires a FrameLayout root; another root type throws
      // ClassCastException.
      return new ItemCourseProductFreebiesBinding((FrameLayout) rootView, courseFreebiesCl,
          courseFreebiesDescTv, courseFreebiesTitleTv);
    }
    // The resource name of the id that failed becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

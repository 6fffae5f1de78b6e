/*
 * Binds course_main_item_provider_micro, whose LinearLayout root holds a RecyclerView and two text
 * views. Either inflate overload creates the tree from the layout, and bind then checks
 * recyclerView, tvMore and tvTitle in that order. The first absent view ends the search with an
 * exception naming it. Otherwise the three views and the root are stored in fields that cannot be
 * reassigned.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseMainItemProviderMicroBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private CourseMainItemProviderMicroBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMainItemProviderMicroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMainItemProviderMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that parent only provides layout params during inflation;
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_main_item_provider_micro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMainItemProviderMicroBinding bind(@NonNull View rootView) {
    int id;
    // The block label is the only route to the error code; id always carries the ID that was being
    // looked up when the break happened.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle is checked last, so it is reported only when recyclerView and tvMore were both
      // found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a different top element in the layout throws
      // ClassCastException.
      return new CourseMainItemProviderMicroBinding((LinearLayout) rootView, recyclerView, tvMore,
          tvTitle);
    }
    // Turns the failing ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

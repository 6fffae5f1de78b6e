/*
 * Binds one page of the composite pager, a LinearLayout with a RecyclerView and a description
 * TextView, to typed fields. inflate produces the tree from
 * R.layout.layout_course_item_composite_pager, and bind then resolves recyclerView and tvDesc
 * below its root. A missing id ends in a NullPointerException carrying that id's resource name. A
 * root that is not a LinearLayout ends in a ClassCastException.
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

public final class LayoutCourseItemCompositePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  private LayoutCourseItemCompositePagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseItemCompositePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseItemCompositePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the page's own root. Attaching, when asked, is
    // done with addView, so the caller still receives a binding for the page rather than for the
    // parent.
    View root = inflater.inflate(R.layout.layout_course_item_composite_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseItemCompositePagerBinding bind(@NonNull View rootView) {
    // Remember which id is missing so the exception can name it.
    int id;
    missingId: {
      // recyclerView is searched first, so it is the id reported when both children are absent.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Both lookups succeeded, so the holder is created with non-null fields; the fields are
      // final, and binding another view needs a new call to bind.
      return new LayoutCourseItemCompositePagerBinding((LinearLayout) rootView, recyclerView,
          tvDesc);
    }
    // Reached only by a break, so id names the failed lookup; with tvDesc missing, the message
    // ends in the tvDesc entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

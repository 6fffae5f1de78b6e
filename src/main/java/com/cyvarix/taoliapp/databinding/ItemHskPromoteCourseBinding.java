/*
 * Wraps the item_hsk_promote_course layout, a LinearLayout holding a CustomHorizontalRecyclerView,
 * a title TextView and a WrapContentHeightViewPager. The two inflate overloads build the tree and
 * pass it to bind. bind finds the three children in order and returns them as public fields, or
 * throws with the name of the first id it misses.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.rv.CustomHorizontalRecyclerView;
import com.cyvarix.taoliapp.widget.WrapContentHeightViewPager;

public final class ItemHskPromoteCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHorizontalRecyclerView rvHskPromoteTab;

  @NonNull
  public final TextView tvHskTitle;

  @NonNull
  public final WrapContentHeightViewPager vpHskPromoteCourse;

  private ItemHskPromoteCourseBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHorizontalRecyclerView rvHskPromoteTab, @NonNull TextView tvHskTitle,
      @NonNull WrapContentHeightViewPager vpHskPromoteCourse) {
    this.rootView = rootView;
    this.rvHskPromoteTab = rvHskPromoteTab;
    this.tvHskTitle = tvHskTitle;
    this.vpHskPromoteCourse = vpHskPromoteCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHskPromoteCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHskPromoteCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView below is the sole attachment
    // step.
    View root = inflater.inflate(R.layout.item_hsk_promote_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHskPromoteCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Field names are the camelCase form of these snake_case resource ids, for example
      // rv_hsk_promote_tab becomes rvHskPromoteTab.
      id = R.id.rv_hsk_promote_tab;
      CustomHorizontalRecyclerView rvHskPromoteTab = ViewBindings.findChildViewById(rootView, id);
      if (rvHskPromoteTab == null) {
        break missingId;
      }

      id = R.id.tv_hsk_title;
      TextView tvHskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHskTitle == null) {
        break missingId;
      }

      id = R.id.vp_hsk_promote_course;
      WrapContentHeightViewPager vpHskPromoteCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpHskPromoteCourse == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemHskPromoteCourseBinding((LinearLayout) rootView, rvHskPromoteTab, tvHskTitle,
          vpHskPromoteCourse);
    }
    // Example: if rv_hsk_promote_tab and tv_hsk_title are found but vp_hsk_promote_course is not,
    // id still holds R.id.vp_hsk_promote_course, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

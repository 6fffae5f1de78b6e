/*
 * Binds the course_pager_layout_tab_item layout, a FrameLayout that wraps one TextView,
 * pagerTabItem. The one-argument inflate passes a null parent and no attachment to the
 * three-argument form, which inflates, attaches if asked, and delegates to bind.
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

public final class CoursePagerLayoutTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by ViewBindings.findChildViewById, which searches only the root's children, so the root
   * FrameLayout itself is never returned for this ID.
   */
  @NonNull
  public final TextView pagerTabItem;

  private CoursePagerLayoutTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pagerTabItem) {
    this.rootView = rootView;
    this.pagerTabItem = pagerTabItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePagerLayoutTabItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePagerLayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_pager_layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePagerLayoutTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagerTabItem;
      TextView pagerTabItem = ViewBindings.findChildViewById(rootView, id);
      if (pagerTabItem == null) {
        break missingId;
      }

      return new CoursePagerLayoutTabItemBinding((FrameLayout) rootView, pagerTabItem);
    }
    // Reached only when the lookup returned null. id still holds R.id.pagerTabItem, and
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small tab layout rooted in a FrameLayout and exposes an inner FrameLayout plus a name
 * TextView. inflate passes the new root to bind, which looks up both children and returns the
 * binding only if both exist.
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

public final class ItemSubjectHskPromoteTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPromoteTab;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind constructs this, after both lookups are non-null.
   */
  private ItemSubjectHskPromoteTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPromoteTab, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flPromoteTab = flPromoteTab;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectHskPromoteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectHskPromoteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the tab's own root. A true attachToParent then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_subject_hsk_promote_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectHskPromoteTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If fl_promote_tab is missing, the block is left at once and tv_name is never searched, so
    // the exception names fl_promote_tab.
    missingId: {
      id = R.id.fl_promote_tab;
      FrameLayout flPromoteTab = ViewBindings.findChildViewById(rootView, id);
      if (flPromoteTab == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The outer root must be a FrameLayout, separate from flPromoteTab, for this cast to hold.
      return new ItemSubjectHskPromoteTabBinding((FrameLayout) rootView, flPromoteTab, tvName);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

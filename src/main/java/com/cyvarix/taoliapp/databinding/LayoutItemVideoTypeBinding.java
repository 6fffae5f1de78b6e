/*
 * Wraps the layout_item_video_type layout, a FrameLayout root holding one CheckedTextView. The
 * inflate overloads build the view tree and pass it to bind. bind looks up check_menu and builds
 * the binding only if that view is present; otherwise it throws with the missing resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutItemVideoTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * CheckedTextView keeps its own checked state through setChecked and toggle. Nothing in this
   * class reads or changes that state.
   */
  @NonNull
  public final CheckedTextView checkMenu;

  private LayoutItemVideoTypeBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView checkMenu) {
    this.rootView = rootView;
    this.checkMenu = checkMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated FrameLayout, not the parent, is what bind
    // receives. Attaching is done explicitly below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_video_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVideoTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // There is a single lookup, so any break means check_menu was not found.
    missingId: {
      id = R.id.check_menu;
      CheckedTextView checkMenu = ViewBindings.findChildViewById(rootView, id);
      if (checkMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout or a subclass of it.
      return new LayoutItemVideoTypeBinding((FrameLayout) rootView, checkMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

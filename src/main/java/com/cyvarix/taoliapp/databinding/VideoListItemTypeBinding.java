/*
 * Binds the video_list_item_type layout, a FrameLayout whose only required child is the
 * CheckedTextView check_menu. inflate creates the tree and bind either returns the binding or
 * throws when that child is absent.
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

public final class VideoListItemTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView checkMenu;

  private VideoListItemTypeBinding(@NonNull FrameLayout rootView,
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
  public static VideoListItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that addView below is the only attach step. A null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.video_list_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required child. If it is absent, id already holds check_menu, so the
      // message names it.
      id = R.id.check_menu;
      CheckedTextView checkMenu = ViewBindings.findChildViewById(rootView, id);
      if (checkMenu == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so it is reached only when check_menu was found.
      return new VideoListItemTypeBinding((FrameLayout) rootView, checkMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

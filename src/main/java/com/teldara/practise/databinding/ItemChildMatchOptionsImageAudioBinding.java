/*
 * Wraps the item_child_match_options_image_audio layout, whose only bound view is its LinearLayout
 * root. bind looks up no child IDs.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldara.practise.R;

public final class ItemChildMatchOptionsImageAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores just the root, since no child views are bound.
   */
  private ItemChildMatchOptionsImageAudioBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMatchOptionsImageAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMatchOptionsImageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_child_match_options_image_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMatchOptionsImageAudioBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard on the argument. A null
    // rootView fails here with the message rootView instead of producing a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or this cast throws.
    return new ItemChildMatchOptionsImageAudioBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the root FrameLayout of the item_child_match_options_text_audio layout and hands it out
 * through getRoot, since this layout has no child views with ids to keep. Both inflate overloads
 * end in bind, which only checks for null and casts the root.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldara.practise.R;

public final class ItemChildMatchOptionsTextAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemChildMatchOptionsTextAudioBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMatchOptionsTextAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMatchOptionsTextAudioBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with the flag false lets the inflater build the root's layout params from the
    // parent without adding it; attaching happens below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_child_match_options_text_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMatchOptionsTextAudioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChildMatchOptionsTextAudioBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the stateful_layout_error_top layout, binding only its LinearLayout root with no child
 * views. inflate creates the root detached, adds it to parent when attachToParent is true, and
 * hands it to bind. bind rejects a null view with a NullPointerException and casts any other view
 * to LinearLayout.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.widget.R;

public final class StatefulLayoutErrorTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StatefulLayoutErrorTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatefulLayoutErrorTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatefulLayoutErrorTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout parameters here, and the addView below performs any
    // attaching.
    View root = inflater.inflate(R.layout.stateful_layout_error_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatefulLayoutErrorTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to look up, bind never consults the view's resources.
    return new StatefulLayoutErrorTopBinding((LinearLayout) rootView);
  }
}

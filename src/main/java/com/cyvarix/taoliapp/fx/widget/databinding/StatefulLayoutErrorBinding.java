/*
 * Wraps the stateful_layout_error layout, which exposes no child views, so the binding holds only
 * the LinearLayout root. inflate creates that root detached, adds it to parent on request, and
 * passes it to bind. bind checks only that the view is not null, then casts it.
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

public final class StatefulLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StatefulLayoutErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatefulLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatefulLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so bind receives the new root. attachToParent controls the
    // addView below.
    View root = inflater.inflate(R.layout.stateful_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatefulLayoutErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place, so any LinearLayout passes.
    return new StatefulLayoutErrorBinding((LinearLayout) rootView);
  }
}

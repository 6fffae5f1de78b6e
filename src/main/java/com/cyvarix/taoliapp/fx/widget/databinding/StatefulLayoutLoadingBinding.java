/*
 * Wraps the inflated stateful_layout_loading layout, whose root must be a LoadingView, in a
 * ViewBinding. The one-argument inflate passes a null parent to the three-argument form. That form
 * inflates the layout unattached, adds it to the parent only when attachToParent is true, and then
 * passes the root to bind, which casts it and builds the binding.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.widget.R;
import com.cyvarix.taoliapp.fx.widget.stateful.LoadingView;

public final class StatefulLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  private StatefulLayoutLoadingBinding(@NonNull LoadingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatefulLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatefulLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that layout params are resolved against it
    // without attaching. A true attachToParent therefore needs a non-null parent, since the view
    // is added on the next line.
    View root = inflater.inflate(R.layout.stateful_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatefulLayoutLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LoadingView fails here with ClassCastException.
    return new StatefulLayoutLoadingBinding((LoadingView) rootView);
  }
}

/*
 * Binds the stateful_layout_loading_top layout, whose root view must be a LoadingViewTop, and
 * exposes that root through getRoot. Inflation always happens detached. When attachToParent is
 * true, the view is then added to the given parent by hand. Both inflate overloads end in bind,
 * which rejects a null view and casts it to build the binding.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.fx.widget.R;
import com.cyvarix.taoliapp.fx.widget.stateful.LoadingViewTop;

public final class StatefulLayoutLoadingTopBinding implements ViewBinding {
  @NonNull
  private final LoadingViewTop rootView;

  private StatefulLayoutLoadingTopBinding(@NonNull LoadingViewTop rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadingViewTop getRoot() {
    return rootView;
  }

  @NonNull
  public static StatefulLayoutLoadingTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatefulLayoutLoadingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout params while
    // letting the caller choose whether to attach; a null parent with attachToParent true would
    // fail at addView.
    View root = inflater.inflate(R.layout.stateful_layout_loading_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatefulLayoutLoadingTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    return new StatefulLayoutLoadingTopBinding((LoadingViewTop) rootView);
  }
}

/*
 * Wraps the layout_loading_top layout, whose single required child is a LoadingView with id
 * loadingView. inflate adds the layout's views to the caller's parent and binds against that
 * parent. bind can also be called alone on any view that already contains the child, and throws a
 * NullPointerException with the resource name when it does not.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.R;
import com.cyvarix.taoliapp.fx.widget.stateful.LoadingView;

public final class LayoutLoadingTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingView loadingView;

  private LayoutLoadingTopBinding(@NonNull View rootView, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views go into parent directly, so getRoot later returns parent.
    inflater.inflate(R.layout.layout_loading_top, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoadingTopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, and a null result means the child is missing.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new LayoutLoadingTopBinding(rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

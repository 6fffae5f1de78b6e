/*
 * Gives typed access to a Lottie animation view and a status TextView from the
 * layout_smart_refresh_footer layout. inflate adds the layout's views to the caller's parent and
 * runs bind on that parent. bind looks the two children up in a fixed order and stops at the first
 * one that is missing, throwing a NullPointerException named after it.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.fx.widget.R;

public final class LayoutSmartRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvStatus;

  private LayoutSmartRefreshFooterBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent receives the inflated views and serves as the binding's root.
    inflater.inflate(R.layout.layout_smart_refresh_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSmartRefreshFooterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // id is overwritten before each lookup. If lottieView is found but tvStatus is not, id still
      // holds R.id.tvStatus at the break, and the error names tvStatus.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutSmartRefreshFooterBinding(rootView, lottieView, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects three views of the layout_smart_refresh_header layout: a LoadingView held in the field
 * lottieView, a LottieAnimationView in lottieViewV1 and a status TextView. inflate adds the layout
 * to the caller's parent and then binds the parent. bind checks the children in the order
 * lottieView, lottieViewV1, tvStatus and throws a NullPointerException for the first one it cannot
 * find, so later ones are not looked up.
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
import com.cyvarix.taoliapp.fx.widget.stateful.LoadingView;

public final class LayoutSmartRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingView lottieView;

  @NonNull
  public final LottieAnimationView lottieViewV1;

  @NonNull
  public final TextView tvStatus;

  private LayoutSmartRefreshHeaderBinding(@NonNull View rootView,
      @NonNull LoadingView lottieView, @NonNull LottieAnimationView lottieViewV1,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.lottieViewV1 = lottieViewV1;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Since the views join parent, bind is given parent and getRoot returns it.
    inflater.inflate(R.layout.layout_smart_refresh_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSmartRefreshHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.lottieView;
      // The id lottieView resolves to a LoadingView here, not to a Lottie animation view.
      LoadingView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottieViewV1;
      LottieAnimationView lottieViewV1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewV1 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayoutSmartRefreshHeaderBinding(rootView, lottieView, lottieViewV1, tvStatus);
    }
    // For example, if both animation views exist but tvStatus does not, id is R.id.tvStatus and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the analytics_dialog_loading layout: four ImageViews, the
 * root LinearLayout, and a RelativeLayout. inflate inflates the layout without attaching it, adds
 * it to the parent when asked, then calls bind. bind finds each required child by id and returns a
 * new binding, or throws NullPointerException naming the first id it could not find. The root view
 * must be a LinearLayout, and it fills two fields: rootView and sensorsAnalyticsLoading.
 */
package com.cyvarix.taoliapp.feat.anlytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.feat.anlytics.R;

public final class AnalyticsDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingImage1;

  @NonNull
  public final ImageView loadingImage2;

  @NonNull
  public final ImageView loadingImage3;

  @NonNull
  public final ImageView loadingImage4;

  @NonNull
  public final LinearLayout sensorsAnalyticsLoading;

  @NonNull
  public final RelativeLayout sensorsAnalyticsRotateLayout;

  private AnalyticsDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingImage1, @NonNull ImageView loadingImage2,
      @NonNull ImageView loadingImage3, @NonNull ImageView loadingImage4,
      @NonNull LinearLayout sensorsAnalyticsLoading,
      @NonNull RelativeLayout sensorsAnalyticsRotateLayout) {
    this.rootView = rootView;
    this.loadingImage1 = loadingImage1;
    this.loadingImage2 = loadingImage2;
    this.loadingImage3 = loadingImage3;
    this.loadingImage4 = loadingImage4;
    this.sensorsAnalyticsLoading = sensorsAnalyticsLoading;
    this.sensorsAnalyticsRotateLayout = sensorsAnalyticsRotateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticsDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticsDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches with addView afterwards; parent only supplies layout params here.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.analytics_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticsDialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block can report it.
    missingId: {
      id = R.id.loading_image1;
      ImageView loadingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage1 == null) {
        break missingId;
      }

      id = R.id.loading_image2;
      ImageView loadingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage2 == null) {
        break missingId;
      }

      id = R.id.loading_image3;
      ImageView loadingImage3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage3 == null) {
        break missingId;
      }

      id = R.id.loading_image4;
      ImageView loadingImage4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage4 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout sensorsAnalyticsLoading = (LinearLayout) rootView;

      id = R.id.sensors_analytics_rotate_layout;
      RelativeLayout sensorsAnalyticsRotateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensorsAnalyticsRotateLayout == null) {
        break missingId;
      }

      return new AnalyticsDialogLoadingBinding((LinearLayout) rootView, loadingImage1,
          loadingImage2, loadingImage3, loadingImage4, sensorsAnalyticsLoading,
          sensorsAnalyticsRotateLayout);
    }
    // getResourceName gives the full package:type/name form of the id, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

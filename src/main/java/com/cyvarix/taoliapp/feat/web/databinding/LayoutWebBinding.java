/*
 * Binds the layout_web views, a progress indicator, a StatefulView and an IxrotorWebView, into
 * typed fields. Unlike the other bindings, inflate adds the layout's views straight into the given
 * parent and binds that parent itself, so getRoot returns the parent rather than a newly created
 * view.
 */
package com.cyvarix.taoliapp.feat.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.feat.web.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebView;
import com.cyvarix.taoliapp.fx.widget.StatefulView;

import java.util.Objects;

public final class LayoutWebBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final StatefulView statefulView;

  @NonNull
  public final IxrotorWebView webView;

  private LayoutWebBinding(@NonNull View rootView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull StatefulView statefulView,
      @NonNull IxrotorWebView webView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.statefulView = statefulView;
    this.webView = webView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated directly into it. A null parent fails here
    // with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_web, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    int id;
    // Views are checked in the order progressIndicator, statefulView, webView, and the first one
    // missing stops the search. For example, if statefulView is absent, id holds R.id.statefulView
    // and the exception names that resource.
    missingId: {
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      id = R.id.webView;
      IxrotorWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is kept as a plain View, so a parent of any view type can be bound.
      return new LayoutWebBinding(rootView, progressIndicator, statefulView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

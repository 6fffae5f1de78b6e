/*
 * Binds the home_activity layout, a FrameLayout root holding two FrameLayout containers,
 * extraIxroTorContainer and homeIxroTorContainer. inflate creates the layout and calls bind, which
 * looks the two containers up in that order and throws naming the first one it does not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout extraIxroTorContainer;

  @NonNull
  public final FrameLayout homeIxroTorContainer;

  private HomeActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout extraIxroTorContainer, @NonNull FrameLayout homeIxroTorContainer) {
    this.rootView = rootView;
    this.extraIxroTorContainer = extraIxroTorContainer;
    this.homeIxroTorContainer = homeIxroTorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attachment happens only through addView
    // below.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id on the container that was not found and skips the
    // constructor.
    missingId: {
      id = R.id.extraIxroTorContainer;
      FrameLayout extraIxroTorContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraIxroTorContainer == null) {
        break missingId;
      }

      id = R.id.homeIxroTorContainer;
      FrameLayout homeIxroTorContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeIxroTorContainer == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to FrameLayout, so the layout root must
      // be one.
      return new HomeActivityBinding((FrameLayout) rootView, extraIxroTorContainer,
          homeIxroTorContainer);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

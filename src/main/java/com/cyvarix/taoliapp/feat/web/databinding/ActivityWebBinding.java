/*
 * Holds typed references into the activity_web layout. inflate builds the view tree, and bind
 * looks up the required IxrotorWebLayout child by id, then wraps it with the root FrameLayout.
 */
package com.cyvarix.taoliapp.feat.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.feat.web.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IxrotorWebLayout ixrotorWebLayout;

  private ActivityWebBinding(@NonNull FrameLayout rootView,
      @NonNull IxrotorWebLayout ixrotorWebLayout) {
    this.rootView = rootView;
    this.ixrotorWebLayout = ixrotorWebLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass.
    int id;
    // id records the lookup being tried, so breaking out of the block lets the exception name the
    // exact resource that was missing.
    missingId: {
      id = R.id.ixrotorWebLayout;
      IxrotorWebLayout ixrotorWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorWebLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityWebBinding((FrameLayout) rootView, ixrotorWebLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the listen carefully layout, whose FrameLayout root holds one required
 * FragmentContainerView. inflate creates the tree and passes it to bind. bind finds the container
 * by id and either returns the holder or throws a NullPointerException naming the missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityListenCarefullyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView ixroTorListenCarefullyFl;

  /**
   * Private: a holder is only built by bind once the container view is known to exist.
   */
  private ActivityListenCarefullyBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView ixroTorListenCarefullyFl) {
    this.rootView = rootView;
    this.ixroTorListenCarefullyFl = ixroTorListenCarefullyFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenCarefullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenCarefullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. It is attached afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_listen_carefully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenCarefullyBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with its id still set.
    int id;
    missingId: {
      id = R.id.ixroTorListenCarefullyFl;
      FragmentContainerView ixroTorListenCarefullyFl = ViewBindings.findChildViewById(rootView, id);
      if (ixroTorListenCarefullyFl == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even though the container
      // was found.
      return new ActivityListenCarefullyBinding((FrameLayout) rootView, ixroTorListenCarefullyFl);
    }
    // With a single lookup, id can only be R.id.ixroTorListenCarefullyFl at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

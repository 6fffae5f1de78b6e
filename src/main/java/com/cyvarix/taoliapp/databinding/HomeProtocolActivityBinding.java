/*
 * Binds the home_protocol_activity layout, a FrameLayout root with three TextViews, to public
 * fields. Both inflate overloads create the tree and pass it to bind. bind resolves agree,
 * disagree and protocol in that order and constructs the object only when all three exist.
 * Otherwise it throws with the resource name of the first missing one.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class HomeProtocolActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final TextView protocol;

  private HomeProtocolActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView agree,
      @NonNull TextView disagree, @NonNull TextView protocol) {
    this.rootView = rootView;
    this.agree = agree;
    this.disagree = disagree;
    this.protocol = protocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProtocolActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProtocolActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a non-null parent is required when it
    // is true.
    View root = inflater.inflate(R.layout.home_protocol_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProtocolActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if disagree is missing, agree is found, id
    // becomes R.id.disagree, the break fires, and the protocol lookup is skipped.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must also be a FrameLayout, or the
      // cast throws ClassCastException.
      return new HomeProtocolActivityBinding((FrameLayout) rootView, agree, disagree, protocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

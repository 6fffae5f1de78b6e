/*
 * Binds the activity_protocol layout. inflate builds the tree and passes its root to bind, which
 * finds three TextViews, agree, disagree and protocol, in that order, and stores them with the
 * FrameLayout root. The first one not found is named in a NullPointerException, and the lookups
 * after it are skipped.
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

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final TextView protocol;

  private ActivityProtocolBinding(@NonNull FrameLayout rootView, @NonNull TextView agree,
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
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root and not parent; parent only
    // sets up layout params.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label lets each failed lookup jump past the constructor with id still set. If agree and
    // protocol are both missing, only agree is reported, since it is checked first.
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

      // The root is cast to FrameLayout only once all three children exist; another root type
      // throws a ClassCastException.
      return new ActivityProtocolBinding((FrameLayout) rootView, agree, disagree, protocol);
    }
    // getResourceName maps the failing id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the stateful_layout_empty_top layout, a LinearLayout root with an ImageView icon and a
 * TextView message. inflate builds that root without attaching it, adds it to parent only when
 * attachToParent is true, and hands it to bind. bind resolves icon first and message second,
 * throwing a NullPointerException with the resource name of whichever lookup failed.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.R;

public final class StatefulLayoutEmptyTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private StatefulLayoutEmptyTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatefulLayoutEmptyTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent to generate its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatefulLayoutEmptyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call so that bind always receives the inflated root
    // itself rather than parent.
    View root = inflater.inflate(R.layout.stateful_layout_empty_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatefulLayoutEmptyTopBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If icon is present but message is missing, id is R.id.message at the break and the error
      // names message.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new StatefulLayoutEmptyTopBinding((LinearLayout) rootView, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

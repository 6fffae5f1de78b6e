/*
 * Binds the stateful_layout_empty layout, whose root is a LinearLayout holding an icon ImageView
 * and a message TextView. inflate creates a separate root view, optionally adds it to parent, and
 * passes that root to bind. bind finds icon, then message, and throws a NullPointerException
 * naming the first missing id.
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

public final class StatefulLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private StatefulLayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
  public static StatefulLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent generates layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatefulLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so parent only supplies layout parameters. The
    // adding happens below when attachToParent is set.
    View root = inflater.inflate(R.layout.stateful_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatefulLayoutEmptyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new StatefulLayoutEmptyBinding((LinearLayout) rootView, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

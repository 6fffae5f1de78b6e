/*
 * Binds the live_limit_activity layout, exposing two image views and a text view from under a
 * ConstraintLayout root. inflate creates the layout and hands it to bind. bind checks the three
 * IDs in turn and throws on the first one that cannot be found.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LiveLimitActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView limitBack;

  @NonNull
  public final ImageView limitShare;

  @NonNull
  public final TextView subscribe;

  /**
   * Reachable only from bind, so every field is a view confirmed to exist.
   */
  private LiveLimitActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView limitBack, @NonNull ImageView limitShare, @NonNull TextView subscribe) {
    this.rootView = rootView;
    this.limitBack = limitBack;
    this.limitShare = limitShare;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLimitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller owns placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLimitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added afterwards, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.live_limit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLimitActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks limitBack, then limitShare, then subscribe. The first null jumps to the error path
    // with id still naming that view, for example R.id.limitShare when only the share icon is
    // missing.
    missingId: {
      id = R.id.limitBack;
      ImageView limitBack = ViewBindings.findChildViewById(rootView, id);
      if (limitBack == null) {
        break missingId;
      }

      id = R.id.limitShare;
      ImageView limitShare = ViewBindings.findChildViewById(rootView, id);
      if (limitShare == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LiveLimitActivityBinding((ConstraintLayout) rootView, limitBack, limitShare,
          subscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

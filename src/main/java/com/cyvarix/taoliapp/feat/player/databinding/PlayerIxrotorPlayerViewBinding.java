/*
 * Holds references to the root FrameLayout of the player view layout and to its four required
 * children: two placeholder views, a cover image and a loading ProgressBar. Callers inflate the
 * layout or hand an existing root to bind. bind looks up each child beneath the root and throws
 * NullPointerException naming the first one that is absent. Otherwise it builds the binding
 * through the private constructor.
 */
package com.cyvarix.taoliapp.feat.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.feat.player.R;

public final class PlayerIxrotorPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View controllerPlaceholder;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ProgressBar loading;

  /**
   * controllerPlaceholder and surfacePlaceholder are plain Views. The binding fixes only their
   * ids, not their class, so a view of any type under those ids is accepted.
   */
  @NonNull
  public final View surfacePlaceholder;

  private PlayerIxrotorPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull View controllerPlaceholder, @NonNull ImageView cover, @NonNull ProgressBar loading,
      @NonNull View surfacePlaceholder) {
    this.rootView = rootView;
    this.controllerPlaceholder = controllerPlaceholder;
    this.cover = cover;
    this.loading = loading;
    this.surfacePlaceholder = surfacePlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerIxrotorPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerIxrotorPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return the layout root. A non-null parent still
    // provides that root's LayoutParams.
    View root = inflater.inflate(R.layout.player_ixrotor_player_view, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException. If bind then fails, the root remains attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerIxrotorPlayerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.controllerPlaceholder;
      View controllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (controllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.loading;
      // Unlike progressBar in the portrait controller binding, this field is a real
      // android.widget.ProgressBar.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.surfacePlaceholder;
      View surfacePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (surfacePlaceholder == null) {
        break missingId;
      }

      // The cast to FrameLayout comes only after all four lookups. A root of the wrong class that
      // contains every child therefore surfaces as ClassCastException, not as the missing-view
      // error.
      return new PlayerIxrotorPlayerViewBinding((FrameLayout) rootView, controllerPlaceholder, cover,
          loading, surfacePlaceholder);
    }
    // Example: if cover and loading are both absent, id still holds cover's id because the search
    // stopped there, so only cover is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

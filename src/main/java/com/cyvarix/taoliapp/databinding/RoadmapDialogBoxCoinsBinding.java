/*
 * Holds typed references to the roadmap_dialog_box_coins layout: a FrameLayout root and five
 * required child views. inflate creates the tree and passes its root to bind. bind finds each view
 * by id in order and returns a holder only if all are present. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.anim.frame.FrameAnimView;

public final class RoadmapDialogBoxCoinsBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so a tree whose root is another type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameAnimView anim;

  /**
   * A ConstraintLayout Group whose visibility is applied to every view it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvGet;

  private RoadmapDialogBoxCoinsBinding(@NonNull FrameLayout rootView, @NonNull FrameAnimView anim,
      @NonNull Group contentGroup, @NonNull ImageView ivCoins, @NonNull TextView tvCoins,
      @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.anim = anim;
    this.contentGroup = contentGroup;
    this.ivCoins = ivCoins;
    this.tvCoins = tvCoins;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapDialogBoxCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false: no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapDialogBoxCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. addView attaches it only when
    // asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.roadmap_dialog_box_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapDialogBoxCoinsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stops at the first null, so at most one missing id is reported per call, chosen by the order
    // below.
    missingId: {
      id = R.id.anim;
      FrameAnimView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      return new RoadmapDialogBoxCoinsBinding((FrameLayout) rootView, anim, contentGroup, ivCoins,
          tvCoins, tvGet);
    }
    // For example, if anim and contentGroup are found but iv_coins is absent, id is R.id.iv_coins
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

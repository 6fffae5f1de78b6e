/*
 * Binds the user item layout: a ConstraintLayout holding an avatar, id, nickname and VIP-state
 * views, plus a Barrier. inflate builds the tree, and bind looks up the five children in field
 * order and passes them to the private constructor, which only bind calls. If any child is absent,
 * the lookup stops and bind throws an exception naming the first one missing, so a binding never
 * exists with a null field.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class VipIntroItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView userAvatar;

  /**
   * A Barrier is a ConstraintLayout helper view that only positions other views. It is still
   * required here, so removing it from the layout makes bind throw even though nothing visible
   * depends on the field.
   */
  @NonNull
  public final Barrier userEndBarrier;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView userVipState;

  private VipIntroItemUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView userAvatar, @NonNull Barrier userEndBarrier,
      @NonNull TextView userId, @NonNull TextView userNickname, @NonNull TextView userVipState) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userEndBarrier = userEndBarrier;
    this.userId = userId;
    this.userNickname = userNickname;
    this.userVipState = userVipState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root rather than the parent. Attaching happens afterwards, and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.vip_intro_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.userAvatar;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userEndBarrier;
      // findChildViewById returns its generic type, so the cast happens at this assignment. If the
      // id belongs to a view that is not a Barrier, this throws ClassCastException, not the
      // missing-view exception.
      Barrier userEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (userEndBarrier == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userNickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.userVipState;
      TextView userVipState = ViewBindings.findChildViewById(rootView, id);
      if (userVipState == null) {
        break missingId;
      }

      return new VipIntroItemUserBinding((ConstraintLayout) rootView, userAvatar, userEndBarrier,
          userId, userNickname, userVipState);
    }
    // For example, if userAvatar and userEndBarrier are found but userId is not, id still holds
    // userId's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

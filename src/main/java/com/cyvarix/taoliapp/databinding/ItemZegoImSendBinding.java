/*
 * Holds the two views of the item_zego_im_send layout, a ConstraintLayout container and an
 * AppCompatTextView, under a ConstraintLayout root. inflate hands the new tree to bind, which
 * looks up sendFl and then sendTv and throws naming the first that is missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemZegoImSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sendFl;

  @NonNull
  public final AppCompatTextView sendTv;

  private ItemZegoImSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sendFl, @NonNull AppCompatTextView sendTv) {
    this.rootView = rootView;
    this.sendFl = sendFl;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZegoImSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes cannot be turned into layout params and are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZegoImSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zego_im_send, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZegoImSendBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.sendFl;
      ConstraintLayout sendFl = ViewBindings.findChildViewById(rootView, id);
      if (sendFl == null) {
        break missingId;
      }

      id = R.id.sendTv;
      AppCompatTextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      // sendFl is a descendant of the root, never the root itself, and the root cast fails if the
      // root is not a ConstraintLayout.
      return new ItemZegoImSendBinding((ConstraintLayout) rootView, sendFl, sendTv);
    }
    // Example: if sendFl is absent, id is R.id.sendFl and sendTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

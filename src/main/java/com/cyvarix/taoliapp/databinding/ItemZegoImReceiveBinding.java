/*
 * Holds the two views of the item_zego_im_receive layout, a ConstraintLayout container and an
 * AppCompatTextView, under a ConstraintLayout root. inflate passes the new tree to bind, which
 * finds receiveFl and then receiveTv by id and throws naming the first that is absent.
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

public final class ItemZegoImReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout receiveFl;

  @NonNull
  public final AppCompatTextView receiveTv;

  private ItemZegoImReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout receiveFl, @NonNull AppCompatTextView receiveTv) {
    this.rootView = rootView;
    this.receiveFl = receiveFl;
    this.receiveTv = receiveTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZegoImReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZegoImReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zego_im_receive, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZegoImReceiveBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.receiveFl;
      ConstraintLayout receiveFl = ViewBindings.findChildViewById(rootView, id);
      if (receiveFl == null) {
        break missingId;
      }

      id = R.id.receiveTv;
      AppCompatTextView receiveTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveTv == null) {
        break missingId;
      }

      // receiveFl is found among the root's descendants, so it is a different ConstraintLayout
      // from the root passed as rootView.
      return new ItemZegoImReceiveBinding((ConstraintLayout) rootView, receiveFl, receiveTv);
    }
    // Example: a layout without receiveTv leaves id at R.id.receiveTv, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

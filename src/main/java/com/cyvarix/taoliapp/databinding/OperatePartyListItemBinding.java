/*
 * Binds operate_party_list_item, whose one required child is a ShapeableImageView, under a
 * ConstraintLayout root. Callers use inflate to create a new item or bind to wrap an existing
 * view. Either way, bind checks the single id and throws if it is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class OperatePartyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView partyCover;

  private OperatePartyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView partyCover) {
    this.rootView = rootView;
    this.partyCover = partyCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatePartyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatePartyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the item take layout params suited to that parent, while the
    // root itself is returned for bind. Adding to the parent happens only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.operate_party_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatePartyListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partyCover;
      ShapeableImageView partyCover = ViewBindings.findChildViewById(rootView, id);
      if (partyCover == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, even when partyCover exists.
      return new OperatePartyListItemBinding((ConstraintLayout) rootView, partyCover);
    }
    // Only partyCover can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

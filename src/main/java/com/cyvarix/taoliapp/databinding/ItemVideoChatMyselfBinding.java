/*
 * Gives typed access to the views of the item_video_chat_myself layout, with the root doubling as
 * chatRootCl. Both inflate overloads funnel the inflated root into bind. bind resolves the three
 * child views by ID in order and stops at the first one missing. Otherwise it builds the binding
 * via the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemVideoChatMyselfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatContentTv;

  @NonNull
  public final ConstraintLayout chatRootCl;

  @NonNull
  public final View insideTagView;

  @NonNull
  public final FrameLayout tagFl;

  private ItemVideoChatMyselfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatContentTv, @NonNull ConstraintLayout chatRootCl,
      @NonNull View insideTagView, @NonNull FrameLayout tagFl) {
    this.rootView = rootView;
    this.chatContentTv = chatContentTv;
    this.chatRootCl = chatRootCl;
    this.insideTagView = insideTagView;
    this.tagFl = tagFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoChatMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChatMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. attachToParent is handled below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_chat_myself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChatMyselfBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Each null check breaks here with id left at the ID that failed.
    missingId: {
      id = R.id.chatContentTv;
      AppCompatTextView chatContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chatContentTv == null) {
        break missingId;
      }

      // No lookup: the root is reused, so this step cannot reach the error path. The cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout chatRootCl = (ConstraintLayout) rootView;

      id = R.id.insideTagView;
      View insideTagView = ViewBindings.findChildViewById(rootView, id);
      if (insideTagView == null) {
        break missingId;
      }

      id = R.id.tagFl;
      FrameLayout tagFl = ViewBindings.findChildViewById(rootView, id);
      if (tagFl == null) {
        break missingId;
      }

      return new ItemVideoChatMyselfBinding((ConstraintLayout) rootView, chatContentTv, chatRootCl,
          insideTagView, tagFl);
    }
    // If tagFl alone is absent, id holds tagFl's ID when the break happens, and the message ends
    // with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

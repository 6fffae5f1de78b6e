/*
 * Gives typed access to the views of the item_video_chat_ai layout, whose root also serves as
 * chatRootCl. inflate builds the layout and passes its root to bind. bind looks up the three child
 * views by ID, throws on the first one absent and creates the binding through the private
 * constructor.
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

public final class ItemVideoChatAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatContentTv;

  /**
   * Same object as rootView, set in bind from the root, so it is never looked up and cannot be
   * missing.
   */
  @NonNull
  public final ConstraintLayout chatRootCl;

  @NonNull
  public final View insideTagView;

  @NonNull
  public final FrameLayout tagFl;

  private ItemVideoChatAiBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVideoChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so the layout root is
    // what gets bound.
    View root = inflater.inflate(R.layout.item_video_chat_ai, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoChatAiBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.chatContentTv;
      AppCompatTextView chatContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chatContentTv == null) {
        break missingId;
      }

      // Taken directly from the root rather than looked up, so this step cannot trigger the error
      // path. The cast throws ClassCastException for any non-ConstraintLayout root.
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

      return new ItemVideoChatAiBinding((ConstraintLayout) rootView, chatContentTv, chatRootCl,
          insideTagView, tagFl);
    }
    // After a break, id holds the first missing ID and is reported as package:id/entry. For
    // example, it holds insideTagView's ID when chatContentTv was found but insideTagView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

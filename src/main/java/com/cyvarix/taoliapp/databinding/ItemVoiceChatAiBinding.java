/*
 * Holds the views of the item_voice_chat_ai layout: each inflate overload builds the tree and
 * passes it to bind. bind looks up every required child by id and returns an instance whose fields
 * never change, or throws naming the first absent view. The root is stored twice, as rootView and
 * as chatRootCl, so it must be a ConstraintLayout.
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

public final class ItemVoiceChatAiBinding implements ViewBinding {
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

  private ItemVoiceChatAiBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVoiceChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching the view;
    // attaching is done just below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_voice_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChatAiBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.chatContentTv;
      AppCompatTextView chatContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chatContentTv == null) {
        break missingId;
      }

      // findChildViewById searches below the root, never the root itself, so chatRootCl comes from
      // casting the root, and that cast throws ClassCastException if the root is another type.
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

      return new ItemVoiceChatAiBinding((ConstraintLayout) rootView, chatContentTv, chatRootCl,
          insideTagView, tagFl);
    }
    // Example: if chatContentTv is found but insideTagView is not, id still holds
    // R.id.insideTagView and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

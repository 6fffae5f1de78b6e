/*
 * Holds the views of the item_voice_chat_myself layout, with the same ids and field types as the
 * AI chat item binding. inflate hands the tree to bind, which resolves each child by id in a fixed
 * order and throws on the first absent one, or else returns an instance with fixed fields.
 * chatRootCl and rootView refer to the same root ConstraintLayout.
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

public final class ItemVoiceChatMyselfBinding implements ViewBinding {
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

  private ItemVoiceChatMyselfBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVoiceChatMyselfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatMyselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_chat_myself, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChatMyselfBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.chatContentTv;
      AppCompatTextView chatContentTv = ViewBindings.findChildViewById(rootView, id);
      if (chatContentTv == null) {
        break missingId;
      }

      // The root serves as chatRootCl; findChildViewById would not match it because it only
      // searches the root's descendants.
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

      return new ItemVoiceChatMyselfBinding((ConstraintLayout) rootView, chatContentTv, chatRootCl,
          insideTagView, tagFl);
    }
    // Reached only through a break, and checks run in a fixed order. When insideTagView and tagFl
    // are both absent, id is R.id.insideTagView and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

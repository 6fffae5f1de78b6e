/*
 * Binds the dialog_verification_code layout: a FrameLayout root holding a close ImageView, a
 * RoundLinearLayout and an IxrotorWebLayout, each exposed as a field. inflate builds the tree and
 * passes it to bind; bind can also wrap a tree that already exists. bind returns an instance only
 * when all three views are found, so fields of a returned object are never null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;
import com.cyvarix.taoliapp.fx.widget.round.RoundLinearLayout;

public final class DialogVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundLinearLayout rlWebContainer;

  @NonNull
  public final IxrotorWebLayout webLayout;

  private DialogVerificationCodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundLinearLayout rlWebContainer, @NonNull IxrotorWebLayout webLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlWebContainer = rlWebContainer;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; the manual addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_close, rl_web_container, webLayout; the first null exits this block with id
    // still set to that view's ID.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_web_container;
      RoundLinearLayout rlWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlWebContainer == null) {
        break missingId;
      }

      id = R.id.webLayout;
      IxrotorWebLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type fails here with
      // ClassCastException.
      return new DialogVerificationCodeBinding((FrameLayout) rootView, ivClose, rlWebContainer,
          webLayout);
    }
    // The ID left in id is turned into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed holder for the du_float_toast layout: a LinearLayout root holding an icon ImageView and a
 * message TextView. inflate inflates the layout, attaches it only when asked, and passes the root
 * to bind. bind finds both children by id and fails with the missing id's name if either is
 * absent.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;

public final class DuFloatToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toastIconIv;

  @NonNull
  public final TextView toastMsgTv;

  private DuFloatToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView toastIconIv,
      @NonNull TextView toastMsgTv) {
    this.rootView = rootView;
    this.toastIconIv = toastIconIv;
    this.toastMsgTv = toastMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuFloatToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuFloatToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this method, not the inflater, attaches the view;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.du_float_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuFloatToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up before the message, so if both are absent the exception names
    // toastIconIv.
    missingId: {
      id = R.id.toastIconIv;
      ImageView toastIconIv = ViewBindings.findChildViewById(rootView, id);
      if (toastIconIv == null) {
        break missingId;
      }

      id = R.id.toastMsgTv;
      TextView toastMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (toastMsgTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DuFloatToastBinding((LinearLayout) rootView, toastIconIv, toastMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

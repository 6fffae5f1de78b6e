/*
 * Holds typed references to the user_certificate_obtain_dialog layout, whose root is a
 * LinearLayout. inflate creates the views and passes the root to bind. bind finds the certificate
 * image and the two text views, in that order. If any of them is absent, it throws an exception
 * naming that view's resource instead of returning a binding.
 */
package com.cyvarix.taoliapp.databinding;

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

import com.cyvarix.taoliapp.R;

public final class UserCertificateObtainDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGet;

  private UserCertificateObtainDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCertificate, @NonNull TextView tvDesc, @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.ivCertificate = ivCertificate;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCertificateObtainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCertificateObtainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that attaching stays under this method's control through
    // attachToParent.
    View root = inflater.inflate(R.layout.user_certificate_obtain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCertificateObtainDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The lookups run in the order ivCertificate, tvDesc, tvGet. For example, if only tv_get is
    // missing, the first two succeed and the thrown message names tv_get.
    missingId: {
      id = R.id.iv_certificate;
      ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // Reached only if all three views exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new UserCertificateObtainDialogBinding((LinearLayout) rootView, ivCertificate, tvDesc,
          tvGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

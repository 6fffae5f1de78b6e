/*
 * Inflates the detail layout for the first phone-binding step and binds three text views and one
 * image view found under its ConstraintLayout root. inflate passes the inflated root to bind,
 * which looks up change, desc, logo and phone in that order. It builds the binding only if each
 * one is present, and otherwise names the first missing one in the thrown exception.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class UserBindPhoneStep1DetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView phone;

  /**
   * Takes the views as bind found them and checks none of them.
   */
  private UserBindPhoneStep1DetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView change, @NonNull TextView desc, @NonNull ImageView logo,
      @NonNull TextView phone) {
    this.rootView = rootView;
    this.change = change;
    this.desc = desc;
    this.logo = logo;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBindPhoneStep1DetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindPhoneStep1DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it. Attaching, when asked,
    // happens in the next step and requires parent to be non-null.
    View root = inflater.inflate(R.layout.user_bind_phone_step1_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static UserBindPhoneStep1DetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new UserBindPhoneStep1DetailFragmentBinding((ConstraintLayout) rootView, change, desc,
          logo, phone);
    }
    // If change and desc are found but logo is not, id holds R.id.logo and the message names logo;
    // phone is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

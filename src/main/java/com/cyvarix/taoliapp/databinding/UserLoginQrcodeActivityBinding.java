/*
 * Binds the user_login_qrcode_activity layout to five typed child views under a ConstraintLayout
 * root. The inflate overloads inflate the layout, optionally add the root to a parent, and hand it
 * to bind. bind resolves desc, icon, login, name and reject in that order and constructs the
 * binding only after all five are found. Any absent view stops the search and raises a
 * NullPointerException carrying that view's resource name.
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

public final class UserLoginQrcodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reject;

  /**
   * Private and reached only from bind, so no field can hold null.
   */
  private UserLoginQrcodeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull ImageView icon, @NonNull TextView login, @NonNull TextView name,
      @NonNull TextView reject) {
    this.rootView = rootView;
    this.desc = desc;
    this.icon = icon;
    this.login = login;
    this.name = name;
    this.reject = reject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given params for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_login_qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginQrcodeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id left at the failed lookup.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      return new UserLoginQrcodeActivityBinding((ConstraintLayout) rootView, desc, icon, login,
          name, reject);
    }
    // For example, a layout lacking reject passes the first four lookups and ends here with id
    // equal to reject's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

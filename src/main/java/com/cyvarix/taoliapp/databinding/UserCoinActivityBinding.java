/*
 * Wraps the user_coin_activity layout, whose root view is itself a RecyclerView, so the binding
 * has no child fields. inflate creates the view and passes it to bind, which only checks for null
 * and casts.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class UserCoinActivityBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private UserCoinActivityBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    // getRoot is the whole binding here: the returned RecyclerView is the view to configure.
    return rootView;
  }

  @NonNull
  public static UserCoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_coin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCoinActivityBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView.
    return new UserCoinActivityBinding((RecyclerView) rootView);
  }
}

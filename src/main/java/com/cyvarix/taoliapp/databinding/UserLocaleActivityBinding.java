/*
 * Binds the user_locale_activity layout, whose LinearLayout root holds a RecyclerView and a
 * TextView, to typed fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up both children in order and fails with a NullPointerException naming the first id
 * it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class UserLocaleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocalList;

  @NonNull
  public final TextView tvDone;

  private UserLocaleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLocalList, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.rvLocalList = rvLocalList;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLocaleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLocaleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater so that the inflated root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.user_locale_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLocaleActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names this id.
      id = R.id.rv_local_list;
      RecyclerView rvLocalList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalList == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast even when both children
      // were found.
      return new UserLocaleActivityBinding((LinearLayout) rootView, rvLocalList, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

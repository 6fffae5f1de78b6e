/*
 * Binds the user_grade_item_task layout, a FrameLayout root holding three TextViews: detail, go
 * and name. inflate builds the layout and delegates to bind, which looks up the three IDs in that
 * order and throws a NullPointerException naming the first one missing. Otherwise it returns a
 * binding whose final fields point at those views.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class UserGradeItemTaskBinding implements ViewBinding {
  /**
   * A FrameLayout root. bind casts to this type, so changing the layout's root type makes bind
   * fail with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView name;

  private UserGradeItemTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView detail,
      @NonNull TextView go, @NonNull TextView name) {
    this.rootView = rootView;
    this.detail = detail;
    this.go = go;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGradeItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGradeItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_grade_item_task, parent, false);
    // A true attachToParent needs a non-null parent, which receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGradeItemTaskBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here with id left at that view's ID, so the message names
    // it.
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new UserGradeItemTaskBinding((FrameLayout) rootView, detail, go, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

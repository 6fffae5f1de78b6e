/*
 * Binds the permission_statement_dialog layout into typed fields: two text views, two plain anchor
 * views, and the root ConstraintLayout, which is also exposed as clRoot. inflate builds the view
 * tree and hands it to bind. bind looks up the four children in a fixed order and stops at the
 * first one it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class PermissionStatementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomAnchor;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final View topAnchor;

  private PermissionStatementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomAnchor, @NonNull ConstraintLayout clRoot, @NonNull TextView desc,
      @NonNull TextView name, @NonNull View topAnchor) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.clRoot = clRoot;
    this.desc = desc;
    this.name = name;
    this.topAnchor = topAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionStatementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionStatementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the root detached while still using parent for layout params. The
    // optional addView then attaches it, and bind works on the same root either way.
    View root = inflater.inflate(R.layout.permission_statement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionStatementDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    // The lookups run bottomAnchor, desc, name, topAnchor, and id is overwritten before each one.
    // After a break, id holds the ID of the first absent view. For example, if only name is
    // missing, bottomAnchor and desc succeed, id becomes R.id.name, and the exception names that
    // ID.
    missingId: {
      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of another type throws ClassCastException
      // only after bottomAnchor has been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.topAnchor;
      View topAnchor = ViewBindings.findChildViewById(rootView, id);
      if (topAnchor == null) {
        break missingId;
      }

      return new PermissionStatementDialogBinding((ConstraintLayout) rootView, bottomAnchor, clRoot,
          desc, name, topAnchor);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

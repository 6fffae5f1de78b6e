/*
 * Binds a ConstraintLayout root to one required child, normalView, which is typed only as View.
 * inflate builds the tree from R.layout.item_normal_space and hands it to bind. bind resolves the
 * child, or throws when it is missing.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemNormalSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View normalView;

  private ItemNormalSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull View normalView) {
    this.rootView = rootView;
    this.normalView = normalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_normal_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalSpaceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.normalView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The normalView id must therefore sit below the ConstraintLayout for this to
      // succeed.
      View normalView = ViewBindings.findChildViewById(rootView, id);
      if (normalView == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root view is a ConstraintLayout.
      return new ItemNormalSpaceBinding((ConstraintLayout) rootView, normalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the confirm dialog layout. inflate builds the tree from R.layout.dialog_confirm, and bind
 * resolves the title, description and two action TextViews by id before constructing the binding.
 * Any absent child ends bind with a NullPointerException naming that id, so a returned binding has
 * all four fields set.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmDesc;

  @NonNull
  public final TextView confirmNegative;

  @NonNull
  public final TextView confirmPositive;

  @NonNull
  public final TextView confirmTitle;

  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmDesc,
      @NonNull TextView confirmNegative, @NonNull TextView confirmPositive,
      @NonNull TextView confirmTitle) {
    this.rootView = rootView;
    this.confirmDesc = confirmDesc;
    this.confirmNegative = confirmNegative;
    this.confirmPositive = confirmPositive;
    this.confirmTitle = confirmTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here. Attachment happens in the next step, so the
    // returned root is never the parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in the order desc, negative, positive, title. The first missing one is
      // reported, and the ones after it are not looked up.
      id = R.id.confirmDesc;
      TextView confirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmDesc == null) {
        break missingId;
      }

      id = R.id.confirmNegative;
      TextView confirmNegative = ViewBindings.findChildViewById(rootView, id);
      if (confirmNegative == null) {
        break missingId;
      }

      id = R.id.confirmPositive;
      TextView confirmPositive = ViewBindings.findChildViewById(rootView, id);
      if (confirmPositive == null) {
        break missingId;
      }

      id = R.id.confirmTitle;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DialogConfirmBinding((ConstraintLayout) rootView, confirmDesc, confirmNegative,
          confirmPositive, confirmTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows
    // package, type and entry name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_modify_gender layout, a ConstraintLayout holding four TextViews for cancel,
 * female, male and other. The inflate overloads create the view tree and pass it to bind. bind
 * finds each child by id and throws a NullPointerException naming the first one missing, so the
 * fields are never null.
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

public final class DialogModifyGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView female;

  @NonNull
  public final TextView male;

  @NonNull
  public final TextView other;

  private DialogModifyGenderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView female, @NonNull TextView male, @NonNull TextView other) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.female = female;
    this.male = male;
    this.other = other;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is not attached anywhere, and its layout_ attributes are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so inflate returns the layout root, not the parent; the optional
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_modify_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks decides which id is reported when several are absent. If both female and
    // other are missing, only female is named.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.female;
      TextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      return new DialogModifyGenderBinding((ConstraintLayout) rootView, cancel, female, male, other);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

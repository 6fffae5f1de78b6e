/*
 * Binds the course_purchased_list_layout_empty layout, a LinearLayout root with an icon, a title
 * and a message text. The inflate overloads only create the view tree and delegate to bind. bind
 * finds icon, message and title in that order and builds the binding only if all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class CoursePurchasedListLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private CoursePurchasedListLayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePurchasedListLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout parameters; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePurchasedListLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; addView below does that only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_purchased_list_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePurchasedListLayoutEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookup order matters for the error: if both message and title are missing, message is the
    // one reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CoursePurchasedListLayoutEmptyBinding((LinearLayout) rootView, icon, message,
          title);
    }
    // Runs only after a break, turning the failed id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

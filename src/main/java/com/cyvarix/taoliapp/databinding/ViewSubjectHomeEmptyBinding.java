/*
 * Binds the view_subject_home_empty layout, a LinearLayout root holding a button, an icon and a
 * title. Either inflate overload creates the views and passes the root to bind. bind finds the
 * three children by ID in order and returns the binding only when all of them exist. The first
 * missing child is reported by resource name in a NullPointerException.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ViewSubjectHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoToCourse;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ViewSubjectHomeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoToCourse, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnGoToCourse = btnGoToCourse;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubjectHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubjectHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root. When
    // attachToParent is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_subject_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubjectHomeEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_go_to_course, icon, title and stop at the first miss. If
    // btn_go_to_course is absent, icon and title are never searched and the error names
    // btn_go_to_course.
    missingId: {
      id = R.id.btn_go_to_course;
      Button btnGoToCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCourse == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewSubjectHomeEmptyBinding((LinearLayout) rootView, btnGoToCourse, icon, title);
    }
    // Turns the ID of the missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_hsk_promote_course layout, a FrameLayout root holding a card, a RecyclerView, and
 * a group with an icon and a message. Both inflate overloads end in bind. bind finds the five
 * child views by ID in a fixed order and builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ViewHskPromoteCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView hskPromoteCourseCv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat layoutEmpty;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView rvHskPromoteCourse;

  private ViewHskPromoteCourseBinding(@NonNull FrameLayout rootView,
      @NonNull CardView hskPromoteCourseCv, @NonNull ImageView icon,
      @NonNull LinearLayoutCompat layoutEmpty, @NonNull TextView message,
      @NonNull RecyclerView rvHskPromoteCourse) {
    this.rootView = rootView;
    this.hskPromoteCourseCv = hskPromoteCourseCv;
    this.icon = icon;
    this.layoutEmpty = layoutEmpty;
    this.message = message;
    this.rvHskPromoteCourse = rvHskPromoteCourse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHskPromoteCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHskPromoteCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's root rather than the parent.
    // Attaching happens afterwards through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_hsk_promote_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHskPromoteCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, if message is missing, id holds R.id.message and rv_hsk_promote_course is never
    // searched.
    missingId: {
      id = R.id.hskPromoteCourseCv;
      CardView hskPromoteCourseCv = ViewBindings.findChildViewById(rootView, id);
      if (hskPromoteCourseCv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayoutCompat layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rv_hsk_promote_course;
      RecyclerView rvHskPromoteCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvHskPromoteCourse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewHskPromoteCourseBinding((FrameLayout) rootView, hskPromoteCourseCv, icon,
          layoutEmpty, message, rvHskPromoteCourse);
    }
    // Converts the numeric ID into its resource name, of the form package:id/entry, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

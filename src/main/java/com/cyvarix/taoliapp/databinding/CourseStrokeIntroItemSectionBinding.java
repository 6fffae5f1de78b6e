/*
 * Binds the course_stroke_intro_item_section layout, whose FrameLayout root holds one required
 * TextView with the ID name. inflate builds the view tree and hands it to bind, which finds that
 * child, throws if it is absent, and stores both views in the immutable holder.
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

public final class CourseStrokeIntroItemSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView name;

  private CourseStrokeIntroItemSectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseStrokeIntroItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeIntroItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The parent gets the view only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.course_stroke_intro_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStrokeIntroItemSectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name after the block.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new CourseStrokeIntroItemSectionBinding((FrameLayout) rootView, name);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

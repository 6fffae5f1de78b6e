/*
 * Binds the activity_oral_english_course layout: a FrameLayout root holding a FrameLayout content
 * area and an included toolbar. bind first finds fl_container, then the include's root view, and
 * wraps the include's root in IncludeTopToolbarBinding so the toolbar's views are reached through
 * inTlwlTopToolbar. If either lookup fails, it throws with the missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding;

public final class ActivityOralEnglishCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A nested binding, not a View; the toolbar's root and children are reached through it.
   */
  @NonNull
  public final IncludeTopToolbarBinding inTlwlTopToolbar;

  private ActivityOralEnglishCourseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IncludeTopToolbarBinding inTlwlTopToolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralEnglishCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralEnglishCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; parent contributes only layout params
    // until it is added below.
    View root = inflater.inflate(R.layout.activity_oral_english_course, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralEnglishCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // fl_container is checked before the toolbar, so if both are missing, fl_container is the id
      // reported.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.in_tlwl_top_toolbar;
      // Kept as a plain View because its concrete type belongs to the included layout, whose own
      // binding handles it next.
      View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind never receives null.
      IncludeTopToolbarBinding binding_inTlwlTopToolbar = IncludeTopToolbarBinding.bind(inTlwlTopToolbar);

      return new ActivityOralEnglishCourseBinding((FrameLayout) rootView, flContainer,
          binding_inTlwlTopToolbar);
    }
    // The id left by whichever step broke out becomes the readable name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

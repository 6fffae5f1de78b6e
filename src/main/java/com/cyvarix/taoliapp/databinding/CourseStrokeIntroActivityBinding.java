/*
 * Binds the course_stroke_intro_activity layout, whose FrameLayout root holds one
 * FragmentContainerView, and exposes that container as a field. inflate hands the root to bind,
 * which throws if the container cannot be found under the root.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseStrokeIntroActivityBinding implements ViewBinding {
  /**
   * Typed as FrameLayout rather than ConstraintLayout because bind casts the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView courseStrokeIntroActivityFcv;

  private CourseStrokeIntroActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView courseStrokeIntroActivityFcv) {
    this.rootView = rootView;
    this.courseStrokeIntroActivityFcv = courseStrokeIntroActivityFcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseStrokeIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always gets the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.course_stroke_intro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStrokeIntroActivityBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block, so bind throws at once when this id is not
    // found and puts the id's resource name in the message.
    int id = R.id.courseStrokeIntroActivityFcv;
    FragmentContainerView courseStrokeIntroActivityFcv = ViewBindings.findChildViewById(rootView, id);
    if (courseStrokeIntroActivityFcv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new CourseStrokeIntroActivityBinding((FrameLayout) rootView, courseStrokeIntroActivityFcv);
  }
}

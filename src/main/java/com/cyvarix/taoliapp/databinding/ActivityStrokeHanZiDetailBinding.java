/*
 * Binds the activity_stroke_han_zi_detail layout: a FrameLayout root with one required
 * FragmentContainerView child. Both inflate overloads inflate the root and pass it to bind. bind
 * finds the container by id and either returns a binding holding both views or throws, naming the
 * missing id.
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

public final class ActivityStrokeHanZiDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView courseStrokeHanZiDetailFcv;

  private ActivityStrokeHanZiDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView courseStrokeHanZiDetailFcv) {
    this.rootView = rootView;
    this.courseStrokeHanZiDetailFcv = courseStrokeHanZiDetailFcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrokeHanZiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrokeHanZiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the FrameLayout itself comes back rather than parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stroke_han_zi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrokeHanZiDetailBinding bind(@NonNull View rootView) {
    // The id is set before the lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is a child of the root rather than the root itself, so it has to be found
      // with a lookup, unlike layouts whose root is the container.
      id = R.id.courseStrokeHanZiDetailFcv;
      FragmentContainerView courseStrokeHanZiDetailFcv = ViewBindings.findChildViewById(rootView, id);
      if (courseStrokeHanZiDetailFcv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found. A root of another type
      // throws ClassCastException at this point.
      return new ActivityStrokeHanZiDetailBinding((FrameLayout) rootView,
          courseStrokeHanZiDetailFcv);
    }
    // With a single lookup, id here is always R.id.courseStrokeHanZiDetailFcv, and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

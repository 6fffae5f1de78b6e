/*
 * Wraps the activity_simple_video_play layout, whose root is itself a FragmentContainerView, so
 * that one view is exposed both through getRoot and as simpleVideoPlayFcv. Both inflate overloads
 * lead into bind, which does no child lookup and only checks for null and casts.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class ActivitySimpleVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView simpleVideoPlayFcv;

  private ActivitySimpleVideoPlayBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView simpleVideoPlayFcv) {
    this.rootView = rootView;
    this.simpleVideoPlayFcv = simpleVideoPlayFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, so bind
    // receives the container itself. Passing parent still shapes the layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_simple_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleVideoPlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and rootView are the same object. A root of any other type fails here with
    // ClassCastException instead of a missing-id message.
    FragmentContainerView simpleVideoPlayFcv = (FragmentContainerView) rootView;

    return new ActivitySimpleVideoPlayBinding((FragmentContainerView) rootView, simpleVideoPlayFcv
        );
  }
}

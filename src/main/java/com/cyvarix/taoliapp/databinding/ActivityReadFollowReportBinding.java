/*
 * Binds the activity_read_follow_report layout, whose root is itself the FragmentContainerView
 * exposed as readFollowReportFcv, so getRoot and that field return the same view. inflate builds
 * the layout and hands its root to bind, which does no child lookups and only checks the root for
 * null before casting it.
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

public final class ActivityReadFollowReportBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView readFollowReportFcv;

  private ActivityReadFollowReportBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView readFollowReportFcv) {
    this.rootView = rootView;
    this.readFollowReportFcv = readFollowReportFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadFollowReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadFollowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually below means bind always gets the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_read_follow_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadFollowReportBinding bind(@NonNull View rootView) {
    // Explicit check, because the non-null annotation is not enforced when the method runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view was inflated from a layout with a different root type.
    FragmentContainerView readFollowReportFcv = (FragmentContainerView) rootView;

    return new ActivityReadFollowReportBinding((FragmentContainerView) rootView,
        readFollowReportFcv);
  }
}

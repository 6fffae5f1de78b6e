/*
 * Wraps the activity_zego_im layout, whose root view is a FragmentContainerView that also serves
 * as zeGoImFcv. inflate forwards to bind after optional attachment, and bind only null-checks and
 * casts the root, throwing ClassCastException if the inflated root has another type.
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

/** {@link ViewBinding} for {@code activity_zego_im.xml}。 */
public final class ActivityZegoImBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same reference as rootView, not a separate child.
   */
  @NonNull
  public final FragmentContainerView zeGoImFcv;

  private ActivityZegoImBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView zeGoImFcv) {
    this.rootView = rootView;
    this.zeGoImFcv = zeGoImFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZegoImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZegoImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a given parent only shapes its layout params,
    // and the explicit addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zego_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZegoImBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView zeGoImFcv = (FragmentContainerView) rootView;

    return new ActivityZegoImBinding((FragmentContainerView) rootView, zeGoImFcv);
  }
}

/*
 * Binds the activity_listener_and_read2 layout, whose root is itself the FragmentContainerView
 * exposed as listenAndReadFcv, so getRoot and that field refer to one view. inflate builds the
 * layout and passes the root to bind; with no children to look up, bind only checks the root for
 * null and casts it.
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

public final class ActivityListenerAndRead2Binding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView listenAndReadFcv;

  private ActivityListenerAndRead2Binding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView listenAndReadFcv) {
    this.rootView = rootView;
    this.listenAndReadFcv = listenAndReadFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenerAndRead2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenerAndRead2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent; if attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_listener_and_read2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenerAndRead2Binding bind(@NonNull View rootView) {
    // Explicit check, because the annotation alone does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root of the given view is not a
    // FragmentContainerView.
    FragmentContainerView listenAndReadFcv = (FragmentContainerView) rootView;

    return new ActivityListenerAndRead2Binding((FragmentContainerView) rootView, listenAndReadFcv);
  }
}

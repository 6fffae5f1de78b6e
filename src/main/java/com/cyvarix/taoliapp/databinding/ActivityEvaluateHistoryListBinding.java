/*
 * Binds activity_evaluate_history_list, whose root is itself a FragmentContainerView, so bind does
 * no child lookup. The one view is exposed both through getRoot and as navHostFragmentContainer.
 * inflate creates the root without attaching it, adds it to parent if asked, and passes it to
 * bind.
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

public final class ActivityEvaluateHistoryListBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  private ActivityEvaluateHistoryListBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragmentContainer) {
    this.rootView = rootView;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateHistoryListBinding bind(@NonNull View rootView) {
    // Without this guard, casting a null root would simply yield null, and the binding would be
    // built holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navHostFragmentContainer and rootView are the same object. A root of any other type throws
    // ClassCastException here.
    FragmentContainerView navHostFragmentContainer = (FragmentContainerView) rootView;

    return new ActivityEvaluateHistoryListBinding((FragmentContainerView) rootView, navHostFragmentContainer);
  }
}

/*
 * Binds activity_evaluate_share, whose root view is the FragmentContainerView exposed as
 * evaluateShareContainer, so getRoot and that field return the same instance. inflate creates the
 * view without attaching it, attaches it only on request, and finishes in bind, which only casts
 * the root.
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

public final class ActivityEvaluateShareBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView evaluateShareContainer;

  private ActivityEvaluateShareBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView evaluateShareContainer) {
    this.rootView = rootView;
    this.evaluateShareContainer = evaluateShareContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate_share, parent, false);
    // The view is attached here rather than by the inflater, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateShareBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the container is the root itself. A root that is not a
    // FragmentContainerView throws ClassCastException.
    FragmentContainerView evaluateShareContainer = (FragmentContainerView) rootView;

    return new ActivityEvaluateShareBinding((FragmentContainerView) rootView, evaluateShareContainer);
  }
}

/*
 * Wraps the evaluation report layout, whose root is a single FragmentContainerView, so the root
 * and evaluateReportFragmentContainer are the same view. inflate inflates without attaching,
 * optionally adds the view to the parent, then calls bind, which only checks for null and casts.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.teldara.practise.R;

public final class ActivityEvaluateReport2Binding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView evaluateReportFragmentContainer;

  private ActivityEvaluateReport2Binding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView evaluateReportFragmentContainer) {
    this.rootView = rootView;
    this.evaluateReportFragmentContainer = evaluateReportFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateReport2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate_report2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateReport2Binding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the container field simply aliases the root view, and the cast
    // throws ClassCastException if the root is another type.
    FragmentContainerView evaluateReportFragmentContainer = (FragmentContainerView) rootView;

    return new ActivityEvaluateReport2Binding((FragmentContainerView) rootView,
        evaluateReportFragmentContainer);
  }
}

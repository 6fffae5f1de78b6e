/*
 * Wraps the fragment_evaluate_practice2 layout. Its binding exposes only the ConstraintLayout root
 * and no child fields, so bind does no id lookups at all.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldara.practise.R;

public final class FragmentEvaluatePractice2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEvaluatePractice2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluatePractice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluatePractice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluate_practice2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluatePractice2Binding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check is what rejects a null root at
    // runtime, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than ConstraintLayout throws ClassCastException here.
    return new FragmentEvaluatePractice2Binding((ConstraintLayout) rootView);
  }
}

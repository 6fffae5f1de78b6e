/*
 * Wraps the activity_translation_contrast layout, whose root view is the FragmentContainerView.
 * That single object is returned by getRoot and also stored as translationContrastFcv. bind
 * performs no id lookup: it only rejects null and casts.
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

public final class ActivityTranslationContrastBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView translationContrastFcv;

  private ActivityTranslationContrastBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView translationContrastFcv) {
    this.rootView = rootView;
    this.translationContrastFcv = translationContrastFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationContrastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root container because attach is false. If attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_translation_contrast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationContrastBinding bind(@NonNull View rootView) {
    // bind has no other failure report, so a null root is rejected up front with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at the same view. A root that is not a FragmentContainerView
    // fails with ClassCastException.
    FragmentContainerView translationContrastFcv = (FragmentContainerView) rootView;

    return new ActivityTranslationContrastBinding((FragmentContainerView) rootView,
        translationContrastFcv);
  }
}

/*
 * Binds the activity_translation_contrast_details layout, whose root view is itself a
 * FragmentContainerView, so there are no child views to look up. inflate builds the view tree and
 * passes it to bind, which casts the root and stores it twice: as the root and as the named
 * container.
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

public final class ActivityTranslationContrastDetailsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView translationContrastDetailsFcv;

  private ActivityTranslationContrastDetailsBinding(
      @NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView translationContrastDetailsFcv) {
    this.rootView = rootView;
    this.translationContrastDetailsFcv = translationContrastDetailsFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationContrastDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationContrastDetailsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only supplies layout parameters. It is added to
    // the parent below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_translation_contrast_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationContrastDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException, not with a missing-view
    // message.
    FragmentContainerView translationContrastDetailsFcv = (FragmentContainerView) rootView;

    return new ActivityTranslationContrastDetailsBinding((FragmentContainerView) rootView,
        translationContrastDetailsFcv);
  }
}

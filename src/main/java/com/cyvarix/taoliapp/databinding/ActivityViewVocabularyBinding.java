/*
 * Binds the activity_view_vocabulary layout, which consists of a single FragmentContainerView
 * acting as its root. Both inflate overloads end in bind, which casts that root and keeps it in
 * both rootView and viewVocabularyFcv.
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

public final class ActivityViewVocabularyBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView viewVocabularyFcv;

  private ActivityViewVocabularyBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView viewVocabularyFcv) {
    this.rootView = rootView;
    this.viewVocabularyFcv = viewVocabularyFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_vocabulary, parent, false);
    // This line is reached only when attachToParent is true; a null parent then throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVocabularyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, since no id lookup is done.
    FragmentContainerView viewVocabularyFcv = (FragmentContainerView) rootView;

    return new ActivityViewVocabularyBinding((FragmentContainerView) rootView,
        viewVocabularyFcv);
  }
}

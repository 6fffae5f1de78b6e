/*
 * Gives typed access to the activity_view_vocabulary_details layout, whose root is a single
 * FragmentContainerView, so the root and the one public field are the same view object. Both
 * inflate overloads end in bind, and an already inflated view can also be passed to bind directly.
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

public final class ActivityViewVocabularyDetailsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same instance as rootView, because bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final FragmentContainerView viewVocabularyDetailsFcv;

  private ActivityViewVocabularyDetailsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView viewVocabularyDetailsFcv) {
    this.rootView = rootView;
    this.viewVocabularyDetailsFcv = viewVocabularyDetailsFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVocabularyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVocabularyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_vocabulary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVocabularyDetailsBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView fails with a ClassCastException.
    FragmentContainerView viewVocabularyDetailsFcv = (FragmentContainerView) rootView;

    return new ActivityViewVocabularyDetailsBinding((FragmentContainerView) rootView,
        viewVocabularyDetailsFcv);
  }
}

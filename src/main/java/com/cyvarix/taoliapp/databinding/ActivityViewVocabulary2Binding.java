/*
 * Binds the activity_view_vocabulary2 layout, whose root is a FragmentContainerView with no other
 * views bound. inflate builds the tree and passes it to bind, which casts the root and stores it
 * as both rootView and viewVocabularyFcv2.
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

public final class ActivityViewVocabulary2Binding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView viewVocabularyFcv2;

  private ActivityViewVocabulary2Binding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView viewVocabularyFcv2) {
    this.rootView = rootView;
    this.viewVocabularyFcv2 = viewVocabularyFcv2;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVocabulary2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVocabulary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout parameters without the inflater attaching the
    // view. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_view_vocabulary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVocabulary2Binding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView viewVocabularyFcv2 = (FragmentContainerView) rootView;

    return new ActivityViewVocabulary2Binding((FragmentContainerView) rootView,
        viewVocabularyFcv2);
  }
}

/*
 * Wraps the ConstraintLayout root of the item_word_study_image layout. There are no child views to
 * look up, so bind only null-checks and casts.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class ItemWordStudyImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemWordStudyImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters; addView runs separately and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_word_study_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyImageBinding bind(@NonNull View rootView) {
    // With no IDs to resolve, this explicit check is the only guard, so a null view fails with the
    // message rootView rather than a later error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWordStudyImageBinding((ConstraintLayout) rootView);
  }
}

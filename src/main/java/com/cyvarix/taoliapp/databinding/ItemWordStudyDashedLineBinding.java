/*
 * Wraps the dashed line layout, whose root view is the whole content and has no child views to
 * look up. bind accepts any View type and keeps it as the root.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

/**
 * 虚线
 */
public final class ItemWordStudyDashedLineBinding implements ViewBinding {
  /**
   * Plain View, so the layout root may be of any view type.
   */
  @NonNull
  private final View rootView;

  private ItemWordStudyDashedLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyDashedLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyDashedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_study_dashed_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyDashedLineBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView instead of producing a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWordStudyDashedLineBinding(rootView);
  }
}

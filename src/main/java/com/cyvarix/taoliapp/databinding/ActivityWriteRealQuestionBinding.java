/*
 * Binds the activity_write_real_question layout, whose root is a FrameLayout, and exposes its
 * single FragmentContainerView child, a view that can host fragments. inflate builds the tree, and
 * bind resolves that one id or throws.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityWriteRealQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView ixroTorWriteRealQuestionFcv;

  private ActivityWriteRealQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView ixroTorWriteRealQuestionFcv) {
    this.rootView = rootView;
    this.ixroTorWriteRealQuestionFcv = ixroTorWriteRealQuestionFcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteRealQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only one required child, any failure in bind reports ixroTorWriteRealQuestionFcv.
      id = R.id.ixroTorWriteRealQuestionFcv;
      FragmentContainerView ixroTorWriteRealQuestionFcv = ViewBindings.findChildViewById(rootView, id);
      if (ixroTorWriteRealQuestionFcv == null) {
        break missingId;
      }

      // The FrameLayout cast fails with a ClassCastException if bind is given a root of another
      // type.
      return new ActivityWriteRealQuestionBinding((FrameLayout) rootView,
          ixroTorWriteRealQuestionFcv);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_hearing_real_question, a FrameLayout root holding one FragmentContainerView.
 * Unlike the history and share bindings, here the container is a child rather than the root, so
 * bind must look it up by id. If it is absent, bind throws a NullPointerException naming the id.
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

public final class ActivityHearingRealQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView ixroTorHearingRealQuestionFcv;

  private ActivityHearingRealQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView ixroTorHearingRealQuestionFcv) {
    this.rootView = rootView;
    this.ixroTorHearingRealQuestionFcv = ixroTorHearingRealQuestionFcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearingRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearingRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hearing_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearingRealQuestionBinding bind(@NonNull View rootView) {
    int id = R.id.ixroTorHearingRealQuestionFcv;
    // The lookup searches the views beneath rootView. A null result means the layout has no view
    // with this id.
    FragmentContainerView ixroTorHearingRealQuestionFcv = ViewBindings.findChildViewById(rootView, id);
    if (ixroTorHearingRealQuestionFcv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout, while the container field holds the separate child view
    // found above.
    return new ActivityHearingRealQuestionBinding((FrameLayout) rootView, ixroTorHearingRealQuestionFcv);
  }
}

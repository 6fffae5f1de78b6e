/*
 * Binds the activity_oral_real_question layout, whose FrameLayout root holds one required
 * FragmentContainerView. inflate builds the hierarchy and passes its root to bind. bind looks the
 * container up among the root's descendants and either returns a binding holding both views or
 * throws an exception that names the missing id. The root and the container are different views,
 * unlike the layouts whose root is the container itself.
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

public final class ActivityOralRealQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView ixroTorOralRealQuestionFcv;

  private ActivityOralRealQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView ixroTorOralRealQuestionFcv) {
    this.rootView = rootView;
    this.ixroTorOralRealQuestionFcv = ixroTorOralRealQuestionFcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps bind working on the layout's own root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_oral_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralRealQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With a single required view, a break here always means ixroTorOralRealQuestionFcv is missing.
    missingId: {
      id = R.id.ixroTorOralRealQuestionFcv;
      FragmentContainerView ixroTorOralRealQuestionFcv = ViewBindings.findChildViewById(rootView, id);
      if (ixroTorOralRealQuestionFcv == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other type throws ClassCastException here.
      return new ActivityOralRealQuestionBinding((FrameLayout) rootView,
          ixroTorOralRealQuestionFcv);
    }
    // getResourceName gives the readable form of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_read_real_question layout, a FrameLayout root holding one
 * FragmentContainerView, in a typed object. The inflate methods build the view tree and pass it to
 * bind. bind finds the container by id and either returns the binding or throws with the id's
 * resource name.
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

public final class ActivityReadRealQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView ixroTorReadRealQuestionFcv;

  /**
   * Reached only through bind, so both fields are non-null.
   */
  private ActivityReadRealQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView ixroTorReadRealQuestionFcv) {
    this.rootView = rootView;
    this.ixroTorReadRealQuestionFcv = ixroTorReadRealQuestionFcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned here, not the parent, because attachToRoot is false; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_read_real_question, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadRealQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The id is kept in a variable before the search so the failure branch can name it.
      id = R.id.ixroTorReadRealQuestionFcv;
      FragmentContainerView ixroTorReadRealQuestionFcv = ViewBindings.findChildViewById(rootView, id);
      if (ixroTorReadRealQuestionFcv == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException.
      return new ActivityReadRealQuestionBinding((FrameLayout) rootView, ixroTorReadRealQuestionFcv);
    }
    // getResourceName gives the package:type/name form of the id, and throws for an id it cannot
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

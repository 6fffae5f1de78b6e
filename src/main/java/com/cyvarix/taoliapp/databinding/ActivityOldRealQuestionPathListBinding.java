/*
 * Wraps the activity_old_real_question_path_list layout, a FrameLayout root with a single
 * FragmentContainerView child, in a typed object. The inflate methods create the view tree and
 * pass it to bind. bind resolves the child by id and throws with the resource name if the child is
 * absent, so a returned binding always holds both views.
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

public final class ActivityOldRealQuestionPathListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView ixroTorOldRealQuestionPathListFcv;

  /**
   * Reached only from bind, after the lookup has succeeded.
   */
  private ActivityOldRealQuestionPathListBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView ixroTorOldRealQuestionPathListFcv) {
    this.rootView = rootView;
    this.ixroTorOldRealQuestionPathListFcv = ixroTorOldRealQuestionPathListFcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldRealQuestionPathListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldRealQuestionPathListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is added to the parent manually
    // below.
    View root = inflater.inflate(R.layout.activity_old_real_question_path_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldRealQuestionPathListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Assigned before the search so that a failed lookup falls through with this id still
      // available for the message.
      id = R.id.ixroTorOldRealQuestionPathListFcv;
      FragmentContainerView ixroTorOldRealQuestionPathListFcv = ViewBindings.findChildViewById(rootView, id);
      if (ixroTorOldRealQuestionPathListFcv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityOldRealQuestionPathListBinding((FrameLayout) rootView,
          ixroTorOldRealQuestionPathListFcv);
    }
    // Converts the id to its readable resource name; an unknown id makes getResourceName throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_hsk_basis_course, a FrameLayout root holding a FrameLayout container and an
 * included top toolbar. bind finds fl_container first, then the toolbar view, which it wraps in
 * IncludeTopToolbarBinding before building the binding. The first missing id ends the process with
 * a NullPointerException naming that id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding;

public final class ActivityHskBasisCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IncludeTopToolbarBinding inTlwlTopToolbar;

  private ActivityHskBasisCourseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IncludeTopToolbarBinding inTlwlTopToolbar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHskBasisCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHskBasisCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hsk_basis_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHskBasisCourseBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The labeled block sends either failed lookup to the shared error path, with id still holding
    // the id that was missing. For example, if fl_container exists but in_tlwl_top_toolbar does
    // not, the message names in_tlwl_top_toolbar.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.in_tlwl_top_toolbar;
      // The toolbar is fetched as a plain View because its own binding class binds it next and
      // checks the views inside it.
      View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }
      IncludeTopToolbarBinding binding_inTlwlTopToolbar = IncludeTopToolbarBinding.bind(inTlwlTopToolbar);

      // flContainer is a child FrameLayout distinct from the root, unlike fl in the exercise-part
      // binding. The root cast throws ClassCastException if the top element is not a FrameLayout.
      return new ActivityHskBasisCourseBinding((FrameLayout) rootView, flContainer,
          binding_inTlwlTopToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_practice layout, where the top title bar is an included layout wrapped in its
 * own binding. bind finds the frame container, then the included view, and converts that view with
 * IncludePracticeTopTitleBinding.bind. It then finds the ViewPager2, and the constructor runs only
 * after all three steps succeed.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldara.practise.R;

public final class ActivityPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPractiseContainer;

  @NonNull
  public final IncludePracticeTopTitleBinding inTlwlTopToolbar;

  @NonNull
  public final ViewPager2 vpPractiseContainer;

  private ActivityPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPractiseContainer,
      @NonNull IncludePracticeTopTitleBinding inTlwlTopToolbar,
      @NonNull ViewPager2 vpPractiseContainer) {
    this.rootView = rootView;
    this.flPractiseContainer = flPractiseContainer;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.vpPractiseContainer = vpPractiseContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching follows only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_practise_container;
      FrameLayout flPractiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPractiseContainer == null) {
        break missingId;
      }

      id = R.id.in_tlwl_top_toolbar;
      // Looked up as a plain View, because this ID is handed to a nested binding rather than held
      // as a widget of a fixed class.
      View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }
      // Runs only once the included view was found, and before vp_practise_container is checked.
      // The public field exposes this nested binding rather than the raw view.
      IncludePracticeTopTitleBinding binding_inTlwlTopToolbar = IncludePracticeTopTitleBinding.bind(inTlwlTopToolbar);

      id = R.id.vp_practise_container;
      ViewPager2 vpPractiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpPractiseContainer == null) {
        break missingId;
      }

      return new ActivityPracticeBinding((LinearLayout) rootView, flPractiseContainer,
          binding_inTlwlTopToolbar, vpPractiseContainer);
    }
    // Example: with the included title bar missing, id holds R.id.in_tlwl_top_toolbar. The nested
    // bind and the ViewPager2 lookup never run, and the message names the include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

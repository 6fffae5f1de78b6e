/*
 * Holds typed references to the evaluation practice screen: a ConstraintLayout root with a
 * countdown FrameLayout, a practice FrameLayout, an included title bar and a LinearLayout practice
 * area. inflate always inflates without attaching, attaches by hand when asked, and passes the
 * root to bind. bind resolves the four children in declaration order and either returns a ready
 * binding or throws a NullPointerException naming the child it could not find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ActivityEvaluatePractice2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCountdownContainer;

  @NonNull
  public final FrameLayout flPractiseContainer;

  @NonNull
  public final IncludeEvaluatePracticeTopTitleBinding inTlwlTopToolbar;

  @NonNull
  public final LinearLayout llPractiseArea;

  private ActivityEvaluatePractice2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCountdownContainer, @NonNull FrameLayout flPractiseContainer,
      @NonNull IncludeEvaluatePracticeTopTitleBinding inTlwlTopToolbar,
      @NonNull LinearLayout llPractiseArea) {
    this.rootView = rootView;
    this.flCountdownContainer = flCountdownContainer;
    this.flPractiseContainer = flPractiseContainer;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.llPractiseArea = llPractiseArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluatePractice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluatePractice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the layout root; passing attachToParent true with
    // a null parent throws when addView is reached.
    View root = inflater.inflate(R.layout.activity_evaluate_practice2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluatePractice2Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out to the error path below, so at that point id
    // identifies the missing child.
    missingId: {
      id = R.id.fl_countdown_container;
      FrameLayout flCountdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCountdownContainer == null) {
        break missingId;
      }

      id = R.id.fl_practise_container;
      FrameLayout flPractiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPractiseContainer == null) {
        break missingId;
      }

      id = R.id.in_tlwl_top_toolbar;
      View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }
      // Wraps the include's root in its title-bar binding before the last lookup, so an incomplete
      // include throws from that binding instead of from here.
      IncludeEvaluatePracticeTopTitleBinding binding_inTlwlTopToolbar = IncludeEvaluatePracticeTopTitleBinding.bind(inTlwlTopToolbar);

      id = R.id.ll_practise_area;
      LinearLayout llPractiseArea = ViewBindings.findChildViewById(rootView, id);
      if (llPractiseArea == null) {
        break missingId;
      }

      return new ActivityEvaluatePractice2Binding((ConstraintLayout) rootView,
          flCountdownContainer, flPractiseContainer, binding_inTlwlTopToolbar, llPractiseArea);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the include_match_foot_view_answer layout in one object whose public final
 * fields give callers typed references. Both inflate overloads inflate the layout, add it to a
 * parent only on request, and pass the root to bind. bind looks up each child by id in a fixed
 * order and builds the object only when all are found. Otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeMatchFootViewAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to NestedScrollView, so the root is
   * always that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds a binding for the included sub-layout rather than a raw view; it is built from the view
   * found under include_ai_analysis.
   */
  @NonNull
  public final IncludeStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final RecyclerView rvViewAnswer;

  @NonNull
  public final View vBottomSpacing;

  private IncludeMatchFootViewAnswerBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeStandardAiAnalysisBinding includeAiAnalysis,
      @NonNull RecyclerView rvViewAnswer, @NonNull View vBottomSpacing) {
    this.rootView = rootView;
    this.includeAiAnalysis = includeAiAnalysis;
    this.rvViewAnswer = rvViewAnswer;
    this.vBottomSpacing = vBottomSpacing;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMatchFootViewAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMatchFootViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does the attaching. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_match_foot_view_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMatchFootViewAnswerBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // The nested binding is built before rvViewAnswer is looked up, so an exception from it ends
      // bind before the later lookups run.
      IncludeStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeStandardAiAnalysisBinding.bind(includeAiAnalysis);

      id = R.id.rvViewAnswer;
      RecyclerView rvViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvViewAnswer == null) {
        break missingId;
      }

      id = R.id.v_bottom_spacing;
      View vBottomSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpacing == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a NestedScrollView.
      return new IncludeMatchFootViewAnswerBinding((NestedScrollView) rootView,
          binding_includeAiAnalysis, rvViewAnswer, vBottomSpacing);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

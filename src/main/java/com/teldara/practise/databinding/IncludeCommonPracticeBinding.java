/*
 * Binds the include_common_practice layout to typed, final fields so callers reach its regions
 * without repeated ID lookups. Callers either inflate, which builds the view tree and can add it
 * to a parent, or pass an existing root to bind; both paths end in bind. bind resolves each
 * required child in a fixed order and wraps the two included sliding panels in their own bindings.
 * It then passes everything to the private constructor. Once built, the instance only holds these
 * references and never reassigns them.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

/**
 * Every field is non-null once an instance exists, because a missing view stops bind with an
 * exception before the constructor runs.
 */
public final class IncludeCommonPracticeBinding implements ViewBinding {
  /**
   * Returned by getRoot, and set in bind to the same object as flCommonQuestion, so the two fields
   * are one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAnsweringTipsRegion;

  /**
   * Not a child lookup: this is the root view cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout flCommonQuestion;

  @NonNull
  public final FrameLayout flCoverTipStemOptions;

  @NonNull
  public final FrameLayout flFootRegion;

  @NonNull
  public final FrameLayout flFootResultRegion;

  @NonNull
  public final FrameLayout flFootViewAnswer;

  @NonNull
  public final FrameLayout flOptionsRegion;

  @NonNull
  public final FrameLayout flPkRegion;

  /**
   * Typed as NestedScrollView despite its prefix, so code using it gets scrolling behaviour, not a
   * FrameLayout.
   */
  @NonNull
  public final NestedScrollView flStemRegion;

  /**
   * Holds the binding of an included layout rather than its root view, so the panel's children are
   * reached through this object.
   */
  @NonNull
  public final ViewPracticeSlidingPanelBinding includeFullScreenPracticeSlidingPanel;

  /**
   * A second, separate instance of the same panel binding type, resolved from a different ID than
   * the full-screen one.
   */
  @NonNull
  public final ViewPracticeSlidingPanelBinding includePracticeSlidingPanel;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final View vKeyboardSpacing;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private IncludeCommonPracticeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAnsweringTipsRegion, @NonNull FrameLayout flCommonQuestion,
      @NonNull FrameLayout flCoverTipStemOptions, @NonNull FrameLayout flFootRegion,
      @NonNull FrameLayout flFootResultRegion, @NonNull FrameLayout flFootViewAnswer,
      @NonNull FrameLayout flOptionsRegion, @NonNull FrameLayout flPkRegion,
      @NonNull NestedScrollView flStemRegion,
      @NonNull ViewPracticeSlidingPanelBinding includeFullScreenPracticeSlidingPanel,
      @NonNull ViewPracticeSlidingPanelBinding includePracticeSlidingPanel,
      @NonNull LinearLayout llBottomView, @NonNull View vKeyboardSpacing) {
    this.rootView = rootView;
    this.flAnsweringTipsRegion = flAnsweringTipsRegion;
    this.flCommonQuestion = flCommonQuestion;
    this.flCoverTipStemOptions = flCoverTipStemOptions;
    this.flFootRegion = flFootRegion;
    this.flFootResultRegion = flFootResultRegion;
    this.flFootViewAnswer = flFootViewAnswer;
    this.flOptionsRegion = flOptionsRegion;
    this.flPkRegion = flPkRegion;
    this.flStemRegion = flStemRegion;
    this.includeFullScreenPracticeSlidingPanel = includeFullScreenPracticeSlidingPanel;
    this.includePracticeSlidingPanel = includePracticeSlidingPanel;
    this.llBottomView = llBottomView;
    this.vKeyboardSpacing = vKeyboardSpacing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's own
   * layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static IncludeCommonPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams from it without
    // attaching; attaching inside inflate would make it return the parent rather than the new
    // root.
    View root = inflater.inflate(R.layout.include_common_practice, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonPracticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break jumps past the return to the throw, with id still holding the last ID that was
    // tried.
    missingId: {
      id = R.id.fl_answering_tips_region;
      FrameLayout flAnsweringTipsRegion = ViewBindings.findChildViewById(rootView, id);
      if (flAnsweringTipsRegion == null) {
        break missingId;
      }

      // Taken from rootView itself, so a root that is not a FrameLayout throws ClassCastException
      // here, before any later lookup runs.
      FrameLayout flCommonQuestion = (FrameLayout) rootView;

      id = R.id.fl_cover_tip_stem_options;
      FrameLayout flCoverTipStemOptions = ViewBindings.findChildViewById(rootView, id);
      if (flCoverTipStemOptions == null) {
        break missingId;
      }

      id = R.id.fl_foot_region;
      FrameLayout flFootRegion = ViewBindings.findChildViewById(rootView, id);
      if (flFootRegion == null) {
        break missingId;
      }

      id = R.id.fl_foot_result_region;
      FrameLayout flFootResultRegion = ViewBindings.findChildViewById(rootView, id);
      if (flFootResultRegion == null) {
        break missingId;
      }

      id = R.id.fl_foot_view_answer;
      FrameLayout flFootViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flFootViewAnswer == null) {
        break missingId;
      }

      id = R.id.fl_options_region;
      FrameLayout flOptionsRegion = ViewBindings.findChildViewById(rootView, id);
      if (flOptionsRegion == null) {
        break missingId;
      }

      id = R.id.fl_pk_region;
      FrameLayout flPkRegion = ViewBindings.findChildViewById(rootView, id);
      if (flPkRegion == null) {
        break missingId;
      }

      id = R.id.fl_stem_region;
      // The result is cast to NestedScrollView on assignment, so a view of another type under this
      // ID throws ClassCastException instead of reaching the missing-view path.
      NestedScrollView flStemRegion = ViewBindings.findChildViewById(rootView, id);
      if (flStemRegion == null) {
        break missingId;
      }

      id = R.id.include_full_screen_practice_sliding_panel;
      View includeFullScreenPracticeSlidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (includeFullScreenPracticeSlidingPanel == null) {
        break missingId;
      }
      // The found view is passed to the panel binding's own bind, so this object keeps that nested
      // binding, not the raw view.
      ViewPracticeSlidingPanelBinding binding_includeFullScreenPracticeSlidingPanel = ViewPracticeSlidingPanelBinding.bind(includeFullScreenPracticeSlidingPanel);

      id = R.id.include_practice_sliding_panel;
      View includePracticeSlidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (includePracticeSlidingPanel == null) {
        break missingId;
      }
      // Same wrapping as the full-screen panel, done only after that panel was found and bound.
      ViewPracticeSlidingPanelBinding binding_includePracticeSlidingPanel = ViewPracticeSlidingPanelBinding.bind(includePracticeSlidingPanel);

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.v_keyboard_spacing;
      View vKeyboardSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vKeyboardSpacing == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new IncludeCommonPracticeBinding((FrameLayout) rootView, flAnsweringTipsRegion,
          flCommonQuestion, flCoverTipStemOptions, flFootRegion, flFootResultRegion, flFootViewAnswer,
          flOptionsRegion, flPkRegion, flStemRegion, binding_includeFullScreenPracticeSlidingPanel,
          binding_includePracticeSlidingPanel, llBottomView, vKeyboardSpacing);
    }
    // Example: if only fl_foot_region is absent, the first lookups pass, id equals
    // R.id.fl_foot_region, and the message ends with its full name in the form
    // package:id/fl_foot_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

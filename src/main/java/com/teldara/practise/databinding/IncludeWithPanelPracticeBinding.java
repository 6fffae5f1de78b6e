/*
 * Gives typed, non-null access to the views of the include_with_panel_practice layout, so callers
 * use fields instead of repeated lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each required child by id in a fixed order and binds the two
 * included sliding panels through ViewPracticeSlidingPanelBinding. It then hands everything to the
 * private constructor. If a child is absent, bind stops and throws a NullPointerException naming
 * the first missing id, so a binding either holds every view or is never created.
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

public final class IncludeWithPanelPracticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFatherAnsweringTipsRegion;

  @NonNull
  public final FrameLayout flFatherFootRegion;

  @NonNull
  public final FrameLayout flFatherFootResultRegion;

  @NonNull
  public final FrameLayout flFatherFootViewAnswer;

  @NonNull
  public final FrameLayout flFatherOptionsRegion;

  @NonNull
  public final NestedScrollView flFatherStemRegion;

  /**
   * This field is not looked up by id. bind fills it with the root view itself, so it is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout flWithPanelQuestion;

  /**
   * This is one of two bindings of the same included layout type. This one and
   * includePracticeSlidingPanel are separate objects, each bound to its own included subtree.
   */
  @NonNull
  public final ViewPracticeSlidingPanelBinding includeFullScreenPracticeSlidingPanel;

  @NonNull
  public final ViewPracticeSlidingPanelBinding includePracticeSlidingPanel;

  @NonNull
  public final LinearLayout llFatherBottomView;

  @NonNull
  public final LinearLayout llFatherTopView;

  @NonNull
  public final View vKeyboardSpacing;

  private IncludeWithPanelPracticeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFatherAnsweringTipsRegion,
      @NonNull FrameLayout flFatherFootRegion, @NonNull FrameLayout flFatherFootResultRegion,
      @NonNull FrameLayout flFatherFootViewAnswer, @NonNull FrameLayout flFatherOptionsRegion,
      @NonNull NestedScrollView flFatherStemRegion, @NonNull FrameLayout flWithPanelQuestion,
      @NonNull ViewPracticeSlidingPanelBinding includeFullScreenPracticeSlidingPanel,
      @NonNull ViewPracticeSlidingPanelBinding includePracticeSlidingPanel,
      @NonNull LinearLayout llFatherBottomView, @NonNull LinearLayout llFatherTopView,
      @NonNull View vKeyboardSpacing) {
    this.rootView = rootView;
    this.flFatherAnsweringTipsRegion = flFatherAnsweringTipsRegion;
    this.flFatherFootRegion = flFatherFootRegion;
    this.flFatherFootResultRegion = flFatherFootResultRegion;
    this.flFatherFootViewAnswer = flFatherFootViewAnswer;
    this.flFatherOptionsRegion = flFatherOptionsRegion;
    this.flFatherStemRegion = flFatherStemRegion;
    this.flWithPanelQuestion = flWithPanelQuestion;
    this.includeFullScreenPracticeSlidingPanel = includeFullScreenPracticeSlidingPanel;
    this.includePracticeSlidingPanel = includePracticeSlidingPanel;
    this.llFatherBottomView = llFatherBottomView;
    this.llFatherTopView = llFatherTopView;
    this.vKeyboardSpacing = vKeyboardSpacing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. Same as inflate(inflater, null, false).
   */
  @NonNull
  public static IncludeWithPanelPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWithPanelPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, so inflate returns the
    // layout root rather than the parent, and bind searches the right view. When attachToParent is
    // true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.include_with_panel_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWithPanelPracticeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id, looks the view up, and breaks on null, so only the first missing view in
    // this order is reported. For example, with fl_father_answering_tips_region present and
    // fl_father_foot_region absent, the second check breaks with id set to
    // R.id.fl_father_foot_region, and no later view is searched.
    missingId: {
      id = R.id.fl_father_answering_tips_region;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException here rather than failing the null check.
      FrameLayout flFatherAnsweringTipsRegion = ViewBindings.findChildViewById(rootView, id);
      if (flFatherAnsweringTipsRegion == null) {
        break missingId;
      }

      id = R.id.fl_father_foot_region;
      FrameLayout flFatherFootRegion = ViewBindings.findChildViewById(rootView, id);
      if (flFatherFootRegion == null) {
        break missingId;
      }

      id = R.id.fl_father_foot_result_region;
      FrameLayout flFatherFootResultRegion = ViewBindings.findChildViewById(rootView, id);
      if (flFatherFootResultRegion == null) {
        break missingId;
      }

      id = R.id.fl_father_foot_view_answer;
      FrameLayout flFatherFootViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flFatherFootViewAnswer == null) {
        break missingId;
      }

      id = R.id.fl_father_options_region;
      FrameLayout flFatherOptionsRegion = ViewBindings.findChildViewById(rootView, id);
      if (flFatherOptionsRegion == null) {
        break missingId;
      }

      id = R.id.fl_father_stem_region;
      NestedScrollView flFatherStemRegion = ViewBindings.findChildViewById(rootView, id);
      if (flFatherStemRegion == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException before any
      // later lookup runs.
      FrameLayout flWithPanelQuestion = (FrameLayout) rootView;

      id = R.id.include_full_screen_practice_sliding_panel;
      // The included layout is found as a plain View and then handed to the nested binding's bind,
      // which runs before the remaining lookups here. Any exception it throws propagates out of
      // this method.
      View includeFullScreenPracticeSlidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (includeFullScreenPracticeSlidingPanel == null) {
        break missingId;
      }
      ViewPracticeSlidingPanelBinding binding_includeFullScreenPracticeSlidingPanel = ViewPracticeSlidingPanelBinding.bind(includeFullScreenPracticeSlidingPanel);

      id = R.id.include_practice_sliding_panel;
      View includePracticeSlidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (includePracticeSlidingPanel == null) {
        break missingId;
      }
      ViewPracticeSlidingPanelBinding binding_includePracticeSlidingPanel = ViewPracticeSlidingPanelBinding.bind(includePracticeSlidingPanel);

      id = R.id.ll_father_bottom_view;
      LinearLayout llFatherBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llFatherBottomView == null) {
        break missingId;
      }

      id = R.id.ll_father_top_view;
      LinearLayout llFatherTopView = ViewBindings.findChildViewById(rootView, id);
      if (llFatherTopView == null) {
        break missingId;
      }

      id = R.id.v_keyboard_spacing;
      View vKeyboardSpacing = ViewBindings.findChildViewById(rootView, id);
      if (vKeyboardSpacing == null) {
        break missingId;
      }

      return new IncludeWithPanelPracticeBinding((FrameLayout) rootView,
          flFatherAnsweringTipsRegion, flFatherFootRegion, flFatherFootResultRegion,
          flFatherFootViewAnswer, flFatherOptionsRegion, flFatherStemRegion, flWithPanelQuestion,
          binding_includeFullScreenPracticeSlidingPanel, binding_includePracticeSlidingPanel,
          llFatherBottomView, llFatherTopView, vKeyboardSpacing);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

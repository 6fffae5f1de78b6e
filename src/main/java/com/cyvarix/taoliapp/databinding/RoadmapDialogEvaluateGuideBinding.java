/*
 * Gives typed access to the nine required views of the evaluate-guide dialog layout, which sit
 * under a FrameLayout root. Either inflate overload creates the tree from the layout resource and
 * delegates to bind. bind finds each child by id in turn and builds the binding only when all nine
 * are present; otherwise it throws, naming the first absent id. The background and foreground
 * fields are plain Views and are looked up the same way as the rest.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Instances exist only through bind, since the constructor is private, so the field set always
 * matches a fully resolved layout.
 */
public final class RoadmapDialogEvaluateGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names mirror the ids that bind searches for; for example, evaluateGuidCoin is found
   * under R.id.evaluateGuidCoin.
   */
  @NonNull
  public final TextView evaluateGuidCoin;

  @NonNull
  public final TextView evaluateGuidCoinDes;

  @NonNull
  public final TextView evaluateGuidSkip;

  @NonNull
  public final TextView evaluateGuidStart;

  @NonNull
  public final View evaluateGuideBg;

  @NonNull
  public final TextView evaluateGuideDesc;

  @NonNull
  public final View evaluateGuideFg;

  @NonNull
  public final ImageView evaluateGuideLogo;

  @NonNull
  public final TextView evaluateGuideTitle;

  private RoadmapDialogEvaluateGuideBinding(@NonNull FrameLayout rootView,
      @NonNull TextView evaluateGuidCoin, @NonNull TextView evaluateGuidCoinDes,
      @NonNull TextView evaluateGuidSkip, @NonNull TextView evaluateGuidStart,
      @NonNull View evaluateGuideBg, @NonNull TextView evaluateGuideDesc,
      @NonNull View evaluateGuideFg, @NonNull ImageView evaluateGuideLogo,
      @NonNull TextView evaluateGuideTitle) {
    this.rootView = rootView;
    this.evaluateGuidCoin = evaluateGuidCoin;
    this.evaluateGuidCoinDes = evaluateGuidCoinDes;
    this.evaluateGuidSkip = evaluateGuidSkip;
    this.evaluateGuidStart = evaluateGuidStart;
    this.evaluateGuideBg = evaluateGuideBg;
    this.evaluateGuideDesc = evaluateGuideDesc;
    this.evaluateGuideFg = evaluateGuideFg;
    this.evaluateGuideLogo = evaluateGuideLogo;
    this.evaluateGuideTitle = evaluateGuideTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapDialogEvaluateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only provides layout params. The explicit
   * addView then attaches when requested, and the new root is bound either way.
   */
  @NonNull
  public static RoadmapDialogEvaluateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roadmap_dialog_evaluate_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapDialogEvaluateGuideBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Checks go in field order. If evaluateGuidSkip and evaluateGuideLogo are both missing, the
    // break happens at evaluateGuidSkip and the logo is never looked up.
    missingId: {
      id = R.id.evaluateGuidCoin;
      TextView evaluateGuidCoin = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGuidCoin == null) {
        break missingId;
      }

      id = R.id.evaluateGuidCoinDes;
      TextView evaluateGuidCoinDes = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGuidCoinDes == null) {
        break missingId;
      }

      id = R.id.evaluateGuidSkip;
      TextView evaluateGuidSkip = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGuidSkip == null) {
        break missingId;
      }

      id = R.id.evaluateGuidStart;
      TextView evaluateGuidStart = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGuidStart == null) {
        break missingId;
      }

      // Background and foreground are requested as plain View, so any widget under these ids
      // satisfies the lookup. For the TextView and ImageView lookups, a view of another type under
      // the id fails with a ClassCastException at assignment.
      id = R.id.evaluateGuideBg;
      View evaluateGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGuideBg == null) {
        break missingId;
      }

      id = R.id.evaluateGuideDesc;
      TextView evaluateGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGuideDesc == null) {
        break missingId;
      }

      id = R.id.evaluateGuideFg;
      View evaluateGuideFg = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGuideFg == null) {
        break missingId;
      }

      id = R.id.evaluateGuideLogo;
      ImageView evaluateGuideLogo = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGuideLogo == null) {
        break missingId;
      }

      id = R.id.evaluateGuideTitle;
      TextView evaluateGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluateGuideTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the FrameLayout cast fails if the root is
      // some other type.
      return new RoadmapDialogEvaluateGuideBinding((FrameLayout) rootView, evaluateGuidCoin,
          evaluateGuidCoinDes, evaluateGuidSkip, evaluateGuidStart, evaluateGuideBg,
          evaluateGuideDesc, evaluateGuideFg, evaluateGuideLogo, evaluateGuideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

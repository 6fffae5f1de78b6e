/*
 * Wraps the views of the audio score result layout so callers reach each one through a typed final
 * field instead of repeated lookups. inflate builds the view tree and hands it to bind. bind looks
 * up nine required children by id in a fixed order and fails on the first one that is absent.
 * getRoot returns the ConstraintLayout root so the caller can add it to a parent or window.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is set once, so a
 * binding stays tied to one view tree.
 */
public final class LayoutAudioScoreResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgShimmer;

  @NonNull
  public final ImageView ivBothBeside;

  @NonNull
  public final ImageView ivResultText;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvExceed;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvScore;

  private LayoutAudioScoreResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgShimmer, @NonNull ImageView ivBothBeside,
      @NonNull ImageView ivResultText, @NonNull TextView tvAccuracy,
      @NonNull TextView tvCompleted, @NonNull TextView tvExceed, @NonNull TextView tvFluency,
      @NonNull TextView tvLevel, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivBgShimmer = ivBgShimmer;
    this.ivBothBeside = ivBothBeside;
    this.ivResultText = ivResultText;
    this.tvAccuracy = tvAccuracy;
    this.tvCompleted = tvCompleted;
    this.tvExceed = tvExceed;
    this.tvFluency = tvFluency;
    this.tvLevel = tvLevel;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioScoreResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioScoreResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // done by the next step instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audio_score_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated layout surfaces here as a NullPointerException from bind.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, whether it was just inflated or is already
   * shown. The root must be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static LayoutAudioScoreResultBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_bg_shimmer;
      ImageView ivBgShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ivBgShimmer == null) {
        break missingId;
      }

      id = R.id.iv_both_beside;
      ImageView ivBothBeside = ViewBindings.findChildViewById(rootView, id);
      if (ivBothBeside == null) {
        break missingId;
      }

      id = R.id.iv_result_text;
      ImageView ivResultText = ViewBindings.findChildViewById(rootView, id);
      if (ivResultText == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_exceed;
      TextView tvExceed = ViewBindings.findChildViewById(rootView, id);
      if (tvExceed == null) {
        break missingId;
      }

      id = R.id.tv_fluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new LayoutAudioScoreResultBinding((ConstraintLayout) rootView, ivBgShimmer,
          ivBothBeside, ivResultText, tvAccuracy, tvCompleted, tvExceed, tvFluency, tvLevel,
          tvScore);
    }
    // getResourceName turns the stored integer into a package:type/entry name. For example, if
    // tv_level was the first lookup to fail, the message ends with the name for tv_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the listener control layout, giving typed access to twenty-six descendant views. Their
 * types range from TextView and ImageView to AppCompatSeekBar, ContentLoadingProgressBar and
 * ShadowLayout. inflate builds the tree from layout_listener_control and hands it to bind. bind
 * checks each id in a fixed sequence and stops at the first missing one with a
 * NullPointerException naming it. On success, the private constructor stores every view once, and
 * getRoot returns the ConstraintLayout root.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cyvarix.taoliapp.R;

public final class LayoutListenerControlBinding implements ViewBinding {
  /**
   * The inflated or bound root. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioMultipleIv;

  @NonNull
  public final LinearLayout audioMultipleLl;

  @NonNull
  public final TextView audioMultipleTv;

  @NonNull
  public final AppCompatSeekBar audioSeekbar;

  /**
   * A nested ConstraintLayout found by findChildViewById. It is a descendant, not the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout controlFl;

  @NonNull
  public final LinearLayoutCompat controlNextLl;

  @NonNull
  public final LinearLayoutCompat controlPreLl;

  /**
   * Declared as plain View, so the layout may use any view type under this id.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView explainImageIv;

  @NonNull
  public final LinearLayout explainLl;

  @NonNull
  public final TextView explainTextTv;

  @NonNull
  public final TextView firstTimeTv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final ImageView originalImageIv;

  @NonNull
  public final LinearLayout originalLl;

  @NonNull
  public final TextView originalTextTv;

  @NonNull
  public final FrameLayout playFl;

  @NonNull
  public final ImageView playIv;

  /**
   * On a ContentLoadingProgressBar, show and hide apply a minimum delay and display time, unlike
   * setting visibility directly.
   */
  @NonNull
  public final ContentLoadingProgressBar playProgressBar;

  @NonNull
  public final ImageView preIv;

  @NonNull
  public final TextView preTv;

  /**
   * ShadowLayout comes from an external library, so this binding compiles only with that library
   * present.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Parameter order must match the argument list in bind. Many parameters share types such as
   * ImageView and TextView, so a swap would still compile and bind the wrong view.
   */
  private LayoutListenerControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioMultipleIv, @NonNull LinearLayout audioMultipleLl,
      @NonNull TextView audioMultipleTv, @NonNull AppCompatSeekBar audioSeekbar,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout controlFl,
      @NonNull LinearLayoutCompat controlNextLl, @NonNull LinearLayoutCompat controlPreLl,
      @NonNull View divideView, @NonNull TextView endTimeTv, @NonNull ImageView explainImageIv,
      @NonNull LinearLayout explainLl, @NonNull TextView explainTextTv,
      @NonNull TextView firstTimeTv, @NonNull ImageView nextIv, @NonNull TextView nextTv,
      @NonNull ImageView originalImageIv, @NonNull LinearLayout originalLl,
      @NonNull TextView originalTextTv, @NonNull FrameLayout playFl, @NonNull ImageView playIv,
      @NonNull ContentLoadingProgressBar playProgressBar, @NonNull ImageView preIv,
      @NonNull TextView preTv, @NonNull ShadowLayout shadowLayout, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.audioMultipleIv = audioMultipleIv;
    this.audioMultipleLl = audioMultipleLl;
    this.audioMultipleTv = audioMultipleTv;
    this.audioSeekbar = audioSeekbar;
    this.constraintLayout = constraintLayout;
    this.controlFl = controlFl;
    this.controlNextLl = controlNextLl;
    this.controlPreLl = controlPreLl;
    this.divideView = divideView;
    this.endTimeTv = endTimeTv;
    this.explainImageIv = explainImageIv;
    this.explainLl = explainLl;
    this.explainTextTv = explainTextTv;
    this.firstTimeTv = firstTimeTv;
    this.nextIv = nextIv;
    this.nextTv = nextTv;
    this.originalImageIv = originalImageIv;
    this.originalLl = originalLl;
    this.originalTextTv = originalTextTv;
    this.playFl = playFl;
    this.playIv = playIv;
    this.playProgressBar = playProgressBar;
    this.preIv = preIv;
    this.preTv = preTv;
    this.shadowLayout = shadowLayout;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListenerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListenerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When attachToParent is true, the root is added by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_listener_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in the order of the fields, and the first null ends the search. For example, if
   * both audio_seekbar and top_ll are absent, the message names audio_seekbar.
   */
  @NonNull
  public static LayoutListenerControlBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.audio_multiple_iv;
      ImageView audioMultipleIv = ViewBindings.findChildViewById(rootView, id);
      if (audioMultipleIv == null) {
        break missingId;
      }

      id = R.id.audio_multiple_ll;
      LinearLayout audioMultipleLl = ViewBindings.findChildViewById(rootView, id);
      if (audioMultipleLl == null) {
        break missingId;
      }

      id = R.id.audio_multiple_tv;
      TextView audioMultipleTv = ViewBindings.findChildViewById(rootView, id);
      if (audioMultipleTv == null) {
        break missingId;
      }

      id = R.id.audio_seekbar;
      AppCompatSeekBar audioSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekbar == null) {
        break missingId;
      }

      // This id is searched only among the root's descendants, so a root that itself carries
      // constraintLayout would not satisfy this check.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.control_fl;
      FrameLayout controlFl = ViewBindings.findChildViewById(rootView, id);
      if (controlFl == null) {
        break missingId;
      }

      id = R.id.controlNextLl;
      LinearLayoutCompat controlNextLl = ViewBindings.findChildViewById(rootView, id);
      if (controlNextLl == null) {
        break missingId;
      }

      id = R.id.controlPreLl;
      LinearLayoutCompat controlPreLl = ViewBindings.findChildViewById(rootView, id);
      if (controlPreLl == null) {
        break missingId;
      }

      id = R.id.divide_view;
      // Found as plain View, so any widget type with this id passes.
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.explain_image_iv;
      ImageView explainImageIv = ViewBindings.findChildViewById(rootView, id);
      if (explainImageIv == null) {
        break missingId;
      }

      id = R.id.explain_ll;
      LinearLayout explainLl = ViewBindings.findChildViewById(rootView, id);
      if (explainLl == null) {
        break missingId;
      }

      id = R.id.explain_text_tv;
      TextView explainTextTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTextTv == null) {
        break missingId;
      }

      id = R.id.first_time_tv;
      TextView firstTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeTv == null) {
        break missingId;
      }

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.original_image_iv;
      ImageView originalImageIv = ViewBindings.findChildViewById(rootView, id);
      if (originalImageIv == null) {
        break missingId;
      }

      id = R.id.original_ll;
      LinearLayout originalLl = ViewBindings.findChildViewById(rootView, id);
      if (originalLl == null) {
        break missingId;
      }

      id = R.id.original_text_tv;
      TextView originalTextTv = ViewBindings.findChildViewById(rootView, id);
      if (originalTextTv == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase. Each must match the layout XML exactly, since the
      // R.id names are generated from it.
      id = R.id.playFl;
      FrameLayout playFl = ViewBindings.findChildViewById(rootView, id);
      if (playFl == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.playProgressBar;
      // A view of another type under playProgressBar throws ClassCastException at this assignment
      // rather than taking the missing-id path.
      ContentLoadingProgressBar playProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playProgressBar == null) {
        break missingId;
      }

      id = R.id.pre_iv;
      ImageView preIv = ViewBindings.findChildViewById(rootView, id);
      if (preIv == null) {
        break missingId;
      }

      id = R.id.pre_tv;
      TextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      // The assignment fixes the view's type to the library's ShadowLayout, so a different widget
      // under this id fails with ClassCastException.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // This is the last of the twenty-six checks, so getting past it means every required view
      // exists.
      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // The root cast requires the top element of layout_listener_control to be a
      // ConstraintLayout.
      return new LayoutListenerControlBinding((ConstraintLayout) rootView, audioMultipleIv,
          audioMultipleLl, audioMultipleTv, audioSeekbar, constraintLayout, controlFl,
          controlNextLl, controlPreLl, divideView, endTimeTv, explainImageIv, explainLl,
          explainTextTv, firstTimeTv, nextIv, nextTv, originalImageIv, originalLl, originalTextTv,
          playFl, playIv, playProgressBar, preIv, preTv, shadowLayout, topLl);
    }
    // id holds the lookup that broke out. For example, if the first seven lookups succeeded and
    // controlPreLl was absent, id is R.id.controlPreLl.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view even though no null was dereferenced.
    // Callers that catch it find the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

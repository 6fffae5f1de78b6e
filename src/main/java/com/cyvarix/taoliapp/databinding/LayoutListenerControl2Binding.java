/*
 * Holds typed references to the views of the layout_listener_control2 layout, so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up twenty child views by ID in a fixed order and builds the instance only if every one is found.
 * The first missing view stops the lookups and is reported by its resource name. The root itself
 * must be a ConstraintLayout, because bind casts it without checking.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cyvarix.taoliapp.R;

/**
 * The constructor is private, so instances come only from bind, and every public field holds a
 * view that was found under the root.
 */
public final class LayoutListenerControl2Binding implements ViewBinding {
  /**
   * This is the view passed to bind, not a child found by ID, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioMultipleIv;

  @NonNull
  public final LinearLayout audioMultipleLl;

  @NonNull
  public final TextView audioMultipleTv;

  /**
   * This child is found by R.id.constraintLayout and is a different view from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayoutCompat controlNextLl;

  @NonNull
  public final LinearLayoutCompat controlPreLl;

  @NonNull
  public final View divideView;

  @NonNull
  public final ImageView explainImageIv;

  @NonNull
  public final LinearLayout explainLl;

  @NonNull
  public final TextView explainTextTv;

  @NonNull
  public final ImageView nextIv;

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

  @NonNull
  public final ContentLoadingProgressBar playProgressBar;

  @NonNull
  public final ImageView preIv;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Stores the references as given, without checks, because bind has already rejected any null
   * lookup result.
   */
  private LayoutListenerControl2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioMultipleIv, @NonNull LinearLayout audioMultipleLl,
      @NonNull TextView audioMultipleTv, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayoutCompat controlNextLl, @NonNull LinearLayoutCompat controlPreLl,
      @NonNull View divideView, @NonNull ImageView explainImageIv, @NonNull LinearLayout explainLl,
      @NonNull TextView explainTextTv, @NonNull ImageView nextIv, @NonNull ImageView originalImageIv,
      @NonNull LinearLayout originalLl, @NonNull TextView originalTextTv,
      @NonNull FrameLayout playFl, @NonNull ImageView playIv,
      @NonNull ContentLoadingProgressBar playProgressBar, @NonNull ImageView preIv,
      @NonNull ShadowLayout shadowLayout, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.audioMultipleIv = audioMultipleIv;
    this.audioMultipleLl = audioMultipleLl;
    this.audioMultipleTv = audioMultipleTv;
    this.constraintLayout = constraintLayout;
    this.controlNextLl = controlNextLl;
    this.controlPreLl = controlPreLl;
    this.divideView = divideView;
    this.explainImageIv = explainImageIv;
    this.explainLl = explainLl;
    this.explainTextTv = explainTextTv;
    this.nextIv = nextIv;
    this.originalImageIv = originalImageIv;
    this.originalLl = originalLl;
    this.originalTextTv = originalTextTv;
    this.playFl = playFl;
    this.playIv = playIv;
    this.playProgressBar = playProgressBar;
    this.preIv = preIv;
    this.shadowLayout = shadowLayout;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListenerControl2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent, so the caller
    // must set them before adding the view anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListenerControl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterwards. The parent
    // still supplies layout parameters, but inflate returns the layout's own root instead of the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_listener_control2, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListenerControl2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first ID
    // that was not found. For example, if divide_view is absent, the lookups for explain_image_iv
    // through top_ll never run.
    missingId: {
      id = R.id.audio_multiple_iv;
      // findChildViewById returns null when no view under rootView has this ID, and that null is
      // what triggers the break.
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

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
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

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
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
      ContentLoadingProgressBar playProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playProgressBar == null) {
        break missingId;
      }

      id = R.id.pre_iv;
      ImageView preIv = ViewBindings.findChildViewById(rootView, id);
      if (preIv == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutListenerControl2Binding((ConstraintLayout) rootView, audioMultipleIv,
          audioMultipleLl, audioMultipleTv, constraintLayout, controlNextLl, controlPreLl,
          divideView, explainImageIv, explainLl, explainTextTv, nextIv, originalImageIv, originalLl,
          originalTextTv, playFl, playIv, playProgressBar, preIv, shadowLayout, topLl);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry, for example one ending in id/next_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind instead of producing a binding with some fields left
    // empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

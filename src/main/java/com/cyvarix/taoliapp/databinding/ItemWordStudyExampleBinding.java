/*
 * Inflates or wraps the item_word_study_example layout and holds non-null, typed references to its
 * ConstraintLayout root and five descendant views. Both inflate overloads end in bind, which finds
 * every view by ID in a fixed order. It then either builds the immutable holder or throws, naming
 * the first ID it could not find. Callers place getRoot in a container and reach the views through
 * the public final fields.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

public final class ItemWordStudyExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioFl;

  @NonNull
  public final AppCompatImageView audioLoadingIv;

  @NonNull
  public final TextView egEn;

  @NonNull
  public final LottieAnimationView lavAudio;

  @NonNull
  public final FlexboxLayout stemTextContainer;

  /**
   * Private, so every instance comes from bind after all five references have passed their null
   * checks.
   */
  private ItemWordStudyExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioFl, @NonNull AppCompatImageView audioLoadingIv,
      @NonNull TextView egEn, @NonNull LottieAnimationView lavAudio,
      @NonNull FlexboxLayout stemTextContainer) {
    this.rootView = rootView;
    this.audioFl = audioFl;
    this.audioLoadingIv = audioLoadingIv;
    this.egEn = egEn;
    this.lavAudio = lavAudio;
    this.stemTextContainer = stemTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, and a non-null parent only shapes the root's layout
    // parameters. Adding happens separately below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_word_study_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyExampleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view. For
    // example, if egEn is absent, lav_audio and stemTextContainer are never searched.
    missingId: {
      id = R.id.audioFl;
      FrameLayout audioFl = ViewBindings.findChildViewById(rootView, id);
      if (audioFl == null) {
        break missingId;
      }

      id = R.id.audioLoadingIv;
      AppCompatImageView audioLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (audioLoadingIv == null) {
        break missingId;
      }

      id = R.id.egEn;
      TextView egEn = ViewBindings.findChildViewById(rootView, id);
      if (egEn == null) {
        break missingId;
      }

      // The field lavAudio comes from the ID lav_audio, while the other IDs here match their field
      // names exactly.
      id = R.id.lav_audio;
      LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
      if (lavAudio == null) {
        break missingId;
      }

      id = R.id.stemTextContainer;
      FlexboxLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      return new ItemWordStudyExampleBinding((ConstraintLayout) rootView, audioFl, audioLoadingIv,
          egEn, lavAudio, stemTextContainer);
    }
    // Reached only by a break; the numeric ID becomes its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

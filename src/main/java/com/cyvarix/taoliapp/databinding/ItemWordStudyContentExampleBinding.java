/*
 * Binds the example sentence layout: a ConstraintLayout root with an audio frame, a loading image,
 * a Lottie animation, a FlowLayout for the stem text and a translation text view. bind resolves
 * five children by id and reuses the root as the contentExampleCl field, so getRoot and
 * contentExampleCl return the same object. A missing child stops binding with an exception that
 * names it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 词汇学习，例句部分
 */
public final class ItemWordStudyContentExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioFl;

  @NonNull
  public final AppCompatImageView audioLoadingIv;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout contentExampleCl;

  @NonNull
  public final LottieAnimationView lavAudio;

  @NonNull
  public final FlowLayout stemTextContainer;

  @NonNull
  public final AppCompatTextView translationContentTv;

  private ItemWordStudyContentExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioFl, @NonNull AppCompatImageView audioLoadingIv,
      @NonNull ConstraintLayout contentExampleCl, @NonNull LottieAnimationView lavAudio,
      @NonNull FlowLayout stemTextContainer, @NonNull AppCompatTextView translationContentTv) {
    this.rootView = rootView;
    this.audioFl = audioFl;
    this.audioLoadingIv = audioLoadingIv;
    this.contentExampleCl = contentExampleCl;
    this.lavAudio = lavAudio;
    this.stemTextContainer = stemTextContainer;
    this.translationContentTv = translationContentTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyContentExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyContentExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since parent.addView is called directly.
    View root = inflater.inflate(R.layout.item_word_study_content_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyContentExampleBinding bind(@NonNull View rootView) {
    // Carries the id of each lookup in turn, and the first null result breaks out with it still
    // set.
    int id;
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

      // The root layout itself is the example container
      ConstraintLayout contentExampleCl = (ConstraintLayout) rootView;

      // contentExampleCl was cast from the root just above because findChildViewById only searches
      // below the root and could not return it; a root that is not a ConstraintLayout fails there
      // with ClassCastException.
      id = R.id.lav_audio;
      LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
      if (lavAudio == null) {
        break missingId;
      }

      id = R.id.stemTextContainer;
      // FlowLayout comes from org.apmem.tools.layouts; a view of another type under this id fails
      // with ClassCastException.
      FlowLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      id = R.id.translationContentTv;
      AppCompatTextView translationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (translationContentTv == null) {
        break missingId;
      }

      // rootView goes in twice in effect: once as the root and once as contentExampleCl.
      return new ItemWordStudyContentExampleBinding((ConstraintLayout) rootView, audioFl,
          audioLoadingIv, contentExampleCl, lavAudio, stemTextContainer, translationContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id named is the first one missing in the order audioFl, audioLoadingIv, lav_audio,
    // stemTextContainer, translationContentTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one item_father_match_options_text_audio tree: its root FrameLayout and
 * ten descendants, including a FlowLayout, a LottieAnimationView, a ProgressBar and four
 * TextViews. Callers get an instance from inflate, which creates the tree, or from bind on an
 * existing tree, and inflate always ends in bind. bind verifies all ten ids before the private
 * constructor runs, so each public field is set once and is never null afterwards.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemFatherMatchOptionsTextAudioBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as FrameLayout rather than
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOptionAnswer;

  @NonNull
  public final FrameLayout flOptionAudio;

  @NonNull
  public final LottieAnimationView optionAudioAnimation;

  @NonNull
  public final ImageView optionAudioImage;

  @NonNull
  public final ProgressBar pbOptionAudioLoad;

  @NonNull
  public final FlowLayout stemTextContainer;

  @NonNull
  public final TextView tvAnswerDesc;

  @NonNull
  public final TextView tvOptionAnswer;

  @NonNull
  public final TextView tvStemNumber;

  @NonNull
  public final TextView tvTranslate;

  private ItemFatherMatchOptionsTextAudioBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOptionAnswer, @NonNull FrameLayout flOptionAudio,
      @NonNull LottieAnimationView optionAudioAnimation, @NonNull ImageView optionAudioImage,
      @NonNull ProgressBar pbOptionAudioLoad, @NonNull FlowLayout stemTextContainer,
      @NonNull TextView tvAnswerDesc, @NonNull TextView tvOptionAnswer,
      @NonNull TextView tvStemNumber, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.flOptionAnswer = flOptionAnswer;
    this.flOptionAudio = flOptionAudio;
    this.optionAudioAnimation = optionAudioAnimation;
    this.optionAudioImage = optionAudioImage;
    this.pbOptionAudioLoad = pbOptionAudioLoad;
    this.stemTextContainer = stemTextContainer;
    this.tvAnswerDesc = tvAnswerDesc;
    this.tvOptionAnswer = tvOptionAnswer;
    this.tvStemNumber = tvStemNumber;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the tree detached, leaving the caller to choose where and how the returned root is
   * added.
   */
  @NonNull
  public static ItemFatherMatchOptionsTextAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only for LayoutParams, never for attaching. This keeps
   * root equal to the layout's own top view, which bind needs to cast to FrameLayout and to
   * search.
   */
  @NonNull
  public static ItemFatherMatchOptionsTextAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_father_match_options_text_audio, parent, false);
    // Attaching is manual: with attachToParent true and parent null, addView would throw, so
    // parent must be supplied whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches run over rootView's descendants via ViewBindings.findChildViewById. If two children
   * carry the same id, the view in the earlier child's subtree is bound.
   */
  @NonNull
  public static ItemFatherMatchOptionsTextAudioBinding bind(@NonNull View rootView) {
    // Holds the id under test. Its last value decides which name the error reports.
    int id;
    missingId: {
      id = R.id.fl_option_answer;
      FrameLayout flOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAnswer == null) {
        break missingId;
      }

      id = R.id.fl_option_audio;
      FrameLayout flOptionAudio = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAudio == null) {
        break missingId;
      }

      id = R.id.optionAudioAnimation;
      LottieAnimationView optionAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (optionAudioAnimation == null) {
        break missingId;
      }

      id = R.id.optionAudioImage;
      ImageView optionAudioImage = ViewBindings.findChildViewById(rootView, id);
      if (optionAudioImage == null) {
        break missingId;
      }

      id = R.id.pbOptionAudioLoad;
      ProgressBar pbOptionAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbOptionAudioLoad == null) {
        break missingId;
      }

      // The target type comes from the assignment, so a view of another class under this id fails
      // with ClassCastException, not with the missing-id error.
      id = R.id.stemTextContainer;
      FlowLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_desc;
      TextView tvAnswerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDesc == null) {
        break missingId;
      }

      id = R.id.tv_option_answer;
      TextView tvOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_stem_number;
      TextView tvStemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStemNumber == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new ItemFatherMatchOptionsTextAudioBinding((FrameLayout) rootView, flOptionAnswer,
          flOptionAudio, optionAudioAnimation, optionAudioImage, pbOptionAudioLoad,
          stemTextContainer, tvAnswerDesc, tvOptionAnswer, tvStemNumber, tvTranslate);
    }
    // The ten checks run in source order. With tv_translate and pbOptionAudioLoad both missing,
    // the message names pbOptionAudioLoad, checked fifth, not tv_translate, checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

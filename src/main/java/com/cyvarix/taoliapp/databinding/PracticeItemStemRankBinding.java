/*
 * Maps the practice_item_stem_rank layout to typed fields: an audio icon with its Lottie
 * animation, a FlowLayout for text and a translation TextView, all under an IndependentScrollView
 * root. inflate creates the view tree and passes the root to bind. bind resolves the four children
 * in a fixed order and constructs the holder only when every one exists. Each inflate or bind call
 * returns a new holder, since the static methods keep no state between calls.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentScrollView;

import org.apmem.tools.layouts.FlowLayout;

public final class PracticeItemStemRankBinding implements ViewBinding {
  @NonNull
  private final IndependentScrollView rootView;

  @NonNull
  public final ImageView audioQuestion;

  @NonNull
  public final LottieAnimationView audioQuestionAnim;

  @NonNull
  public final FlowLayout textContainer;

  @NonNull
  public final TextView translateText;

  /**
   * Reachable only through bind, so all four non-null fields are guaranteed by the lookups there.
   */
  private PracticeItemStemRankBinding(@NonNull IndependentScrollView rootView,
      @NonNull ImageView audioQuestion, @NonNull LottieAnimationView audioQuestionAnim,
      @NonNull FlowLayout textContainer, @NonNull TextView translateText) {
    this.rootView = rootView;
    this.audioQuestion = audioQuestion;
    this.audioQuestionAnim = audioQuestionAnim;
    this.textContainer = textContainer;
    this.translateText = translateText;
  }

  @Override
  @NonNull
  public IndependentScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemStemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemStemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so a true flag with
    // a null parent fails on that call.
    View root = inflater.inflate(R.layout.practice_item_stem_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemStemRankBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so breaking out reports the first missing view in the
    // order audioQuestion, audioQuestionAnim, textContainer, translateText. If both textContainer
    // and translateText are absent, only textContainer is named, because the search stops there.
    missingId: {
      id = R.id.audioQuestion;
      ImageView audioQuestion = ViewBindings.findChildViewById(rootView, id);
      if (audioQuestion == null) {
        break missingId;
      }

      id = R.id.audioQuestionAnim;
      LottieAnimationView audioQuestionAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioQuestionAnim == null) {
        break missingId;
      }

      id = R.id.textContainer;
      FlowLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.translateText;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      // The root must be an IndependentScrollView for this cast to succeed.
      return new PracticeItemStemRankBinding((IndependentScrollView) rootView, audioQuestion,
          audioQuestionAnim, textContainer, translateText);
    }
    // Turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

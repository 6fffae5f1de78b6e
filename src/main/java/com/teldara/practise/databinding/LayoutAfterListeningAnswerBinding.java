/*
 * Binds the views of the after-listening answer layout, whose root is a NestedScrollView, into
 * typed final fields. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each required child by ID in a fixed order, binds the nested include through that
 * layout's own binding class, and then either builds the instance or throws an error naming the
 * first ID it could not find. Once built, the object only holds references and never changes the
 * views.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldara.practise.R;

public final class LayoutAfterListeningAnswerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind makes it the same object as
   * llDisplayAnswer.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout answerDisplayCommentLl;

  /**
   * Binding for the included AI analysis layout, built by that class's own bind, so the included
   * layout's children are reached through this field's fields.
   */
  @NonNull
  public final IncludeAfterListeningStandardAiAnalysisBinding includeAiAnalysis;

  @NonNull
  public final NestedScrollView llDisplayAnswer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final FrameLayout yourAudioFl;

  @NonNull
  public final AppCompatImageView yourAudioLoadingIv;

  @NonNull
  public final LottieAnimationView yourLavAudio;

  @NonNull
  public final ConstraintLayout yourRecordCl;

  /**
   * Private: instances come only from bind, after every view below has been found.
   */
  private LayoutAfterListeningAnswerBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout answerDisplayCommentLl,
      @NonNull IncludeAfterListeningStandardAiAnalysisBinding includeAiAnalysis,
      @NonNull NestedScrollView llDisplayAnswer, @NonNull TextView tvComment,
      @NonNull FrameLayout yourAudioFl, @NonNull AppCompatImageView yourAudioLoadingIv,
      @NonNull LottieAnimationView yourLavAudio, @NonNull ConstraintLayout yourRecordCl) {
    this.rootView = rootView;
    this.answerDisplayCommentLl = answerDisplayCommentLl;
    this.includeAiAnalysis = includeAiAnalysis;
    this.llDisplayAnswer = llDisplayAnswer;
    this.tvComment = tvComment;
    this.yourAudioFl = yourAudioFl;
    this.yourAudioLoadingIv = yourAudioLoadingIv;
    this.yourLavAudio = yourLavAudio;
    this.yourRecordCl = yourRecordCl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached and the inflater has no container from which to
   * build its layout params.
   */
  @NonNull
  public static LayoutAfterListeningAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAfterListeningAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from that parent while still returning the layout's own root, not the parent, so bind
    // always receives the root and it is added by hand only when asked.
    View root = inflater.inflate(R.layout.layout_after_listening_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAfterListeningAnswerBinding bind(@NonNull View rootView) {
    // Each missing child view jumps out to the error below, which names its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break reports the first missing view
    // in this order. For example, if answerDisplayCommentLl is found but include_ai_analysis is
    // not, the message names include_ai_analysis and the remaining IDs are never checked.
    missingId: {
      id = R.id.answerDisplayCommentLl;
      // findChildViewById searches below the root, not the root itself; a view with the right ID
      // but another class fails the cast with ClassCastException rather than the missing-view
      // error.
      LinearLayout answerDisplayCommentLl = ViewBindings.findChildViewById(rootView, id);
      if (answerDisplayCommentLl == null) {
        break missingId;
      }

      id = R.id.include_ai_analysis;
      View includeAiAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (includeAiAnalysis == null) {
        break missingId;
      }
      // This call can throw on its own if the included layout lacks a view that its binding
      // requires.
      IncludeAfterListeningStandardAiAnalysisBinding binding_includeAiAnalysis = IncludeAfterListeningStandardAiAnalysisBinding.bind(includeAiAnalysis);

      // The answer display is the root itself, taken by cast because the lookup skips the root; a
      // root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView llDisplayAnswer = (NestedScrollView) rootView;

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.yourAudioFl;
      FrameLayout yourAudioFl = ViewBindings.findChildViewById(rootView, id);
      if (yourAudioFl == null) {
        break missingId;
      }

      id = R.id.yourAudioLoadingIv;
      AppCompatImageView yourAudioLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (yourAudioLoadingIv == null) {
        break missingId;
      }

      id = R.id.your_lav_audio;
      LottieAnimationView yourLavAudio = ViewBindings.findChildViewById(rootView, id);
      if (yourLavAudio == null) {
        break missingId;
      }

      id = R.id.yourRecordCl;
      ConstraintLayout yourRecordCl = ViewBindings.findChildViewById(rootView, id);
      if (yourRecordCl == null) {
        break missingId;
      }

      return new LayoutAfterListeningAnswerBinding((NestedScrollView) rootView,
          answerDisplayCommentLl, binding_includeAiAnalysis, llDisplayAnswer, tvComment, yourAudioFl,
          yourAudioLoadingIv, yourLavAudio, yourRecordCl);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

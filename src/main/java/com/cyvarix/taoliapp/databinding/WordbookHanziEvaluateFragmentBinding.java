/*
 * Binds the wordbook_hanzi_evaluate_fragment layout and exposes its sixteen child views as final
 * fields, with the root kept privately. inflate creates the tree and passes its root to bind. bind
 * looks up each id in a fixed order and hands the found views to the private constructor in that
 * same order. The layout_result child is not stored as a plain View but wrapped in its own
 * LayoutAudioScoreResultBinding, so callers reach its inner views through that nested binding. The
 * first missing id aborts the whole bind with a NullPointerException that names the resource.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.record.RhythmView;

public final class WordbookHanziEvaluateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioClickTips;

  @NonNull
  public final RhythmView audioSubmit;

  @NonNull
  public final Group audioSubmitGroup;

  @NonNull
  public final TextView audioSubmitTips;

  @NonNull
  public final ImageView audioUploading;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivScoreArrow;

  @NonNull
  public final ImageView ivScoreBg;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final LottieAnimationView lavAudio;

  @NonNull
  public final LottieAnimationView lavScore;

  /**
   * Holds the nested binding that LayoutAudioScoreResultBinding.bind built from the view found
   * under layout_result, rather than the raw View itself.
   */
  @NonNull
  public final LayoutAudioScoreResultBinding layoutResult;

  @NonNull
  public final ImageView record;

  @NonNull
  public final TextView tvLastScore;

  private WordbookHanziEvaluateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioClickTips, @NonNull RhythmView audioSubmit,
      @NonNull Group audioSubmitGroup, @NonNull TextView audioSubmitTips,
      @NonNull ImageView audioUploading, @NonNull FlexboxLayout flexbox, @NonNull ImageView ivScore,
      @NonNull ImageView ivScoreArrow, @NonNull ImageView ivScoreBg, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceBg, @NonNull LottieAnimationView lavAudio,
      @NonNull LottieAnimationView lavScore, @NonNull LayoutAudioScoreResultBinding layoutResult,
      @NonNull ImageView record, @NonNull TextView tvLastScore) {
    this.rootView = rootView;
    this.audioClickTips = audioClickTips;
    this.audioSubmit = audioSubmit;
    this.audioSubmitGroup = audioSubmitGroup;
    this.audioSubmitTips = audioSubmitTips;
    this.audioUploading = audioUploading;
    this.flexbox = flexbox;
    this.ivScore = ivScore;
    this.ivScoreArrow = ivScoreArrow;
    this.ivScoreBg = ivScoreBg;
    this.ivVoice = ivVoice;
    this.ivVoiceBg = ivVoiceBg;
    this.lavAudio = lavAudio;
    this.lavScore = lavScore;
    this.layoutResult = layoutResult;
    this.record = record;
    this.tvLastScore = tvLastScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookHanziEvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookHanziEvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the explicit addView.
    // attachToParent true therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.wordbook_hanzi_evaluate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookHanziEvaluateFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Each failed check breaks out of this block with id set to the view that was not found. For
    // example, if audioClickTips exists but audioSubmit does not, the throw below reports
    // R.id.audioSubmit, and the later views are never looked up.
    missingId: {
      id = R.id.audioClickTips;
      TextView audioClickTips = ViewBindings.findChildViewById(rootView, id);
      if (audioClickTips == null) {
        break missingId;
      }

      id = R.id.audioSubmit;
      RhythmView audioSubmit = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmit == null) {
        break missingId;
      }

      id = R.id.audioSubmitGroup;
      Group audioSubmitGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmitGroup == null) {
        break missingId;
      }

      id = R.id.audioSubmitTips;
      TextView audioSubmitTips = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmitTips == null) {
        break missingId;
      }

      id = R.id.audioUploading;
      ImageView audioUploading = ViewBindings.findChildViewById(rootView, id);
      if (audioUploading == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.iv_score_arrow;
      ImageView ivScoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_score_bg;
      ImageView ivScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreBg == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.lav_audio;
      LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
      if (lavAudio == null) {
        break missingId;
      }

      id = R.id.lav_score;
      LottieAnimationView lavScore = ViewBindings.findChildViewById(rootView, id);
      if (lavScore == null) {
        break missingId;
      }

      id = R.id.layout_result;
      // The included layout is first fetched as a plain View and null-checked like the others, so
      // a missing include is reported under this id.
      View layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }
      // The nested bind runs before record and tv_last_score are looked up. Any exception it
      // throws therefore surfaces ahead of a missing-id error for those later views, and nothing
      // here catches it.
      LayoutAudioScoreResultBinding binding_layoutResult = LayoutAudioScoreResultBinding.bind(layoutResult);

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.tv_last_score;
      TextView tvLastScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLastScore == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbouring
      // parameters share a type, for example the five ImageViews from ivScore to ivVoiceBg, so
      // swapping two of them would still compile but would bind the wrong views.
      return new WordbookHanziEvaluateFragmentBinding((ConstraintLayout) rootView, audioClickTips,
          audioSubmit, audioSubmitGroup, audioSubmitTips, audioUploading, flexbox, ivScore,
          ivScoreArrow, ivScoreBg, ivVoice, ivVoiceBg, lavAudio, lavScore, binding_layoutResult,
          record, tvLastScore);
    }
    // getResourceName returns the package-qualified name of the id, and that name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the beginner step-4 evaluation screen, which holds recording, score and animation views,
 * into one object of final fields. It inflates the layout or accepts an existing root. It then
 * looks up twenty children by ID in a fixed order. One of them, the result area, is wrapped in its
 * own nested binding rather than kept as a plain view. The first missing ID ends the lookups with
 * a NullPointerException carrying that ID's resource name. Only when all are found does the
 * private constructor store them.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.record.RhythmView;
import com.cyvarix.taoliapp.fx.widget.text.SquareTextView;

public final class BeginnerStep4EvaluateFragmentBinding implements ViewBinding {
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
   * Holds a nested binding rather than a raw view, so the views inside the result area are reached
   * as layoutResult's own fields.
   */
  @NonNull
  public final LayoutAudioScoreResultBinding layoutResult;

  @NonNull
  public final LinearLayout llHanziOne;

  @NonNull
  public final ImageView record;

  @NonNull
  public final ShapeableImageView sivPic;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvLastScore;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final SquareTextView tvText;

  /**
   * Private; bind is the only caller, after checking every view for null.
   */
  private BeginnerStep4EvaluateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioClickTips, @NonNull RhythmView audioSubmit,
      @NonNull Group audioSubmitGroup, @NonNull TextView audioSubmitTips,
      @NonNull ImageView audioUploading, @NonNull ImageView ivScore, @NonNull ImageView ivScoreArrow,
      @NonNull ImageView ivScoreBg, @NonNull ImageView ivVoice, @NonNull ImageView ivVoiceBg,
      @NonNull LottieAnimationView lavAudio, @NonNull LottieAnimationView lavScore,
      @NonNull LayoutAudioScoreResultBinding layoutResult, @NonNull LinearLayout llHanziOne,
      @NonNull ImageView record, @NonNull ShapeableImageView sivPic, @NonNull TextView start,
      @NonNull TextView tvLastScore, @NonNull TextView tvPinyin, @NonNull SquareTextView tvText) {
    this.rootView = rootView;
    this.audioClickTips = audioClickTips;
    this.audioSubmit = audioSubmit;
    this.audioSubmitGroup = audioSubmitGroup;
    this.audioSubmitTips = audioSubmitTips;
    this.audioUploading = audioUploading;
    this.ivScore = ivScore;
    this.ivScoreArrow = ivScoreArrow;
    this.ivScoreBg = ivScoreBg;
    this.ivVoice = ivVoice;
    this.ivVoiceBg = ivVoiceBg;
    this.lavAudio = lavAudio;
    this.lavScore = lavScore;
    this.layoutResult = layoutResult;
    this.llHanziOne = llHanziOne;
    this.record = record;
    this.sivPic = sivPic;
    this.start = start;
    this.tvLastScore = tvLastScore;
    this.tvPinyin = tvPinyin;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeginnerStep4EvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeginnerStep4EvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent shape layout params without attaching; attaching
    // is then done explicitly.
    View root = inflater.inflate(R.layout.beginner_step4_evaluate_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the required IDs; the root must also be a ConstraintLayout
   * for the cast before the return.
   */
  @NonNull
  public static BeginnerStep4EvaluateFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this label skips the return and reaches the throw, with id still holding the ID
    // that failed.
    missingId: {
      // Setting id before each lookup is what makes the error precise: if the first three views
      // are found but audioSubmitTips is not, id is R.id.audioSubmitTips at the break, and nothing
      // after it is looked up.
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
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested bind on the next step.
      View layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so it is reached only if every earlier ID was found.
      // It runs before ll_hanzi_one and the rest are looked up. Anything it throws leaves this
      // method directly, not through the missingId path.
      LayoutAudioScoreResultBinding binding_layoutResult = LayoutAudioScoreResultBinding.bind(layoutResult);

      id = R.id.ll_hanzi_one;
      LinearLayout llHanziOne = ViewBindings.findChildViewById(rootView, id);
      if (llHanziOne == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.siv_pic;
      ShapeableImageView sivPic = ViewBindings.findChildViewById(rootView, id);
      if (sivPic == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_last_score;
      TextView tvLastScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLastScore == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_text;
      SquareTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The nested binding, not the raw layoutResult view, is what gets stored.
      return new BeginnerStep4EvaluateFragmentBinding((ConstraintLayout) rootView, audioClickTips,
          audioSubmit, audioSubmitGroup, audioSubmitTips, audioUploading, ivScore, ivScoreArrow,
          ivScoreBg, ivVoice, ivVoiceBg, lavAudio, lavScore, binding_layoutResult, llHanziOne,
          record, sivPic, start, tvLastScore, tvPinyin, tvText);
    }
    // The message uses the name from the root's resources, for example the entry for R.id.record
    // when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

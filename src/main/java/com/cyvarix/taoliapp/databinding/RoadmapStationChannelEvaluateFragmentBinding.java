/*
 * Binds the views of the roadmap_station_channel_evaluate_fragment layout into one object whose
 * public final fields give typed access to its children, so callers need no repeated findViewById
 * calls. Callers either use one of the two inflate methods, which both end in bind, or pass a root
 * that is already inflated straight to bind. bind looks up every child by id in a fixed order and
 * fails on the first one it cannot find, so an instance exists only when all twenty-one children
 * are present. The child layout_result is wrapped in its own nested binding instead of being
 * stored as a raw view.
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
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.record.RhythmView;

/**
 * Holds references only and every field is set once in the constructor, so the fields never change
 * after bind returns.
 */
public final class RoadmapStationChannelEvaluateFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioClickTips;

  @NonNull
  public final RhythmView audioSubmit;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references, not a
   * container that holds them.
   */
  @NonNull
  public final Group audioSubmitGroup;

  @NonNull
  public final TextView audioSubmitTips;

  @NonNull
  public final ImageView audioUploading;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView ivClose;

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
   * A binding of an included layout, not a view; reach its views through its own fields and its
   * root through its getRoot.
   */
  @NonNull
  public final LayoutAudioScoreResultBinding layoutResult;

  @NonNull
  public final LinearLayout llHanziOne;

  @NonNull
  public final TextView mergeKnowledge;

  @NonNull
  public final ImageView record;

  @NonNull
  public final ShapeableImageView sivPic;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvLastScore;

  private RoadmapStationChannelEvaluateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioClickTips, @NonNull RhythmView audioSubmit,
      @NonNull Group audioSubmitGroup, @NonNull TextView audioSubmitTips,
      @NonNull ImageView audioUploading, @NonNull FlexboxLayout flexbox, @NonNull ImageView ivClose,
      @NonNull ImageView ivScore, @NonNull ImageView ivScoreArrow, @NonNull ImageView ivScoreBg,
      @NonNull ImageView ivVoice, @NonNull ImageView ivVoiceBg, @NonNull LottieAnimationView lavAudio,
      @NonNull LottieAnimationView lavScore, @NonNull LayoutAudioScoreResultBinding layoutResult,
      @NonNull LinearLayout llHanziOne, @NonNull TextView mergeKnowledge,
      @NonNull ImageView record, @NonNull ShapeableImageView sivPic, @NonNull TextView start,
      @NonNull TextView tvLastScore) {
    this.rootView = rootView;
    this.audioClickTips = audioClickTips;
    this.audioSubmit = audioSubmit;
    this.audioSubmitGroup = audioSubmitGroup;
    this.audioSubmitTips = audioSubmitTips;
    this.audioUploading = audioUploading;
    this.flexbox = flexbox;
    this.ivClose = ivClose;
    this.ivScore = ivScore;
    this.ivScoreArrow = ivScoreArrow;
    this.ivScoreBg = ivScoreBg;
    this.ivVoice = ivVoice;
    this.ivVoiceBg = ivVoiceBg;
    this.lavAudio = lavAudio;
    this.lavScore = lavScore;
    this.layoutResult = layoutResult;
    this.llHanziOne = llHanziOne;
    this.mergeKnowledge = mergeKnowledge;
    this.record = record;
    this.sivPic = sivPic;
    this.start = start;
    this.tvLastScore = tvLastScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationChannelEvaluateFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the layout root's layout_
    // attributes until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationChannelEvaluateFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and inflate returns
    // the layout's own root instead of parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.roadmap_station_channel_evaluate_fragment, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationChannelEvaluateFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // the first one that fails ends the block.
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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
      // Fetched as a plain View because its type comes from the included layout's root, not from
      // this layout.
      View layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own exception
      // naming an id inside that layout.
      LayoutAudioScoreResultBinding binding_layoutResult = LayoutAudioScoreResultBinding.bind(layoutResult);

      id = R.id.ll_hanzi_one;
      LinearLayout llHanziOne = ViewBindings.findChildViewById(rootView, id);
      if (llHanziOne == null) {
        break missingId;
      }

      id = R.id.mergeKnowledge;
      TextView mergeKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (mergeKnowledge == null) {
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

      // Reached only when all twenty-one lookups returned non-null; the cast throws
      // ClassCastException if the given root is not a ConstraintLayout.
      return new RoadmapStationChannelEvaluateFragmentBinding((ConstraintLayout) rootView,
          audioClickTips, audioSubmit, audioSubmitGroup, audioSubmitTips, audioUploading, flexbox,
          ivClose, ivScore, ivScoreArrow, ivScoreBg, ivVoice, ivVoiceBg, lavAudio, lavScore,
          binding_layoutResult, llHanziOne, mergeKnowledge, record, sivPic, start, tvLastScore);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_word_follow_along layout, whose top view is a ConstraintLayout, to eighteen
 * typed fields so callers can reach its views directly. Entry is either through inflate, which
 * inflates the layout and calls bind, or through bind on a view that is already inflated. bind
 * looks up each child by ID in a fixed order and throws at the first one missing. One child,
 * layout_result, is not stored as a plain view: bind passes it to
 * LayoutAudioScoreResultBinding.bind and keeps that nested binding in layoutResult.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.record.VoiceWaveView;

public final class FragmentWordFollowAlongBinding implements ViewBinding {
  /**
   * The layout's top view as received by bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once by the constructor and is non-null on any instance,
   * because bind throws before constructing if a lookup fails.
   */
  @NonNull
  public final TextView audioClickTips;

  @NonNull
  public final TextView audioSubmitTips;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScoreArrow;

  @NonNull
  public final ImageView ivScoreBg;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final LottieAnimationView lavAudio;

  @NonNull
  public final LottieAnimationView lavScore;

  /**
   * Holds the binding object built from the view found under R.id.layout_result, not that view
   * itself.
   */
  @NonNull
  public final LayoutAudioScoreResultBinding layoutResult;

  @NonNull
  public final LinearLayout llHanziOne;

  @NonNull
  public final LinearLayout llSoundWave;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final ImageView record;

  @NonNull
  public final VoiceWaveView rvSoundWave;

  @NonNull
  public final ShapeableImageView sivPic;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvLastScore;

  /**
   * Only bind calls this, passing the looked-up views and the nested binding in field order.
   */
  private FragmentWordFollowAlongBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioClickTips, @NonNull TextView audioSubmitTips,
      @NonNull FlexboxLayout flexbox, @NonNull ImageView ivClose, @NonNull ImageView ivScoreArrow,
      @NonNull ImageView ivScoreBg, @NonNull ImageView ivVoiceBg,
      @NonNull LottieAnimationView lavAudio, @NonNull LottieAnimationView lavScore,
      @NonNull LayoutAudioScoreResultBinding layoutResult, @NonNull LinearLayout llHanziOne,
      @NonNull LinearLayout llSoundWave, @NonNull ImageView loadImage, @NonNull ImageView record,
      @NonNull VoiceWaveView rvSoundWave, @NonNull ShapeableImageView sivPic,
      @NonNull TextView start, @NonNull TextView tvLastScore) {
    this.rootView = rootView;
    this.audioClickTips = audioClickTips;
    this.audioSubmitTips = audioSubmitTips;
    this.flexbox = flexbox;
    this.ivClose = ivClose;
    this.ivScoreArrow = ivScoreArrow;
    this.ivScoreBg = ivScoreBg;
    this.ivVoiceBg = ivVoiceBg;
    this.lavAudio = lavAudio;
    this.lavScore = lavScore;
    this.layoutResult = layoutResult;
    this.llHanziOne = llHanziOne;
    this.llSoundWave = llSoundWave;
    this.loadImage = loadImage;
    this.record = record;
    this.rvSoundWave = rvSoundWave;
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
  public static FragmentWordFollowAlongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordFollowAlongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout parameters but is left detached; it is
    // added below only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_word_follow_along, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child ID, or ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentWordFollowAlongBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step records its ID in id before the lookup, so the code after the block can report
      // which ID was missing.
      id = R.id.audioClickTips;
      // findChildViewById searches all descendants of rootView, not only its direct children.
      TextView audioClickTips = ViewBindings.findChildViewById(rootView, id);
      if (audioClickTips == null) {
        break missingId;
      }

      id = R.id.audioSubmitTips;
      TextView audioSubmitTips = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmitTips == null) {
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
      // Typed as a plain View, since it is only handed to LayoutAudioScoreResultBinding.bind
      // below; a null here leaves the block like every other lookup.
      View layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }
      // The nested bind runs before ll_hanzi_one and the later IDs are checked. It receives only
      // the layout_result view, not rootView.
      LayoutAudioScoreResultBinding binding_layoutResult = LayoutAudioScoreResultBinding.bind(layoutResult);

      id = R.id.ll_hanzi_one;
      LinearLayout llHanziOne = ViewBindings.findChildViewById(rootView, id);
      if (llHanziOne == null) {
        break missingId;
      }

      id = R.id.ll_sound_wave;
      LinearLayout llSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (llSoundWave == null) {
        break missingId;
      }

      id = R.id.loadImage;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.rv_sound_wave;
      VoiceWaveView rvSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundWave == null) {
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

      // binding_layoutResult is passed in the place of the raw view; the cast throws
      // ClassCastException if rootView is another view type.
      return new FragmentWordFollowAlongBinding((ConstraintLayout) rootView, audioClickTips,
          audioSubmitTips, flexbox, ivClose, ivScoreArrow, ivScoreBg, ivVoiceBg, lavAudio, lavScore,
          binding_layoutResult, llHanziOne, llSoundWave, loadImage, record, rvSoundWave, sivPic,
          start, tvLastScore);
    }
    // Example: if every view through lav_score is found but layout_result is absent, id equals
    // R.id.layout_result, so the nested bind never runs and the message ends in id/layout_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

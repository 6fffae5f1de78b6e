/*
 * Holds direct references to the views of the fragment_read_follow layout, so callers reach each
 * child without repeated lookups. The inflate methods build the view tree from the layout resource
 * and pass its root to bind. bind looks up each required child by ID in a fixed order, and only
 * when every lookup succeeds does it call the private constructor. getRoot returns the outer
 * ConstraintLayout, and a missing child stops binding with an exception that names its resource
 * ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.record.VoiceWaveView;

public final class FragmentReadFollowBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts whatever view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException after all child
   * lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioClickTips;

  @NonNull
  public final TextView audioSubmitTips;

  @NonNull
  public final AppCompatImageView chatAvatarIv;

  @NonNull
  public final AppCompatTextView chatNameTv;

  @NonNull
  public final ConstraintLayout chatTopCl;

  @NonNull
  public final LinearLayoutCompat controlNextLl;

  @NonNull
  public final LinearLayoutCompat controlPreLl;

  @NonNull
  public final AppCompatTextView finishBtn;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final Space flexLayoutTopSpace;

  @NonNull
  public final AppCompatImageView ivEncouragePicture;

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

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final ConstraintLayout listenerSentenceCl;

  @NonNull
  public final LinearLayout llSoundWave;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView preIv;

  @NonNull
  public final ImageView record;

  @NonNull
  public final VoiceWaveView rvSoundWave;

  @NonNull
  public final TextView tvLastScore;

  @NonNull
  public final TextView tvResultTip;

  private FragmentReadFollowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView audioClickTips,
      @NonNull TextView audioSubmitTips, @NonNull AppCompatImageView chatAvatarIv,
      @NonNull AppCompatTextView chatNameTv, @NonNull ConstraintLayout chatTopCl,
      @NonNull LinearLayoutCompat controlNextLl, @NonNull LinearLayoutCompat controlPreLl,
      @NonNull AppCompatTextView finishBtn, @NonNull FlexboxLayout flexLayout,
      @NonNull Space flexLayoutTopSpace, @NonNull AppCompatImageView ivEncouragePicture,
      @NonNull ImageView ivScoreArrow, @NonNull ImageView ivScoreBg, @NonNull ImageView ivVoiceBg,
      @NonNull LottieAnimationView lavAudio, @NonNull LottieAnimationView lavScore,
      @NonNull ConstraintLayout layoutResult, @NonNull ConstraintLayout listenerSentenceCl,
      @NonNull LinearLayout llSoundWave, @NonNull ImageView loadImage, @NonNull ImageView nextIv,
      @NonNull ImageView preIv, @NonNull ImageView record, @NonNull VoiceWaveView rvSoundWave,
      @NonNull TextView tvLastScore, @NonNull TextView tvResultTip) {
    this.rootView = rootView;
    this.audioClickTips = audioClickTips;
    this.audioSubmitTips = audioSubmitTips;
    this.chatAvatarIv = chatAvatarIv;
    this.chatNameTv = chatNameTv;
    this.chatTopCl = chatTopCl;
    this.controlNextLl = controlNextLl;
    this.controlPreLl = controlPreLl;
    this.finishBtn = finishBtn;
    this.flexLayout = flexLayout;
    this.flexLayoutTopSpace = flexLayoutTopSpace;
    this.ivEncouragePicture = ivEncouragePicture;
    this.ivScoreArrow = ivScoreArrow;
    this.ivScoreBg = ivScoreBg;
    this.ivVoiceBg = ivVoiceBg;
    this.lavAudio = lavAudio;
    this.lavScore = lavScore;
    this.layoutResult = layoutResult;
    this.listenerSentenceCl = listenerSentenceCl;
    this.llSoundWave = llSoundWave;
    this.loadImage = loadImage;
    this.nextIv = nextIv;
    this.preIv = preIv;
    this.record = record;
    this.rvSoundWave = rvSoundWave;
    this.tvLastScore = tvLastScore;
    this.tvResultTip = tvResultTip;
  }

  /**
   * Returns the same ConstraintLayout that bind received. This is the view to hand to whatever
   * hosts the layout, since every bound field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams, so the root's
   * own layout_ attributes from the XML are not applied until it is later added somewhere.
   */
  @NonNull
  public static FragmentReadFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. With true, the inflater would return
    // the parent instead of the layout's root, and bind needs that root to find the children and
    // to cast it.
    View root = inflater.inflate(R.layout.fragment_read_follow, parent, false);
    // Attaching is done by hand so the returned root stays the layout's own view. A true flag
    // requires a non-null parent, because the addView call is made on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadFollowBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before searching. After a break, the variable therefore still
    // holds the ID of the view that was not found.
    int id;
    // The labelled block gives two exits. Any null lookup breaks out to the throw below, and the
    // only other way out is the return at the end of the block.
    missingId: {
      id = R.id.audioClickTips;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // that ID. The result is assigned to the declared type without a check, so a view of a
      // different class gives ClassCastException rather than null.
      TextView audioClickTips = ViewBindings.findChildViewById(rootView, id);
      if (audioClickTips == null) {
        break missingId;
      }

      id = R.id.audioSubmitTips;
      TextView audioSubmitTips = ViewBindings.findChildViewById(rootView, id);
      if (audioSubmitTips == null) {
        break missingId;
      }

      id = R.id.chatAvatarIv;
      AppCompatImageView chatAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (chatAvatarIv == null) {
        break missingId;
      }

      id = R.id.chatNameTv;
      AppCompatTextView chatNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chatNameTv == null) {
        break missingId;
      }

      id = R.id.chatTopCl;
      ConstraintLayout chatTopCl = ViewBindings.findChildViewById(rootView, id);
      if (chatTopCl == null) {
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

      id = R.id.finishBtn;
      AppCompatTextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      // The lookups run in field order and stop at the first miss. For example, if chatNameTv is
      // absent, the first three lookups succeed, id is set to R.id.chatNameTv, and the exception
      // names that view without any later lookups being attempted.
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.flexLayoutTopSpace;
      Space flexLayoutTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (flexLayoutTopSpace == null) {
        break missingId;
      }

      id = R.id.iv_encourage_picture;
      AppCompatImageView ivEncouragePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEncouragePicture == null) {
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
      ConstraintLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.listener_sentence_cl;
      ConstraintLayout listenerSentenceCl = ViewBindings.findChildViewById(rootView, id);
      if (listenerSentenceCl == null) {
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

      id = R.id.next_iv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.pre_iv;
      ImageView preIv = ViewBindings.findChildViewById(rootView, id);
      if (preIv == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      // This lookup returns the project's VoiceWaveView type, so the layout entry with this ID has
      // to be that class or a subclass of it.
      id = R.id.rv_sound_wave;
      VoiceWaveView rvSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundWave == null) {
        break missingId;
      }

      id = R.id.tv_last_score;
      TextView tvLastScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLastScore == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      // This is reached only when none of the 26 lookups returned null. The cast to
      // ConstraintLayout happens here, after all the child checks, so a wrong root type surfaces
      // only once the children have been found.
      return new FragmentReadFollowBinding((ConstraintLayout) rootView, audioClickTips,
          audioSubmitTips, chatAvatarIv, chatNameTv, chatTopCl, controlNextLl, controlPreLl,
          finishBtn, flexLayout, flexLayoutTopSpace, ivEncouragePicture, ivScoreArrow, ivScoreBg,
          ivVoiceBg, lavAudio, lavScore, layoutResult, listenerSentenceCl, llSoundWave, loadImage,
          nextIv, preIv, record, rvSoundWave, tvLastScore, tvResultTip);
    }
    // getResourceName returns the name in package:type/entry form. A missing record view is
    // therefore reported with a name ending in id/record, which is more useful than the bare
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so a caller never receives a partly filled
    // binding whose @NonNull fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

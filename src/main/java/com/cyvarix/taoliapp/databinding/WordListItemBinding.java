/*
 * Gives typed access to the child views of the word_list_item layout. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each required child by id in a fixed
 * order and throws on the first one absent; otherwise it hands every view to the private
 * constructor. The root ConstraintLayout ends up in two fields, the private rootView returned by
 * getRoot and the public rootCl, and both refer to the same object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class WordListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnimalView;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView hideTv;

  @NonNull
  public final ImageView importWordIv;

  @NonNull
  public final TextView pinyinTv;

  @NonNull
  public final ImageView playAudioIv;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final TextView speechDefinitionTv;

  @NonNull
  public final TextView wordNameTv;

  private WordListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView audioAnimalView, @NonNull TextView detailTv,
      @NonNull FrameLayout fl, @NonNull TextView hideTv, @NonNull ImageView importWordIv,
      @NonNull TextView pinyinTv, @NonNull ImageView playAudioIv,
      @NonNull ConstraintLayout rootCl, @NonNull TextView speechDefinitionTv,
      @NonNull TextView wordNameTv) {
    this.rootView = rootView;
    this.audioAnimalView = audioAnimalView;
    this.detailTv = detailTv;
    this.fl = fl;
    this.hideTv = hideTv;
    this.importWordIv = importWordIv;
    this.pinyinTv = pinyinTv;
    this.playAudioIv = playAudioIv;
    this.rootCl = rootCl;
    this.speechDefinitionTv = speechDefinitionTv;
    this.wordNameTv = wordNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params generated from a parent, so its layout_
    // attributes only take effect once it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so the root gets matching
    // layout params. Attaching is done by the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.word_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in the order below and the first miss ends the block. For example, with
    // audio_animal_view present and detail_tv absent, id is left as R.id.detail_tv and no later
    // view is searched for.
    missingId: {
      id = R.id.audio_animal_view;
      LottieAnimationView audioAnimalView = ViewBindings.findChildViewById(rootView, id);
      if (audioAnimalView == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.hide_tv;
      TextView hideTv = ViewBindings.findChildViewById(rootView, id);
      if (hideTv == null) {
        break missingId;
      }

      id = R.id.import_word_iv;
      ImageView importWordIv = ViewBindings.findChildViewById(rootView, id);
      if (importWordIv == null) {
        break missingId;
      }

      id = R.id.pinyin_tv;
      TextView pinyinTv = ViewBindings.findChildViewById(rootView, id);
      if (pinyinTv == null) {
        break missingId;
      }

      id = R.id.play_audio_iv;
      ImageView playAudioIv = ViewBindings.findChildViewById(rootView, id);
      if (playAudioIv == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.play_audio_iv; a root that is not a
      // ConstraintLayout makes this cast throw ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.speech_definition_tv;
      TextView speechDefinitionTv = ViewBindings.findChildViewById(rootView, id);
      if (speechDefinitionTv == null) {
        break missingId;
      }

      id = R.id.word_name_tv;
      TextView wordNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wordNameTv == null) {
        break missingId;
      }

      return new WordListItemBinding((ConstraintLayout) rootView, audioAnimalView, detailTv, fl,
          hideTv, importWordIv, pinyinTv, playAudioIv, rootCl, speechDefinitionTv, wordNameTv);
    }
    // getResourceName yields the package:type/entry form, so the message ends in text such as
    // id/detail_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_more_setting_study_word to typed references for its RoundConstraintLayout root and
 * nine descendants, including two SwitchButton views and a divider. Callers get an instance only
 * from bind or from the inflate overloads that end in it, read the public final fields, and place
 * getRoot into their container. A failed lookup throws instead of yielding a partial binding.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundConstraintLayout;

public final class DialogMoreSettingStudyWordBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwitchButton sbAutoPlay;

  @NonNull
  public final SwitchButton sbPinyin;

  @NonNull
  public final TextView tvAutoPlay;

  @NonNull
  public final TextView tvShowPinyin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceChoose;

  @NonNull
  public final View viewDivider;

  private DialogMoreSettingStudyWordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull SwitchButton sbAutoPlay,
      @NonNull SwitchButton sbPinyin, @NonNull TextView tvAutoPlay,
      @NonNull TextView tvShowPinyin, @NonNull TextView tvTitle, @NonNull TextView tvVoice,
      @NonNull TextView tvVoiceChoose, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sbAutoPlay = sbAutoPlay;
    this.sbPinyin = sbPinyin;
    this.tvAutoPlay = tvAutoPlay;
    this.tvShowPinyin = tvShowPinyin;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.tvVoiceChoose = tvVoiceChoose;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreSettingStudyWordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied; the container's defaults
    // take over when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreSettingStudyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off yields parent-based layout params while still returning
    // the inflated root that bind expects; the addView below throws NullPointerException if
    // attaching is requested with a null parent.
    View root = inflater.inflate(R.layout.dialog_more_setting_study_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreSettingStudyWordBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // Lookups run in alphabetical id order; if sb_pinyin and tv_title are both missing, only
    // sb_pinyin is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sb_auto_play;
      // A view under sb_auto_play that is not a SwitchButton fails with ClassCastException at this
      // assignment rather than as a missing view.
      SwitchButton sbAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoPlay == null) {
        break missingId;
      }

      id = R.id.sb_pinyin;
      SwitchButton sbPinyin = ViewBindings.findChildViewById(rootView, id);
      if (sbPinyin == null) {
        break missingId;
      }

      id = R.id.tv_auto_play;
      TextView tvAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPlay == null) {
        break missingId;
      }

      id = R.id.tv_show_pinyin;
      TextView tvShowPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPinyin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_choose;
      TextView tvVoiceChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceChoose == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces as ClassCastException only after
      // all nine lookups pass.
      return new DialogMoreSettingStudyWordBinding((RoundConstraintLayout) rootView, ivClose,
          sbAutoPlay, sbPinyin, tvAutoPlay, tvShowPinyin, tvTitle, tvVoice, tvVoiceChoose,
          viewDivider);
    }
    // id holds the failed lookup here; getResourceName expands it into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the word-study settings dialog layout: two switch buttons
 * with their labels, a close icon, a title and a divider, all under a rounded constraint layout
 * root. Both inflate overloads build the view tree and pass it to bind. bind looks up each child
 * by id, then either returns a binding or throws an exception that names the first id it could not
 * find. The constructor is private and bind is its only caller, so every instance holds all seven
 * child views, each set once.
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

public final class DialogWordStudySettingBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the given view to this type only after every lookup succeeds, so
   * a root of another type fails at that last step with a ClassCastException.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final SwitchButton autoPlaySb;

  @NonNull
  public final TextView autoPlayTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final SwitchButton pinyinSb;

  @NonNull
  public final TextView showPinyinTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewDivider;

  private DialogWordStudySettingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SwitchButton autoPlaySb, @NonNull TextView autoPlayTv, @NonNull ImageView closeIv,
      @NonNull SwitchButton pinyinSb, @NonNull TextView showPinyinTv, @NonNull TextView titleTv,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.autoPlaySb = autoPlaySb;
    this.autoPlayTv = autoPlayTv;
    this.closeIv = closeIv;
    this.pinyinSb = pinyinSb;
    this.showPinyinTv = showPinyinTv;
    this.titleTv = titleTv;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordStudySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordStudySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent can still
    // supply layout params for it.
    View root = inflater.inflate(R.layout.dialog_word_study_setting, parent, false);
    // Attaching is done here instead, so attachToParent true needs a non-null parent or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordStudySettingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id. For example, if auto_play_sb
      // is found but auto_play_tv is not, id is left as R.id.auto_play_tv and the exception names
      // that entry.
      id = R.id.auto_play_sb;
      SwitchButton autoPlaySb = ViewBindings.findChildViewById(rootView, id);
      if (autoPlaySb == null) {
        break missingId;
      }

      id = R.id.auto_play_tv;
      TextView autoPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.pinyin_sb;
      SwitchButton pinyinSb = ViewBindings.findChildViewById(rootView, id);
      if (pinyinSb == null) {
        break missingId;
      }

      id = R.id.show_pinyin_tv;
      TextView showPinyinTv = ViewBindings.findChildViewById(rootView, id);
      if (showPinyinTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new DialogWordStudySettingBinding((RoundConstraintLayout) rootView, autoPlaySb,
          autoPlayTv, closeIv, pinyinSb, showPinyinTv, titleTv, viewDivider);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

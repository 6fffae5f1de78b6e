/*
 * Inflates the dialog_more_setting_word layout and holds typed references to its seven required
 * child views beneath a RoundConstraintLayout root. Both inflate overloads end in bind, which
 * resolves every view by id once and throws a NullPointerException naming the first id it cannot
 * find, so a returned binding never holds a null view. Callers read the public fields directly and
 * display getRoot().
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

public final class DialogMoreSettingWordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete
   * RoundConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwitchButton sbPinyin;

  @NonNull
  public final SwitchButton sbTranslation;

  @NonNull
  public final TextView tvShowPinyin;

  @NonNull
  public final TextView tvShowTranslation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogMoreSettingWordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull SwitchButton sbPinyin,
      @NonNull SwitchButton sbTranslation, @NonNull TextView tvShowPinyin,
      @NonNull TextView tvShowTranslation, @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sbPinyin = sbPinyin;
    this.sbTranslation = sbTranslation;
    this.tvShowPinyin = tvShowPinyin;
    this.tvShowTranslation = tvShowTranslation;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreSettingWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes, and they take no effect
    // until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreSettingWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true keeps the return value as the inflated root
    // rather than parent, while parent still supplies layout params. The addView below does the
    // attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more_setting_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreSettingWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break id still holds the failing one.
    // For example, if sb_translation is absent, the first two lookups succeed and the message
    // names sb_translation.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sb_pinyin;
      SwitchButton sbPinyin = ViewBindings.findChildViewById(rootView, id);
      if (sbPinyin == null) {
        break missingId;
      }

      id = R.id.sb_translation;
      SwitchButton sbTranslation = ViewBindings.findChildViewById(rootView, id);
      if (sbTranslation == null) {
        break missingId;
      }

      id = R.id.tv_show_pinyin;
      TextView tvShowPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPinyin == null) {
        break missingId;
      }

      id = R.id.tv_show_translation;
      TextView tvShowTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTranslation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RoundConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogMoreSettingWordBinding((RoundConstraintLayout) rootView, ivClose, sbPinyin,
          sbTranslation, tvShowPinyin, tvShowTranslation, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

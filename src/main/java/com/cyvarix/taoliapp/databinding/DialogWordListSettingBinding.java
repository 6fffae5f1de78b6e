/*
 * Gives typed access to the dialog_word_list_setting layout, whose RoundConstraintLayout root
 * holds a close ImageView, two SwitchButtons, three TextViews and a divider View. Both inflate
 * methods inflate the layout and pass its root to bind, and bind can also be applied to a tree
 * built elsewhere. bind looks up all seven children by ID in declaration order and constructs the
 * binding only when each is present, so every field of a returned instance is non-null. If any
 * child is absent, bind throws NullPointerException naming the first one it failed to find.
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

public final class DialogWordListSettingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final SwitchButton explainSb;

  @NonNull
  public final TextView explainTagTv;

  @NonNull
  public final SwitchButton pinyinSb;

  @NonNull
  public final TextView showPinyinTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewDivider;

  private DialogWordListSettingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull SwitchButton explainSb,
      @NonNull TextView explainTagTv, @NonNull SwitchButton pinyinSb,
      @NonNull TextView showPinyinTv, @NonNull TextView titleTv, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.explainSb = explainSb;
    this.explainTagTv = explainTagTv;
    this.pinyinSb = pinyinSb;
    this.showPinyinTv = showPinyinTv;
    this.titleTv = titleTv;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // The return type is narrowed to RoundConstraintLayout, so callers reach the root's own type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DialogWordListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false only borrows its layout params; the addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_word_list_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordListSettingBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order from close_iv to view_divider; any null exits this block with id
    // still set to that lookup's ID, so if pinyin_sb is absent the message names pinyin_sb and
    // show_pinyin_tv, title_tv and view_divider are never checked.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.explain_sb;
      SwitchButton explainSb = ViewBindings.findChildViewById(rootView, id);
      if (explainSb == null) {
        break missingId;
      }

      id = R.id.explain_tag_tv;
      TextView explainTagTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTagTv == null) {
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

      // Reached only when all seven views were found; the root must be a RoundConstraintLayout,
      // otherwise this cast throws ClassCastException.
      return new DialogWordListSettingBinding((RoundConstraintLayout) rootView, closeIv, explainSb,
          explainTagTv, pinyinSb, showPinyinTv, titleTv, viewDivider);
    }
    // Converts the ID kept in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the views of the course_pinyin_alphabet_item_pinyin layout to typed final fields, so
 * callers need no lookups of their own. Both inflate overloads build the view tree and pass it to
 * bind. Callers that already hold a root view can call bind directly. bind finds the children by
 * id and either returns the filled holder or throws.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CoursePinyinAlphabetItemPinyinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pinyin2;

  /**
   * This is the same object as rootView. bind casts the root itself instead of looking up a child,
   * so both fields refer to one layout.
   */
  @NonNull
  public final ConstraintLayout pinyinBodyCl;

  @NonNull
  public final View pinyinMask;

  @NonNull
  public final TextView tone;

  private CoursePinyinAlphabetItemPinyinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pinyin2, @NonNull ConstraintLayout pinyinBodyCl,
      @NonNull View pinyinMask, @NonNull TextView tone) {
    this.rootView = rootView;
    this.pinyin2 = pinyin2;
    this.pinyinBodyCl = pinyinBodyCl;
    this.pinyinMask = pinyinMask;
    this.tone = tone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePinyinAlphabetItemPinyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePinyinAlphabetItemPinyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root still gets the parent's layout
    // params but is added only by the check below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.course_pinyin_alphabet_item_pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePinyinAlphabetItemPinyinBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labelled block at the first lookup that returns null. id still holds
    // that view's id, so the exception names the first missing view in lookup order. For example,
    // if pinyin2 is found but pinyinMask is not, the message names pinyinMask and tone is never
    // searched.
    missingId: {
      id = R.id.pinyin2;
      TextView pinyin2 = ViewBindings.findChildViewById(rootView, id);
      if (pinyin2 == null) {
        break missingId;
      }

      ConstraintLayout pinyinBodyCl = (ConstraintLayout) rootView;

      id = R.id.pinyinMask;
      View pinyinMask = ViewBindings.findChildViewById(rootView, id);
      if (pinyinMask == null) {
        break missingId;
      }

      id = R.id.tone;
      TextView tone = ViewBindings.findChildViewById(rootView, id);
      if (tone == null) {
        break missingId;
      }

      return new CoursePinyinAlphabetItemPinyinBinding((ConstraintLayout) rootView, pinyin2,
          pinyinBodyCl, pinyinMask, tone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

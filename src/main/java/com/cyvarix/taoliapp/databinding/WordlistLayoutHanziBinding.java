/*
 * Binds a small layout with a LinearLayout root that holds a pinyin TextView and a SquareTextView.
 * inflate creates the layout unattached and passes its root to bind, which finds both children and
 * returns a binding holding them. If either is absent, bind throws with the resource name of the
 * first one missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.text.SquareTextView;

/**
 * 单个汉字布局
 */
public final class WordlistLayoutHanziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pinyinTv;

  @NonNull
  public final SquareTextView textTv;

  /**
   * Private, so bind is the only source of instances and both child fields are non-null.
   */
  private WordlistLayoutHanziBinding(@NonNull LinearLayout rootView, @NonNull TextView pinyinTv,
      @NonNull SquareTextView textTv) {
    this.rootView = rootView;
    this.pinyinTv = pinyinTv;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordlistLayoutHanziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordlistLayoutHanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root rather than the parent; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wordlist_layout_hanzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordlistLayoutHanziBinding bind(@NonNull View rootView) {
    int id;
    // pinyin_tv is checked first, so if both views are absent the error names pinyin_tv.
    missingId: {
      id = R.id.pinyin_tv;
      TextView pinyinTv = ViewBindings.findChildViewById(rootView, id);
      if (pinyinTv == null) {
        break missingId;
      }

      id = R.id.text_tv;
      SquareTextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WordlistLayoutHanziBinding((LinearLayout) rootView, pinyinTv, textTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

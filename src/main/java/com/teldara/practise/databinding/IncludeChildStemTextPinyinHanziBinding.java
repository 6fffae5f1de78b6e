/*
 * Holds typed references to the include_child_stem_text_pinyin_hanzi layout: a FrameLayout root
 * with a LinearLayout and two TextViews. Each inflate overload inflates without attaching, adds
 * the view to the parent only when asked, and passes the root to bind, which finds all three views
 * by id before calling the private constructor.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeChildStemTextPinyinHanziBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id like the TextViews; bind does not check whether they sit inside it.
   */
  @NonNull
  public final LinearLayout llChildStemPinYinAndHanZiContainer;

  @NonNull
  public final TextView tvChildStemHanZi;

  @NonNull
  public final TextView tvChildStemPinYin;

  /**
   * Private: bind is the only caller, so no child field is ever null.
   */
  private IncludeChildStemTextPinyinHanziBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llChildStemPinYinAndHanZiContainer,
      @NonNull TextView tvChildStemHanZi, @NonNull TextView tvChildStemPinYin) {
    this.rootView = rootView;
    this.llChildStemPinYinAndHanZiContainer = llChildStemPinYinAndHanZiContainer;
    this.tvChildStemHanZi = tvChildStemHanZi;
    this.tvChildStemPinYin = tvChildStemPinYin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChildStemTextPinyinHanziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChildStemTextPinyinHanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.include_child_stem_text_pinyin_hanzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChildStemTextPinyinHanziBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // The first null ends the search: if llChildStemPinYinAndHanZiContainer is missing, neither
    // TextView is looked up.
    missingId: {
      id = R.id.llChildStemPinYinAndHanZiContainer;
      LinearLayout llChildStemPinYinAndHanZiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChildStemPinYinAndHanZiContainer == null) {
        break missingId;
      }

      id = R.id.tvChildStemHanZi;
      TextView tvChildStemHanZi = ViewBindings.findChildViewById(rootView, id);
      if (tvChildStemHanZi == null) {
        break missingId;
      }

      id = R.id.tvChildStemPinYin;
      TextView tvChildStemPinYin = ViewBindings.findChildViewById(rootView, id);
      if (tvChildStemPinYin == null) {
        break missingId;
      }

      return new IncludeChildStemTextPinyinHanziBinding((FrameLayout) rootView,
          llChildStemPinYinAndHanZiContainer, tvChildStemHanZi, tvChildStemPinYin);
    }
    // The exception is a NullPointerException, with the id's full resource name appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

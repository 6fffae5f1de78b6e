/*
 * Binds a pinyin course item layout rooted in a LinearLayout, exposing a "more" CardView, two
 * RoundedImageViews, a content LinearLayout and a name TextView. Control always passes from
 * inflate to bind. bind walks the five ids in order and builds the binding once all of them
 * resolve. If a lookup fails, no binding is created and a NullPointerException carries the
 * resource name of that id. The fields are final and fixed to the one view tree passed in.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemSubjectPinyinCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView flPinyinMore;

  @NonNull
  public final RoundedImageView ivPinyinMorePic;

  @NonNull
  public final RoundedImageView ivPinyinPic;

  @NonNull
  public final LinearLayout llPinyinContent;

  @NonNull
  public final TextView tvPinyinName;

  /**
   * Called only from bind once every lookup is non-null, so each field refers to a real child
   * view.
   */
  private ItemSubjectPinyinCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView flPinyinMore, @NonNull RoundedImageView ivPinyinMorePic,
      @NonNull RoundedImageView ivPinyinPic, @NonNull LinearLayout llPinyinContent,
      @NonNull TextView tvPinyinName) {
    this.rootView = rootView;
    this.flPinyinMore = flPinyinMore;
    this.ivPinyinMorePic = ivPinyinMorePic;
    this.ivPinyinPic = ivPinyinPic;
    this.llPinyinContent = llPinyinContent;
    this.tvPinyinName = tvPinyinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectPinyinCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the new item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectPinyinCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root stays the item's own top view for bind.
    // Attachment is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subject_pinyin_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectPinyinCoursesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null result at any step breaks straight to the throw, skipping the remaining lookups. For
    // example, if iv_pinyin_pic is absent, ll_pinyin_content and tv_pinyin_name are not searched.
    missingId: {
      id = R.id.fl_pinyin_more;
      CardView flPinyinMore = ViewBindings.findChildViewById(rootView, id);
      if (flPinyinMore == null) {
        break missingId;
      }

      id = R.id.iv_pinyin_more_pic;
      RoundedImageView ivPinyinMorePic = ViewBindings.findChildViewById(rootView, id);
      if (ivPinyinMorePic == null) {
        break missingId;
      }

      id = R.id.iv_pinyin_pic;
      RoundedImageView ivPinyinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPinyinPic == null) {
        break missingId;
      }

      id = R.id.ll_pinyin_content;
      LinearLayout llPinyinContent = ViewBindings.findChildViewById(rootView, id);
      if (llPinyinContent == null) {
        break missingId;
      }

      id = R.id.tv_pinyin_name;
      TextView tvPinyinName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyinName == null) {
        break missingId;
      }

      // Succeeds only if the layout's top element is a LinearLayout.
      return new ItemSubjectPinyinCoursesBinding((LinearLayout) rootView, flPinyinMore,
          ivPinyinMorePic, ivPinyinPic, llPinyinContent, tvPinyinName);
    }
    // id here is the first one that failed, converted to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

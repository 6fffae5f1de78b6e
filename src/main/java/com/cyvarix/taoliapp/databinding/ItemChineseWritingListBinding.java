/*
 * Wraps item_chinese_writing_list, a tree under a CardView root with two FrameLayouts, an image,
 * two text views and a Lottie animation as required children. inflate creates the tree and passes
 * it to bind, which finds the six children by ID in a fixed order and hands them to the private
 * constructor, or throws naming the first one missing. The fields are final and set once, so a
 * binding keeps pointing at the views it was built from.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class ItemChineseWritingListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout audioFl;

  @NonNull
  public final AppCompatImageView hanZiBgIv;

  @NonNull
  public final FrameLayout hanZiFl;

  @NonNull
  public final AppCompatTextView hanZiTv;

  @NonNull
  public final AppCompatTextView pinYinTv;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  /**
   * Private, so bind is the only way to build an instance. The two FrameLayout parameters and the
   * two AppCompatTextView parameters share types, so a swapped argument in bind's call would
   * compile unnoticed.
   */
  private ItemChineseWritingListBinding(@NonNull CardView rootView, @NonNull FrameLayout audioFl,
      @NonNull AppCompatImageView hanZiBgIv, @NonNull FrameLayout hanZiFl,
      @NonNull AppCompatTextView hanZiTv, @NonNull AppCompatTextView pinYinTv,
      @NonNull LottieAnimationView stemAudioAnimation) {
    this.rootView = rootView;
    this.audioFl = audioFl;
    this.hanZiBgIv = hanZiBgIv;
    this.hanZiFl = hanZiFl;
    this.hanZiTv = hanZiTv;
    this.pinYinTv = pinYinTv;
    this.stemAudioAnimation = stemAudioAnimation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChineseWritingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChineseWritingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params to the root, but the false flag leaves attaching to
    // the check below.
    View root = inflater.inflate(R.layout.item_chinese_writing_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChineseWritingListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups decides the error: with audioFl and hanZiTv both missing, id
      // still names audioFl when the block is left.
      id = R.id.audioFl;
      FrameLayout audioFl = ViewBindings.findChildViewById(rootView, id);
      if (audioFl == null) {
        break missingId;
      }

      id = R.id.hanZiBgIv;
      AppCompatImageView hanZiBgIv = ViewBindings.findChildViewById(rootView, id);
      if (hanZiBgIv == null) {
        break missingId;
      }

      id = R.id.hanZiFl;
      FrameLayout hanZiFl = ViewBindings.findChildViewById(rootView, id);
      if (hanZiFl == null) {
        break missingId;
      }

      id = R.id.hanZiTv;
      AppCompatTextView hanZiTv = ViewBindings.findChildViewById(rootView, id);
      if (hanZiTv == null) {
        break missingId;
      }

      id = R.id.pinYinTv;
      AppCompatTextView pinYinTv = ViewBindings.findChildViewById(rootView, id);
      if (pinYinTv == null) {
        break missingId;
      }

      id = R.id.stemAudioAnimation;
      // A lookup that finds nothing returns null instead of throwing, and the null check turns
      // that into a break.
      LottieAnimationView stemAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (stemAudioAnimation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when all six
      // children were found.
      return new ItemChineseWritingListBinding((CardView) rootView, audioFl, hanZiBgIv, hanZiFl,
          hanZiTv, pinYinTv, stemAudioAnimation);
    }
    // getResourceName gives a readable name for the failed id, so the exception names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

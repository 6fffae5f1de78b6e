/*
 * Gives typed access to the views of the item_read_follow_report_holder layout. The inflate
 * methods create the view tree and call bind, which looks up fourteen required child views by id,
 * in a fixed order, and passes them with the root to the private constructor. Compared with the
 * holder2 layout, it also binds a title text, a content container and four area or line views.
 * Binding fails fast with a NullPointerException naming the first missing id, and the root must be
 * a ConstraintLayout. Every field is final, so the view references never change after binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

public final class ItemReadFollowReportHolderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is not one of the fourteen children
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioFl;

  @NonNull
  public final LottieAnimationView audioLav;

  @NonNull
  public final View bottomAreaView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final View endLineView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ConstraintLayout listenerSentenceCl;

  @NonNull
  public final AppCompatTextView readTitleTv;

  @NonNull
  public final AppCompatTextView scoreTv;

  @NonNull
  public final View startLineView;

  @NonNull
  public final View topAreaView;

  @NonNull
  public final FrameLayout userAudioFl;

  @NonNull
  public final LottieAnimationView userAudioLav;

  /**
   * Reachable only through bind, so every argument has already been found and is non-null when it
   * is stored.
   */
  private ItemReadFollowReportHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioFl, @NonNull LottieAnimationView audioLav,
      @NonNull View bottomAreaView, @NonNull View bottomLineView,
      @NonNull ConstraintLayout contentCl, @NonNull View endLineView,
      @NonNull FlexboxLayout flexLayout, @NonNull ConstraintLayout listenerSentenceCl,
      @NonNull AppCompatTextView readTitleTv, @NonNull AppCompatTextView scoreTv,
      @NonNull View startLineView, @NonNull View topAreaView, @NonNull FrameLayout userAudioFl,
      @NonNull LottieAnimationView userAudioLav) {
    this.rootView = rootView;
    this.audioFl = audioFl;
    this.audioLav = audioLav;
    this.bottomAreaView = bottomAreaView;
    this.bottomLineView = bottomLineView;
    this.contentCl = contentCl;
    this.endLineView = endLineView;
    this.flexLayout = flexLayout;
    this.listenerSentenceCl = listenerSentenceCl;
    this.readTitleTv = readTitleTv;
    this.scoreTv = scoreTv;
    this.startLineView = startLineView;
    this.topAreaView = topAreaView;
    this.userAudioFl = userAudioFl;
    this.userAudioLav = userAudioLav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadFollowReportHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadFollowReportHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater size the root for that
    // parent without adding it; the explicit addView then attaches it only when asked. A true flag
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_read_follow_report_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadFollowReportHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ordering matters only for the error message: the first id that is not found is the one
      // reported, even if later ids are missing too.
      id = R.id.audioFl;
      FrameLayout audioFl = ViewBindings.findChildViewById(rootView, id);
      if (audioFl == null) {
        break missingId;
      }

      id = R.id.audioLav;
      LottieAnimationView audioLav = ViewBindings.findChildViewById(rootView, id);
      if (audioLav == null) {
        break missingId;
      }

      id = R.id.bottomAreaView;
      View bottomAreaView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAreaView == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.contentCl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.endLineView;
      View endLineView = ViewBindings.findChildViewById(rootView, id);
      if (endLineView == null) {
        break missingId;
      }

      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.listener_sentence_cl;
      ConstraintLayout listenerSentenceCl = ViewBindings.findChildViewById(rootView, id);
      if (listenerSentenceCl == null) {
        break missingId;
      }

      id = R.id.readTitleTv;
      AppCompatTextView readTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (readTitleTv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      AppCompatTextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.startLineView;
      View startLineView = ViewBindings.findChildViewById(rootView, id);
      if (startLineView == null) {
        break missingId;
      }

      id = R.id.topAreaView;
      View topAreaView = ViewBindings.findChildViewById(rootView, id);
      if (topAreaView == null) {
        break missingId;
      }

      id = R.id.userAudioFl;
      FrameLayout userAudioFl = ViewBindings.findChildViewById(rootView, id);
      if (userAudioFl == null) {
        break missingId;
      }

      id = R.id.userAudioLav;
      LottieAnimationView userAudioLav = ViewBindings.findChildViewById(rootView, id);
      if (userAudioLav == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded at this point; a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new ItemReadFollowReportHolderBinding((ConstraintLayout) rootView, audioFl, audioLav,
          bottomAreaView, bottomLineView, contentCl, endLineView, flexLayout, listenerSentenceCl,
          readTitleTv, scoreTv, startLineView, topAreaView, userAudioFl, userAudioLav);
    }
    // Example: if every view up to readTitleTv is found but scoreTv is not, the break leaves id as
    // R.id.scoreTv, and the resource name in package:type/entry form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

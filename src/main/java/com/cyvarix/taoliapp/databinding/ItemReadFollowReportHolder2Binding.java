/*
 * Gives typed access to the views of the item_read_follow_report_holder2 layout. The inflate
 * methods build the view tree and pass its root to bind, which looks up ten required child views
 * by id and hands them, with the root, to the private constructor. Every field is final and set
 * once there, so a binding is a fixed set of view references that callers read to fill in the
 * item. Binding needs the layout's root to be a ConstraintLayout, and it throws a
 * NullPointerException when an id is missing rather than leaving a field null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

public final class ItemReadFollowReportHolder2Binding implements ViewBinding {
  /**
   * Top view of the inflated layout and the value getRoot returns; it is the view passed to bind,
   * not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioFl;

  @NonNull
  public final LottieAnimationView audioLav;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ConstraintLayout listenerSentenceCl;

  @NonNull
  public final AppCompatTextView scoreTv;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final FrameLayout userAudioFl;

  @NonNull
  public final LottieAnimationView userAudioLav;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private ItemReadFollowReportHolder2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioFl, @NonNull LottieAnimationView audioLav,
      @NonNull View bottomLineView, @NonNull Space bottomSpace, @NonNull FlexboxLayout flexLayout,
      @NonNull ConstraintLayout listenerSentenceCl, @NonNull AppCompatTextView scoreTv,
      @NonNull Space topSpace, @NonNull FrameLayout userAudioFl,
      @NonNull LottieAnimationView userAudioLav) {
    this.rootView = rootView;
    this.audioFl = audioFl;
    this.audioLav = audioLav;
    this.bottomLineView = bottomLineView;
    this.bottomSpace = bottomSpace;
    this.flexLayout = flexLayout;
    this.listenerSentenceCl = listenerSentenceCl;
    this.scoreTv = scoreTv;
    this.topSpace = topSpace;
    this.userAudioFl = userAudioFl;
    this.userAudioLav = userAudioLav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadFollowReportHolder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadFollowReportHolder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; passing false
    // keeps the root detached, and the addView below attaches it. With attachToParent true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_read_follow_report_holder2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadFollowReportHolder2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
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

      id = R.id.scoreTv;
      AppCompatTextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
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

      // This is reached only after all ten lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemReadFollowReportHolder2Binding((ConstraintLayout) rootView, audioFl, audioLav,
          bottomLineView, bottomSpace, flexLayout, listenerSentenceCl, scoreTv, topSpace,
          userAudioFl, userAudioLav);
    }
    // Example: if audioFl through flexLayout are found but listenerSentenceCl is not, id still
    // equals R.id.listener_sentence_cl, and getResourceName returns that entry's full name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

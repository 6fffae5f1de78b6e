/*
 * Gives typed access to the fragment_listen_conversation layout: two mirrored avatar groups, left
 * and right, each with a frame, an image, a Lottie animation and a name text. It also exposes a
 * scrolling subtitle area with a flexbox, a translation text, and listen and replay texts. inflate
 * builds the tree and passes its root to bind. bind resolves sixteen required children by id in a
 * fixed order and stops at the first one absent. On success, every public field is a non-null
 * reference into that single tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.R.id;

public final class FragmentListenConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarCl;

  @NonNull
  public final FlexboxLayout flexLayout;

  /**
   * The left avatar group: a frame with an image, a LottieAnimationView and a name text. The right
   * group below has the same four kinds of view.
   */
  @NonNull
  public final FrameLayout leftAvatarFl;

  @NonNull
  public final AppCompatImageView leftAvatarIv;

  /**
   * A Lottie animation view, separate from the static image in the same avatar frame.
   */
  @NonNull
  public final LottieAnimationView leftAvatarLav;

  @NonNull
  public final AppCompatTextView leftNameTv;

  @NonNull
  public final TextView listenTv;

  /**
   * A ConstraintLayout named for the listener's sentence. Like every field here, it is only a
   * reference. Content and visibility are set by the caller.
   */
  @NonNull
  public final ConstraintLayout listenerSentenceCl;

  /**
   * A NestedScrollView, which scrolls vertically and can take part in nested scrolling with
   * scrolling parents.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView replayTv;

  @NonNull
  public final FrameLayout rightAvatarFl;

  @NonNull
  public final AppCompatImageView rightAvatarIv;

  @NonNull
  public final LottieAnimationView rightAvatarLav;

  @NonNull
  public final AppCompatTextView rightNameTv;

  @NonNull
  public final ConstraintLayout subtitleContentCl;

  @NonNull
  public final TextView translationTv;

  private FragmentListenConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarCl, @NonNull FlexboxLayout flexLayout,
      @NonNull FrameLayout leftAvatarFl, @NonNull AppCompatImageView leftAvatarIv,
      @NonNull LottieAnimationView leftAvatarLav, @NonNull AppCompatTextView leftNameTv,
      @NonNull TextView listenTv, @NonNull ConstraintLayout listenerSentenceCl,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView replayTv,
      @NonNull FrameLayout rightAvatarFl, @NonNull AppCompatImageView rightAvatarIv,
      @NonNull LottieAnimationView rightAvatarLav, @NonNull AppCompatTextView rightNameTv,
      @NonNull ConstraintLayout subtitleContentCl, @NonNull TextView translationTv) {
    // Stores the fields in the same order as the constructor parameters. bind must pass its
    // arguments in this exact order, since many neighbors share a type and a swap would not fail
    // to compile.
    this.rootView = rootView;
    this.avatarCl = avatarCl;
    this.flexLayout = flexLayout;
    this.leftAvatarFl = leftAvatarFl;
    this.leftAvatarIv = leftAvatarIv;
    this.leftAvatarLav = leftAvatarLav;
    this.leftNameTv = leftNameTv;
    this.listenTv = listenTv;
    this.listenerSentenceCl = listenerSentenceCl;
    this.nestedScrollView = nestedScrollView;
    this.replayTv = replayTv;
    this.rightAvatarFl = rightAvatarFl;
    this.rightAvatarIv = rightAvatarIv;
    this.rightAvatarLav = rightAvatarLav;
    this.rightNameTv = rightNameTv;
    this.subtitleContentCl = subtitleContentCl;
    this.translationTv = translationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent. When attaching, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_listen_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Sixteen lookups run in field order, and the first null leaves the block. For example, if
    // only rightAvatarLav is absent, eleven lookups succeed, id holds R.id.rightAvatarLav, and the
    // last three views are never checked.
    missingId: {
      id = R.id.avatarCl;
      ConstraintLayout avatarCl = ViewBindings.findChildViewById(rootView, id);
      if (avatarCl == null) {
        break missingId;
      }

      // Snake-case ids map to camelCase fields: flex_layout becomes flexLayout. The same holds for
      // listen_tv, listener_sentence_cl, replay_tv and translation_tv.
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.leftAvatarFl;
      FrameLayout leftAvatarFl = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarFl == null) {
        break missingId;
      }

      id = R.id.leftAvatarIv;
      AppCompatImageView leftAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarIv == null) {
        break missingId;
      }

      id = R.id.leftAvatarLav;
      // findChildViewById returns the view with the inferred field type. If a view with this id
      // has another type, the assignment fails with ClassCastException rather than a missing-view
      // error.
      LottieAnimationView leftAvatarLav = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarLav == null) {
        break missingId;
      }

      id = R.id.leftNameTv;
      AppCompatTextView leftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (leftNameTv == null) {
        break missingId;
      }

      id = R.id.listen_tv;
      // This is a plain TextView, unlike the AppCompatTextView name fields, so the declared type
      // matches whatever class this id carries in the layout.
      TextView listenTv = ViewBindings.findChildViewById(rootView, id);
      if (listenTv == null) {
        break missingId;
      }

      id = R.id.listener_sentence_cl;
      ConstraintLayout listenerSentenceCl = ViewBindings.findChildViewById(rootView, id);
      if (listenerSentenceCl == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.replay_tv;
      TextView replayTv = ViewBindings.findChildViewById(rootView, id);
      if (replayTv == null) {
        break missingId;
      }

      id = R.id.rightAvatarFl;
      FrameLayout rightAvatarFl = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarFl == null) {
        break missingId;
      }

      id = R.id.rightAvatarIv;
      AppCompatImageView rightAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarIv == null) {
        break missingId;
      }

      id = R.id.rightAvatarLav;
      LottieAnimationView rightAvatarLav = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarLav == null) {
        break missingId;
      }

      id = R.id.rightNameTv;
      AppCompatTextView rightNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rightNameTv == null) {
        break missingId;
      }

      id = R.id.subtitleContentCl;
      ConstraintLayout subtitleContentCl = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContentCl == null) {
        break missingId;
      }

      id = R.id.translation_tv;
      TextView translationTv = ViewBindings.findChildViewById(rootView, id);
      if (translationTv == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout. The arguments follow the
      // constructor's order, with left-side views before right-side ones.
      return new FragmentListenConversationBinding((ConstraintLayout) rootView, avatarCl,
          flexLayout, leftAvatarFl, leftAvatarIv, leftAvatarLav, leftNameTv, listenTv,
          listenerSentenceCl, nestedScrollView, replayTv, rightAvatarFl, rightAvatarIv,
          rightAvatarLav, rightNameTv, subtitleContentCl, translationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, such as the package:id/entry form
    // for the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

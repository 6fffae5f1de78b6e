/*
 * Holds typed references to the views of the dubber_dub_item_caption layout, whose root is a
 * ConstraintLayout, so callers reach each child through a field instead of searching for it. An
 * instance comes from inflate, which builds R.layout.dubber_dub_item_caption and hands its root to
 * bind, or from bind called directly on a view already inflated from that layout. bind looks up
 * all nineteen child views by id, in field order, and constructs the binding only once every one
 * is found; otherwise it throws with the resource name of the first missing id. Every field is
 * final and set once in the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

import org.apmem.tools.layouts.FlowLayout;

public final class DubberDubItemCaptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the very view it was given,
   * so it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and the two Group fields are ConstraintLayout helpers rather than drawn views, yet
   * bind still requires them, so a layout without them fails in bind.
   */
  @NonNull
  public final Barrier capBarrier;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to every view it references,
   * letting callers show or hide those views together.
   */
  @NonNull
  public final Group capGroup;

  @NonNull
  public final FlowLayout chSegments;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView dub;

  /**
   * Typed as LottieAnimationView, so callers control animation playback through this field and
   * voiceEffect.
   */
  @NonNull
  public final LottieAnimationView dubEffect;

  @NonNull
  public final ImageView dubUploading;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView index;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final ImageView scoreBg;

  @NonNull
  public final TextView scoreDesc;

  /**
   * Same kind of Group as capGroup; the views it covers are set in the layout XML, not by this
   * class.
   */
  @NonNull
  public final Group scoreGroup;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView sep;

  @NonNull
  public final TextView translatedContent;

  @NonNull
  public final ImageView turtleSpeed;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final LottieAnimationView voiceEffect;

  /**
   * Private, so instances come only from bind; arguments arrive in field order, and bind has
   * already checked that none is null.
   */
  private DubberDubItemCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier capBarrier, @NonNull Group capGroup, @NonNull FlowLayout chSegments,
      @NonNull TextView count, @NonNull ImageView dub, @NonNull LottieAnimationView dubEffect,
      @NonNull ImageView dubUploading, @NonNull TextView duration, @NonNull TextView index,
      @NonNull LinearProgressIndicator progress, @NonNull ImageView scoreBg,
      @NonNull TextView scoreDesc, @NonNull Group scoreGroup, @NonNull TextView scoreText,
      @NonNull TextView sep, @NonNull TextView translatedContent, @NonNull ImageView turtleSpeed,
      @NonNull ImageView voice, @NonNull LottieAnimationView voiceEffect) {
    this.rootView = rootView;
    this.capBarrier = capBarrier;
    this.capGroup = capGroup;
    this.chSegments = chSegments;
    this.count = count;
    this.dub = dub;
    this.dubEffect = dubEffect;
    this.dubUploading = dubUploading;
    this.duration = duration;
    this.index = index;
    this.progress = progress;
    this.scoreBg = scoreBg;
    this.scoreDesc = scoreDesc;
    this.scoreGroup = scoreGroup;
    this.scoreText = scoreText;
    this.sep = sep;
    this.translatedContent = translatedContent;
    this.turtleSpeed = turtleSpeed;
    this.voice = voice;
    this.voiceEffect = voiceEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DubberDubItemCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DubberDubItemCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater uses parent only to build the root's
    // LayoutParams; attaching is done separately below so that bind receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.dubber_dub_item_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so a null result breaks out carrying exactly that id;
   * e.g. if only scoreDesc is absent, the eleven lookups before it succeed, id is R.id.scoreDesc
   * at the break, and the later ids are never checked.
   */
  @NonNull
  public static DubberDubItemCaptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.capBarrier;
      // findChildViewById returns null when the id is not found under rootView; the generic result
      // is inferred from the variable type, so a view of another class carrying this id fails with
      // a ClassCastException instead.
      Barrier capBarrier = ViewBindings.findChildViewById(rootView, id);
      if (capBarrier == null) {
        break missingId;
      }

      id = R.id.capGroup;
      Group capGroup = ViewBindings.findChildViewById(rootView, id);
      if (capGroup == null) {
        break missingId;
      }

      id = R.id.chSegments;
      FlowLayout chSegments = ViewBindings.findChildViewById(rootView, id);
      if (chSegments == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.dub;
      ImageView dub = ViewBindings.findChildViewById(rootView, id);
      if (dub == null) {
        break missingId;
      }

      id = R.id.dubEffect;
      LottieAnimationView dubEffect = ViewBindings.findChildViewById(rootView, id);
      if (dubEffect == null) {
        break missingId;
      }

      id = R.id.dubUploading;
      ImageView dubUploading = ViewBindings.findChildViewById(rootView, id);
      if (dubUploading == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scoreBg;
      ImageView scoreBg = ViewBindings.findChildViewById(rootView, id);
      if (scoreBg == null) {
        break missingId;
      }

      id = R.id.scoreDesc;
      TextView scoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (scoreDesc == null) {
        break missingId;
      }

      id = R.id.scoreGroup;
      Group scoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (scoreGroup == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.sep;
      TextView sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.translatedContent;
      TextView translatedContent = ViewBindings.findChildViewById(rootView, id);
      if (translatedContent == null) {
        break missingId;
      }

      id = R.id.turtleSpeed;
      ImageView turtleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (turtleSpeed == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voiceEffect;
      LottieAnimationView voiceEffect = ViewBindings.findChildViewById(rootView, id);
      if (voiceEffect == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new DubberDubItemCaptionBinding((ConstraintLayout) rootView, capBarrier, capGroup,
          chSegments, count, dub, dubEffect, dubUploading, duration, index, progress, scoreBg,
          scoreDesc, scoreGroup, scoreText, sep, translatedContent, turtleSpeed, voice, voiceEffect);
    }
    // getResourceName turns the int id into its full resource name so the message names the view,
    // ending in id/scoreDesc for the case above; it throws Resources.NotFoundException if those
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

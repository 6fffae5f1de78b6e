/*
 * Holds typed references to the root and the seventeen required child views of the
 * fragment_stroke_han_zi_write_detail layout, so callers reach them without repeated lookups.
 * Control runs from either inflate overload, which inflates the layout and may attach it to a
 * parent, into bind. bind finds every child by id and passes the lot, with the root, to the
 * private constructor. Each reference is assigned once and never changed, and instances come only
 * from bind. If any required view is absent, bind throws an exception naming that id instead of
 * returning a partial binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

public final class FragmentStrokeHanZiWriteDetailBinding implements ViewBinding {
  /**
   * The view given to bind, kept after a cast to ConstraintLayout; getRoot returns it for the
   * caller to place on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardClear;

  @NonNull
  public final CardView cardPlay;

  @NonNull
  public final CardView cardWriter;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivWriter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final Button nextPageBtn;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final FrameLayout topAudioFl;

  @NonNull
  public final AppCompatTextView topPinYinTv;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTurnYou;

  @NonNull
  public final TextView tvWriter;

  @NonNull
  public final IxrotorWebLayout webView;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument
   * was found in the same view tree.
   */
  private FragmentStrokeHanZiWriteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardClear, @NonNull CardView cardPlay, @NonNull CardView cardWriter,
      @NonNull Group group, @NonNull ImageView ivClear, @NonNull ImageView ivWriter,
      @NonNull LinearLayout llEmpty, @NonNull Button nextPageBtn,
      @NonNull LottieAnimationView stemAudioAnimation, @NonNull FrameLayout topAudioFl,
      @NonNull AppCompatTextView topPinYinTv, @NonNull TextView tvClear, @NonNull TextView tvFinish,
      @NonNull TextView tvPlay, @NonNull TextView tvTurnYou, @NonNull TextView tvWriter,
      @NonNull IxrotorWebLayout webView) {
    this.rootView = rootView;
    this.cardClear = cardClear;
    this.cardPlay = cardPlay;
    this.cardWriter = cardWriter;
    this.group = group;
    this.ivClear = ivClear;
    this.ivWriter = ivWriter;
    this.llEmpty = llEmpty;
    this.nextPageBtn = nextPageBtn;
    this.stemAudioAnimation = stemAudioAnimation;
    this.topAudioFl = topAudioFl;
    this.topPinYinTv = topPinYinTv;
    this.tvClear = tvClear;
    this.tvFinish = tvFinish;
    this.tvPlay = tvPlay;
    this.tvTurnYou = tvTurnYou;
    this.tvWriter = tvWriter;
    this.webView = webView;
  }

  /**
   * Satisfies ViewBinding and returns the same stored root on every call, with no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is attached nowhere; the caller must add it.
   */
  @NonNull
  public static FragmentStrokeHanZiWriteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrokeHanZiWriteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the inflater can still build layout
    // params from the parent, but returns the layout root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_stroke_han_zi_write_detail, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrokeHanZiWriteDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Every lookup sets id before searching, so when a break leaves this block id still holds the
    // one not found. Example: if card_clear and card_play are found but card_writer is not, the
    // break leaves id equal to R.id.card_writer, the message names it, and no later lookups run.
    missingId: {
      id = R.id.card_clear;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null for an absent id; a view of another class under this id fails with ClassCastException
      // on assignment.
      CardView cardClear = ViewBindings.findChildViewById(rootView, id);
      if (cardClear == null) {
        break missingId;
      }

      id = R.id.card_play;
      CardView cardPlay = ViewBindings.findChildViewById(rootView, id);
      if (cardPlay == null) {
        break missingId;
      }

      id = R.id.card_writer;
      CardView cardWriter = ViewBindings.findChildViewById(rootView, id);
      if (cardWriter == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_writer;
      ImageView ivWriter = ViewBindings.findChildViewById(rootView, id);
      if (ivWriter == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nextPageBtn;
      Button nextPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextPageBtn == null) {
        break missingId;
      }

      id = R.id.stemAudioAnimation;
      LottieAnimationView stemAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (stemAudioAnimation == null) {
        break missingId;
      }

      id = R.id.topAudioFl;
      FrameLayout topAudioFl = ViewBindings.findChildViewById(rootView, id);
      if (topAudioFl == null) {
        break missingId;
      }

      id = R.id.topPinYinTv;
      AppCompatTextView topPinYinTv = ViewBindings.findChildViewById(rootView, id);
      if (topPinYinTv == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_turn_you;
      TextView tvTurnYou = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnYou == null) {
        break missingId;
      }

      id = R.id.tv_writer;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      id = R.id.web_view;
      IxrotorWebLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's own root to be a ConstraintLayout; any other root type
      // throws ClassCastException even when all seventeen children were found.
      return new FragmentStrokeHanZiWriteDetailBinding((ConstraintLayout) rootView, cardClear,
          cardPlay, cardWriter, group, ivClear, ivWriter, llEmpty, nextPageBtn,
          stemAudioAnimation, topAudioFl, topPinYinTv, tvClear, tvFinish, tvPlay, tvTurnYou,
          tvWriter, webView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

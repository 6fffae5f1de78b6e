/*
 * Builds a typed holder for the views of the beginner step-3 writing screen, either by inflating
 * its layout or by binding an already inflated root. Both inflate overloads end in bind. Bind
 * looks up seventeen child views by ID in a fixed order. It stops at the first absent one and
 * throws with that ID's resource name; otherwise it passes every view to the private constructor.
 * The result keeps the root and each child in final fields, so callers reach views through them
 * instead of repeated lookups.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;
import com.cyvarix.taoliapp.fx.widget.text.SquareTextView;

public final class BeginnerStep3WriteFragmentBinding implements ViewBinding {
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
  public final LinearLayout llHanziOne;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final SquareTextView tvText;

  @NonNull
  public final TextView tvTurnYou;

  @NonNull
  public final TextView tvWriter;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final IxrotorWebLayout webView;

  private BeginnerStep3WriteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardClear, @NonNull CardView cardPlay, @NonNull CardView cardWriter,
      @NonNull Group group, @NonNull ImageView ivClear, @NonNull ImageView ivWriter,
      @NonNull LinearLayout llHanziOne, @NonNull TextView start, @NonNull TextView tvClear,
      @NonNull TextView tvFinish, @NonNull TextView tvPinyin, @NonNull TextView tvPlay,
      @NonNull SquareTextView tvText, @NonNull TextView tvTurnYou, @NonNull TextView tvWriter,
      @NonNull ConstraintLayout viewBottom, @NonNull IxrotorWebLayout webView) {
    this.rootView = rootView;
    this.cardClear = cardClear;
    this.cardPlay = cardPlay;
    this.cardWriter = cardWriter;
    this.group = group;
    this.ivClear = ivClear;
    this.ivWriter = ivWriter;
    this.llHanziOne = llHanziOne;
    this.start = start;
    this.tvClear = tvClear;
    this.tvFinish = tvFinish;
    this.tvPinyin = tvPinyin;
    this.tvPlay = tvPlay;
    this.tvText = tvText;
    this.tvTurnYou = tvTurnYou;
    this.tvWriter = tvWriter;
    this.viewBottom = viewBottom;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeginnerStep3WriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, and the inflater has no
    // parent from which to build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeginnerStep3WriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the parent only supplies layout params during
    // inflation; the attach itself happens by hand on the next lines.
    View root = inflater.inflate(R.layout.beginner_step3_write_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, such as one inflated elsewhere; it
   * inflates nothing itself.
   */
  @NonNull
  public static BeginnerStep3WriteFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still set.
    missingId: {
      // id is assigned before each lookup so that it names the view that went missing. If
      // card_clear and card_play are found but card_writer is not, the break leaves id equal to
      // R.id.card_writer and the message names that view. Later lookups are never tried.
      id = R.id.card_clear;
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

      id = R.id.ll_hanzi_one;
      LinearLayout llHanziOne = ViewBindings.findChildViewById(rootView, id);
      if (llHanziOne == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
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

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_text;
      SquareTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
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

      id = R.id.view_bottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.web_view;
      IxrotorWebLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type fails
      // here with ClassCastException even when every child was found.
      return new BeginnerStep3WriteFragmentBinding((ConstraintLayout) rootView, cardClear, cardPlay,
          cardWriter, group, ivClear, ivWriter, llHanziOne, start, tvClear, tvFinish, tvPinyin,
          tvPlay, tvText, tvTurnYou, tvWriter, viewBottom, webView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message, using the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

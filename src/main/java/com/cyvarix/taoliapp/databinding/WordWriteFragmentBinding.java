/*
 * Gives typed access to the views of the word_write_fragment layout: sixteen required children
 * plus the ConstraintLayout root. Both inflate overloads create the tree and pass it to bind. bind
 * searches for each child by id in the order its fields are declared, stops at the first one
 * absent and throws with that id's resource name; otherwise it passes all of them to the private
 * constructor. Each found view is assigned to a variable of its declared type, so a view of a
 * different class under a matching id fails with ClassCastException rather than the missing-view
 * exception.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

public final class WordWriteFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), typed as ConstraintLayout so callers need no cast.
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
  public final FlexboxLayout flexLayout;

  /**
   * A ConstraintLayout Group; it is a view in the tree and is found by id like the others.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivWriter;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final FrameLayout nextFl;

  @NonNull
  public final FrameLayout previousFl;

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

  /**
   * Looked up last, after all fifteen other children, so it is only searched for when every other
   * view is present.
   */
  @NonNull
  public final IxrotorWebLayout webView;

  private WordWriteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardClear, @NonNull CardView cardPlay, @NonNull CardView cardWriter,
      @NonNull FlexboxLayout flexLayout, @NonNull Group group, @NonNull ImageView ivClear,
      @NonNull ImageView ivWriter, @NonNull LinearLayout llEmpty, @NonNull FrameLayout nextFl,
      @NonNull FrameLayout previousFl, @NonNull TextView tvClear, @NonNull TextView tvFinish,
      @NonNull TextView tvPlay, @NonNull TextView tvTurnYou, @NonNull TextView tvWriter,
      @NonNull IxrotorWebLayout webView) {
    this.rootView = rootView;
    this.cardClear = cardClear;
    this.cardPlay = cardPlay;
    this.cardWriter = cardWriter;
    this.flexLayout = flexLayout;
    this.group = group;
    this.ivClear = ivClear;
    this.ivWriter = ivWriter;
    this.llEmpty = llEmpty;
    this.nextFl = nextFl;
    this.previousFl = previousFl;
    this.tvClear = tvClear;
    this.tvFinish = tvFinish;
    this.tvPlay = tvPlay;
    this.tvTurnYou = tvTurnYou;
    this.tvWriter = tvWriter;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordWriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes have no
    // parent to resolve against until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.word_write_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static WordWriteFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With card_clear and card_play found but card_writer absent, the block exits with id equal to
    // R.id.card_writer, and none of the thirteen later views is searched for.
    missingId: {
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

      id = R.id.flexLayout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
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

      id = R.id.nextFl;
      FrameLayout nextFl = ViewBindings.findChildViewById(rootView, id);
      if (nextFl == null) {
        break missingId;
      }

      id = R.id.previousFl;
      FrameLayout previousFl = ViewBindings.findChildViewById(rootView, id);
      if (previousFl == null) {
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
      // webView must be a IxrotorWebLayout; a view of another type under this id makes the
      // assignment throw ClassCastException.
      IxrotorWebLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout, which no earlier step
      // checks.
      return new WordWriteFragmentBinding((ConstraintLayout) rootView, cardClear, cardPlay,
          cardWriter, flexLayout, group, ivClear, ivWriter, llEmpty, nextFl, previousFl, tvClear,
          tvFinish, tvPlay, tvTurnYou, tvWriter, webView);
    }
    // id still holds the constant of the failed lookup, and getResourceName turns it into
    // package:type/entry text, ending in id/card_writer in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

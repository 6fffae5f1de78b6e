/*
 * Binds the wordbook_hanzi_write_fragment layout and exposes fourteen children as final fields:
 * three CardViews, a Group, two ImageViews, a LinearLayout, a TabLayout, five TextViews and an
 * IxrotorWebLayout. inflate builds the tree from the layout and passes its root to bind. bind
 * resolves every child in a fixed order and gives them to the private constructor, which stores
 * them once. A root that is missing any id, or is not a ConstraintLayout, produces an exception
 * instead of a partly filled binding.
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

import com.google.android.material.tabs.TabLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

public final class WordbookHanziWriteFragmentBinding implements ViewBinding {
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
  public final TabLayout tabLayout;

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

  private WordbookHanziWriteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardClear, @NonNull CardView cardPlay, @NonNull CardView cardWriter,
      @NonNull Group group, @NonNull ImageView ivClear, @NonNull ImageView ivWriter,
      @NonNull LinearLayout llEmpty, @NonNull TabLayout tabLayout, @NonNull TextView tvClear,
      @NonNull TextView tvFinish, @NonNull TextView tvPlay, @NonNull TextView tvTurnYou,
      @NonNull TextView tvWriter, @NonNull IxrotorWebLayout webView) {
    this.rootView = rootView;
    this.cardClear = cardClear;
    this.cardPlay = cardPlay;
    this.cardWriter = cardWriter;
    this.group = group;
    this.ivClear = ivClear;
    this.ivWriter = ivWriter;
    this.llEmpty = llEmpty;
    this.tabLayout = tabLayout;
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
  public static WordbookHanziWriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookHanziWriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters to the inflater; attachment happens through
    // addView. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.wordbook_hanzi_write_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookHanziWriteFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Breaking out of this block jumps to the throw with id holding the view that was not found.
    // For example, if the three CardViews and the Group are found but iv_clear is absent, the
    // message names iv_clear and the remaining views are not searched.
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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
      // findChildViewById is generic, so its result is cast to IxrotorWebLayout at this
      // assignment. A view of another type under web_view raises ClassCastException here rather
      // than a missing-view error.
      IxrotorWebLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Many adjacent parameters
      // share a type, such as the five TextViews, so a reordering would compile but wire the wrong
      // views.
      return new WordbookHanziWriteFragmentBinding((ConstraintLayout) rootView, cardClear, cardPlay,
          cardWriter, group, ivClear, ivWriter, llEmpty, tabLayout, tvClear, tvFinish, tvPlay,
          tvTurnYou, tvWriter, webView);
    }
    // Only reached through a break, so id always holds a resource id that is declared for this
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the child views of the word_sentence_item layout. inflate builds the tree
 * and passes it to bind, which searches for each required child by id and throws on the first one
 * absent; otherwise it builds the binding. sentenceCl is the root itself, the same object getRoot
 * returns.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

public final class WordSentenceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final TextView pointTv;

  @NonNull
  public final ConstraintLayout sentenceCl;

  @NonNull
  public final Group sentenceGroup;

  @NonNull
  public final TextView sentenceTv;

  @NonNull
  public final TextView translateTv;

  @NonNull
  public final TextView wordTranslateTv;

  private WordSentenceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull TextView pointTv,
      @NonNull ConstraintLayout sentenceCl, @NonNull Group sentenceGroup,
      @NonNull TextView sentenceTv, @NonNull TextView translateTv,
      @NonNull TextView wordTranslateTv) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.pointTv = pointTv;
    this.sentenceCl = sentenceCl;
    this.sentenceGroup = sentenceGroup;
    this.sentenceTv = sentenceTv;
    this.translateTv = translateTv;
    this.wordTranslateTv = wordTranslateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordSentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and attachToParent false, so the
    // root is not attached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater only uses parent for layout params;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.word_sentence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordSentenceItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The search order is flex_layout, point_tv, sentence_group, sentence_tv, translate_tv,
    // word_translate_tv. If point_tv is absent, id stays R.id.point_tv and the later four are
    // never searched for.
    missingId: {
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.point_tv;
      TextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      // The root is taken directly as sentenceCl, leaving id unchanged; a root of another type
      // throws ClassCastException here, before the Group lookup runs.
      ConstraintLayout sentenceCl = (ConstraintLayout) rootView;

      id = R.id.sentence_group;
      Group sentenceGroup = ViewBindings.findChildViewById(rootView, id);
      if (sentenceGroup == null) {
        break missingId;
      }

      id = R.id.sentence_tv;
      TextView sentenceTv = ViewBindings.findChildViewById(rootView, id);
      if (sentenceTv == null) {
        break missingId;
      }

      id = R.id.translate_tv;
      TextView translateTv = ViewBindings.findChildViewById(rootView, id);
      if (translateTv == null) {
        break missingId;
      }

      id = R.id.word_translate_tv;
      TextView wordTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTranslateTv == null) {
        break missingId;
      }

      return new WordSentenceItemBinding((ConstraintLayout) rootView, flexLayout, pointTv,
          sentenceCl, sentenceGroup, sentenceTv, translateTv, wordTranslateTv);
    }
    // Only reached through a break, so id always names a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

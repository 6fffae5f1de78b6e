/*
 * Gives typed access to the vocabulary title layout: a ConstraintLayout root holding a Lottie
 * audio animation and its frame, a favorite frame with its icon and loading icon, and two text
 * views. Both inflate methods end in bind, which finds each child by id and only then calls the
 * private constructor, so a returned binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

/**
 * 词汇学习，标题部分
 */
public final class ItemVocabularyTitleBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, which narrows the View type that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView audioPlayAnim;

  @NonNull
  public final FrameLayout audioPlayAnimFl;

  @NonNull
  public final FrameLayout favoriteFl;

  @NonNull
  public final AppCompatImageView favoriteIv;

  @NonNull
  public final AppCompatImageView favoriteLoadingIv;

  @NonNull
  public final AppCompatTextView vocabularyHskTv;

  @NonNull
  public final AppCompatTextView vocabularyTitleTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemVocabularyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView audioPlayAnim, @NonNull FrameLayout audioPlayAnimFl,
      @NonNull FrameLayout favoriteFl, @NonNull AppCompatImageView favoriteIv,
      @NonNull AppCompatImageView favoriteLoadingIv, @NonNull AppCompatTextView vocabularyHskTv,
      @NonNull AppCompatTextView vocabularyTitleTv) {
    this.rootView = rootView;
    this.audioPlayAnim = audioPlayAnim;
    this.audioPlayAnimFl = audioPlayAnimFl;
    this.favoriteFl = favoriteFl;
    this.favoriteIv = favoriteIv;
    this.favoriteLoadingIv = favoriteLoadingIv;
    this.vocabularyHskTv = vocabularyHskTv;
    this.vocabularyTitleTv = vocabularyTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the layout
    // attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build layout params, and the view is added in the next step
    // instead; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vocabulary_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyTitleBinding bind(@NonNull View rootView) {
    // Set before each lookup so that on a break it holds the id of the first view not found, in
    // the order below.
    int id;
    missingId: {
      id = R.id.audioPlayAnim;
      // findChildViewById searches the root's descendants, not the root itself; a view of another
      // type under this id throws ClassCastException.
      LottieAnimationView audioPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayAnim == null) {
        break missingId;
      }

      id = R.id.audioPlayAnimFl;
      FrameLayout audioPlayAnimFl = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayAnimFl == null) {
        break missingId;
      }

      id = R.id.favoriteFl;
      FrameLayout favoriteFl = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFl == null) {
        break missingId;
      }

      id = R.id.favoriteIv;
      AppCompatImageView favoriteIv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIv == null) {
        break missingId;
      }

      id = R.id.favoriteLoadingIv;
      AppCompatImageView favoriteLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLoadingIv == null) {
        break missingId;
      }

      id = R.id.vocabularyHskTv;
      AppCompatTextView vocabularyHskTv = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyHskTv == null) {
        break missingId;
      }

      id = R.id.vocabularyTitleTv;
      AppCompatTextView vocabularyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemVocabularyTitleBinding((ConstraintLayout) rootView, audioPlayAnim,
          audioPlayAnimFl, favoriteFl, favoriteIv, favoriteLoadingIv, vocabularyHskTv,
          vocabularyTitleTv);
    }
    // Turns the stored id into its full name, such as com.cyvarix.taoliapp:id/favoriteIv, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

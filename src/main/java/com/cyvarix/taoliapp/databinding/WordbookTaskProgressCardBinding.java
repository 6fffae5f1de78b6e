/*
 * Wraps the challenge progress card: a LinearLayout root with a progress bar, a card, a gift
 * image, a gift-complete image, a progress label and a title. The inflate overloads and nested use
 * from another binding both pass the card root to bind. bind resolves six ids in order and returns
 * an instance only if all are present; otherwise it throws with the name of the first missing id.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookTaskProgressCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls are delayed, so that a very short load
   * does not make the bar flash.
   */
  @NonNull
  public final ContentLoadingProgressBar bottomPb;

  @NonNull
  public final CardView cardChallenge;

  @NonNull
  public final ImageView ivGift;

  /**
   * Held next to ivGift as a second required image; both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivGiftComplete;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; reached only from bind once every lookup has passed its null check.
   */
  private WordbookTaskProgressCardBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar bottomPb, @NonNull CardView cardChallenge,
      @NonNull ImageView ivGift, @NonNull ImageView ivGiftComplete, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomPb = bottomPb;
    this.cardChallenge = cardChallenge;
    this.ivGift = ivGift;
    this.ivGiftComplete = ivGiftComplete;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookTaskProgressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookTaskProgressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the card root is returned and bound; a parent passed
    // here still gives layout params, and with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.wordbook_task_progress_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookTaskProgressCardBinding bind(@NonNull View rootView) {
    int id;
    // The card_challenge and iv_gift ids also appear in the entry card; lookups here search only
    // under this card's root, so the two cards do not collide.
    missingId: {
      id = R.id.bottomPb;
      ContentLoadingProgressBar bottomPb = ViewBindings.findChildViewById(rootView, id);
      if (bottomPb == null) {
        break missingId;
      }

      id = R.id.card_challenge;
      CardView cardChallenge = ViewBindings.findChildViewById(rootView, id);
      if (cardChallenge == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_complete;
      ImageView ivGiftComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftComplete == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups passed.
      return new WordbookTaskProgressCardBinding((LinearLayout) rootView, bottomPb, cardChallenge,
          ivGift, ivGiftComplete, tvProgress, tvTitle);
    }
    // id still holds the failed lookup, for example R.id.tv_progress when that label is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

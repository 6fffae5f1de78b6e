/*
 * Wraps the challenge entry card: a LinearLayout root holding a card, a gift image, a title and a
 * join control. It is used both alone through inflate and as a nested binding created by another
 * binding's bind on an included card root. bind needs all four ids under the given root and
 * throws, naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookTaskEntryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final CardView cardChallenge;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvChallengeTitle;

  /**
   * Private; bind is the only caller, so the four child fields are never null.
   */
  private WordbookTaskEntryCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJoin,
      @NonNull CardView cardChallenge, @NonNull ImageView ivGift,
      @NonNull TextView tvChallengeTitle) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.cardChallenge = cardChallenge;
    this.ivGift = ivGift;
    this.tvChallengeTitle = tvChallengeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookTaskEntryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookTaskEntryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root itself, which bind needs;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.wordbook_task_entry_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookTaskEntryCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id keeps the last one tried, so a break reports exactly the
    // id that came back null.
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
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

      id = R.id.tv_challenge_title;
      TextView tvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTitle == null) {
        break missingId;
      }

      // When this is reached through another binding's bind, rootView is the included card view,
      // so it must be a LinearLayout or the cast throws.
      return new WordbookTaskEntryCardBinding((LinearLayout) rootView, btnJoin, cardChallenge,
          ivGift, tvChallengeTitle);
    }
    // For a card without iv_gift, id is R.id.iv_gift at this point and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

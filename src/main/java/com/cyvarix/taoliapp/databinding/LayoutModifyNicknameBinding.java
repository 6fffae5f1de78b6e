/*
 * Gives typed, non-null access to the seven child views of the layout_modify_nickname layout under
 * its RoundFrameLayout root. Callers go through inflate, which creates the tree, adds it to a
 * parent if asked, and passes it to bind. bind looks up audio, avatar, coin, explain, modify,
 * nickname and pinyin in that order, then calls the private constructor. A failed lookup ends the
 * sequence at once with an exception naming the missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;

public final class LayoutModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * Declared as ImageButton, so the XML view with the audio id must be an ImageButton or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final ImageButton audio;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView explain;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView pinyin;

  /**
   * Private, so only bind can create an instance, and only after all seven lookups succeed.
   */
  private LayoutModifyNicknameBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ImageButton audio, @NonNull ImageView avatar, @NonNull TextView coin,
      @NonNull TextView explain, @NonNull TextView modify, @NonNull TextView nickname,
      @NonNull TextView pinyin) {
    this.rootView = rootView;
    this.audio = audio;
    this.avatar = avatar;
    this.coin = coin;
    this.explain = explain;
    this.modify = modify;
    this.nickname = nickname;
    this.pinyin = pinyin;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind searches. An
    // explicit addView follows when attachment is asked for, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModifyNicknameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step assigns id before its lookup, so whichever check fails, the error path reads that
    // check's id. For example, a missing coin stops the checks after avatar, and explain onward
    // are never looked up.
    missingId: {
      id = R.id.audio;
      ImageButton audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      // The cast requires the XML root to be a RoundFrameLayout.
      return new LayoutModifyNicknameBinding((RoundFrameLayout) rootView, audio, avatar, coin,
          explain, modify, nickname, pinyin);
    }
    // getResourceName expands the last tried id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the word audio row layout, whose root is a LinearLayout holding an index text, a bottom
 * line view, and two play and pause buttons, each paired with a CircleProgress; one of the two
 * pairs carries a turtle prefix. inflate creates the layout and hands it to bind, which resolves
 * seven child ids in a fixed order. bind then either builds the binding or throws, naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.circleprogress.CircleProgress;

/**
 * 学习单词的音频
 */
public final class ItemWordAudioBinding implements ViewBinding {
  /**
   * Held as LinearLayout so that getRoot can return that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final CircleProgress turtleCircleProgress;

  @NonNull
  public final ImageView turtlePlayPauseButton;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final LinearLayout wordAudioLl;

  /**
   * Every argument is already non-null when bind reaches this call.
   */
  private ItemWordAudioBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull CircleProgress circleProgress, @NonNull ImageView playPauseButton,
      @NonNull CircleProgress turtleCircleProgress, @NonNull ImageView turtlePlayPauseButton,
      @NonNull TextView tvIndex, @NonNull LinearLayout wordAudioLl) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.circleProgress = circleProgress;
    this.playPauseButton = playPauseButton;
    this.turtleCircleProgress = turtleCircleProgress;
    this.turtlePlayPauseButton = turtlePlayPauseButton;
    this.tvIndex = tvIndex;
    this.wordAudioLl = wordAudioLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sizes the root for that container; addView then
    // attaches it only when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_word_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordAudioBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bottomLine;
      // Typed as plain View, so a view of any type with this id is accepted.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.turtleCircleProgress;
      CircleProgress turtleCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (turtleCircleProgress == null) {
        break missingId;
      }

      id = R.id.turtlePlayPauseButton;
      ImageView turtlePlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (turtlePlayPauseButton == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.wordAudioLl;
      LinearLayout wordAudioLl = ViewBindings.findChildViewById(rootView, id);
      if (wordAudioLl == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemWordAudioBinding((LinearLayout) rootView, bottomLine, circleProgress,
          playPauseButton, turtleCircleProgress, turtlePlayPauseButton, tvIndex, wordAudioLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name; for example, a missing tvIndex ends
    // the block at the sixth lookup and names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five child views of the item_mock_audio layout, whose root is a
 * LinearLayout: a bottom line, a CircleProgress, the mockAudioLl row, a play/pause image and an
 * index text. inflate creates the layout and passes its root to bind. bind builds an instance only
 * after every child is found, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.teldara.practise.databinding;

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

import com.cyvarix.taoliapp.fx.widget.circleprogress.CircleProgress;
import com.teldara.practise.R;

public final class ItemMockAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final CircleProgress circleProgress;

  @NonNull
  public final LinearLayout mockAudioLl;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private, so every instance comes from bind with all five references already checked for null.
   */
  private ItemMockAudioBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull CircleProgress circleProgress, @NonNull LinearLayout mockAudioLl,
      @NonNull ImageView playPauseButton, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.circleProgress = circleProgress;
    this.mockAudioLl = mockAudioLl;
    this.playPauseButton = playPauseButton;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout params and the inflated view itself is returned;
    // it is added to parent below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_mock_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockAudioBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.mockAudioLl;
      LinearLayout mockAudioLl = ViewBindings.findChildViewById(rootView, id);
      if (mockAudioLl == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a LinearLayout.
      return new ItemMockAudioBinding((LinearLayout) rootView, bottomLine, circleProgress,
          mockAudioLl, playPauseButton, tvIndex);
    }
    // The exception message uses the full resource name, in package:type/entry form, of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

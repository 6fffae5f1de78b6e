/*
 * Binds a study-level row with a LinearLayout root holding a level TextView, a title TextView, a
 * line ImageView and a CardView. bind looks up those four by id in order and reuses the root as
 * llRvItem. If any one is absent, bind converts the first missing id to its resource name in a
 * NullPointerException; otherwise it returns a complete binding.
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

public final class LayoutItemStudyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView line;

  /**
   * Aliases rootView: a second public name for the root, not a separate view.
   */
  @NonNull
  public final LinearLayout llRvItem;

  @NonNull
  public final CardView pillar;

  @NonNull
  public final TextView title;

  private LayoutItemStudyLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView level,
      @NonNull ImageView line, @NonNull LinearLayout llRvItem, @NonNull CardView pillar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.level = level;
    this.line = line;
    this.llRvItem = llRvItem;
    this.pillar = pillar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemStudyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemStudyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_study_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemStudyLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The lookup sequence decides the message. With line and title both absent, the thrown text
    // names line.
    missingId: {
      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Taken from the root without a check, so id still holds R.id.line at this point. The pillar
      // step assigns its own id before it can break, so the report stays accurate.
      LinearLayout llRvItem = (LinearLayout) rootView;

      id = R.id.pillar;
      CardView pillar = ViewBindings.findChildViewById(rootView, id);
      if (pillar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutItemStudyLevelBinding((LinearLayout) rootView, level, line, llRvItem, pillar,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

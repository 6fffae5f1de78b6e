/*
 * Holds typed references to the answer-area display layout, a LinearLayout root with two
 * FrameLayout children. Inflation leads into bind, which looks up both frames by id and builds the
 * holder, or throws naming whichever id was not found first.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeAbbreviatedArticleAnswerAreaDisplayBinding implements ViewBinding {
  /**
   * bind casts the bound view to LinearLayout, so only a view of that type can serve as this
   * binding's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAnswerRegionDisplay;

  @NonNull
  public final FrameLayout flViewAnswerRegion;

  private IncludeAbbreviatedArticleAnswerAreaDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAnswerRegionDisplay, @NonNull FrameLayout flViewAnswerRegion) {
    this.rootView = rootView;
    this.flAnswerRegionDisplay = flAnswerRegionDisplay;
    this.flViewAnswerRegion = flViewAnswerRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAbbreviatedArticleAnswerAreaDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAbbreviatedArticleAnswerAreaDisplayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned for bind; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.include_abbreviated_article_answer_area_display, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAbbreviatedArticleAnswerAreaDisplayBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl_answer_region_display;
      FrameLayout flAnswerRegionDisplay = ViewBindings.findChildViewById(rootView, id);
      if (flAnswerRegionDisplay == null) {
        break missingId;
      }

      id = R.id.fl_view_answer_region;
      FrameLayout flViewAnswerRegion = ViewBindings.findChildViewById(rootView, id);
      if (flViewAnswerRegion == null) {
        break missingId;
      }

      return new IncludeAbbreviatedArticleAnswerAreaDisplayBinding((LinearLayout) rootView,
          flAnswerRegionDisplay, flViewAnswerRegion);
    }
    // If the first frame is absent, the second lookup never runs and only the first id is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

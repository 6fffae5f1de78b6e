/*
 * Binds layout_video_detail_guide into an existing container instead of a tree of its own: inflate
 * adds the layout's views straight into parent, and bind then treats parent as the root. bind
 * requires two TextViews, an ImageView and a ConstraintLayout Group. Because bind searches all of
 * parent's children, views already in the container are searched too.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutVideoDetailGuideBinding implements ViewBinding {
  /**
   * Plain View because it is the very view given to bind, stored without a cast; after inflate it
   * is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView guideSwitch;

  @NonNull
  public final TextView guideTranslate;

  @NonNull
  public final ImageView guideTranslateArrow;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by ID like the other children.
   */
  @NonNull
  public final Group guideTranslateGroup;

  private LayoutVideoDetailGuideBinding(@NonNull View rootView, @NonNull TextView guideSwitch,
      @NonNull TextView guideTranslate, @NonNull ImageView guideTranslateArrow,
      @NonNull Group guideTranslateGroup) {
    this.rootView = rootView;
    this.guideSwitch = guideSwitch;
    this.guideTranslate = guideTranslate;
    this.guideTranslateArrow = guideTranslateArrow;
    this.guideTranslateGroup = guideTranslateGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with an NPE naming it, before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the views to parent itself and
    // returns parent, so no addView is needed.
    inflater.inflate(R.layout.layout_video_detail_guide, parent);
    // The search runs over parent's children in order, so a view already in parent with one of
    // these IDs would be found before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoDetailGuideBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // With four lookups, a missing guideTranslateArrow leaves id at R.id.guideTranslateArrow after
    // guideSwitch and guideTranslate were found.
    missingId: {
      id = R.id.guideSwitch;
      TextView guideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (guideSwitch == null) {
        break missingId;
      }

      id = R.id.guideTranslate;
      TextView guideTranslate = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslate == null) {
        break missingId;
      }

      id = R.id.guideTranslateArrow;
      ImageView guideTranslateArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslateArrow == null) {
        break missingId;
      }

      id = R.id.guideTranslateGroup;
      Group guideTranslateGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslateGroup == null) {
        break missingId;
      }

      // No cast on the root, so any View is accepted as long as all four children resolve inside
      // it.
      return new LayoutVideoDetailGuideBinding(rootView, guideSwitch, guideTranslate,
          guideTranslateArrow, guideTranslateGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

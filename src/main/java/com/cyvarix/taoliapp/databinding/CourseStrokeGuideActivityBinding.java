/*
 * Binds the course_stroke_guide_activity layout, a ConstraintLayout root holding eight child
 * views: two ShapeableImageViews, an ImageView and five TextViews. Either inflate overload
 * produces the root and passes it to bind. bind fetches each view in a fixed order, stops at the
 * first id it cannot find and throws with that id's resource name. When every view is found, bind
 * passes them all to the private constructor, so each public field is set exactly once and is
 * never null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class CourseStrokeGuideActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeableImageView img;

  /**
   * Declared as a TextView, so only TextView members are available on it through this field.
   */
  @NonNull
  public final TextView playIcon;

  @NonNull
  public final ImageView videoDurationIcon;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final TextView videoTitle;

  private CourseStrokeGuideActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull ShapeableImageView cover, @NonNull TextView desc,
      @NonNull ShapeableImageView img, @NonNull TextView playIcon,
      @NonNull ImageView videoDurationIcon, @NonNull TextView videoDurationText,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.action = action;
    this.cover = cover;
    this.desc = desc;
    this.img = img;
    this.playIcon = playIcon;
    this.videoDurationIcon = videoDurationIcon;
    this.videoDurationText = videoDurationText;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseStrokeGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; the parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.course_stroke_guide_activity, parent, false);
    // addView runs only when attaching was asked for, and needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStrokeGuideActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order. If the first five views are found but videoDurationIcon is
      // not, id holds R.id.videoDurationIcon and the message names it, while videoDurationText and
      // videoTitle go unchecked.
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.playIcon;
      TextView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.videoDurationIcon;
      ImageView videoDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationIcon == null) {
        break missingId;
      }

      id = R.id.videoDurationText;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new CourseStrokeGuideActivityBinding((ConstraintLayout) rootView, action, cover, desc,
          img, playIcon, videoDurationIcon, videoDurationText, videoTitle);
    }
    // Only reached through a break, so id is the first missing view and not the last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight views of the roadmap_station_intro_list_header layout, whose
 * root must be a ConstraintLayout. Both inflate overloads inflate the layout and pass the root to
 * bind, attaching it to the parent only when asked. bind looks up the three avatars, cap,
 * ivBgCover, progress, studyCover and title in that order, and builds the holder only when every
 * one is found. The first missing id ends the search and is named in a NullPointerException.
 * Because the constructor is private and reached only from bind, every field of a holder is
 * non-null.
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

public final class RoadmapStationIntroListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * avatar1, avatar2 and avatar3 are separate required fields rather than a collection, so the
   * layout must contain all three ids.
   */
  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  @NonNull
  public final TextView cap;

  /**
   * A plain ImageView, unlike the ShapeableImageView fields around it.
   */
  @NonNull
  public final ImageView ivBgCover;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ShapeableImageView studyCover;

  @NonNull
  public final TextView title;

  private RoadmapStationIntroListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar1, @NonNull ShapeableImageView avatar2,
      @NonNull ShapeableImageView avatar3, @NonNull TextView cap, @NonNull ImageView ivBgCover,
      @NonNull TextView progress, @NonNull ShapeableImageView studyCover, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.cap = cap;
    this.ivBgCover = ivBgCover;
    this.progress = progress;
    this.studyCover = studyCover;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationIntroListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes stay unapplied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationIntroListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned and bound. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.roadmap_station_intro_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationIntroListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id always holds the lookup in progress, so the throw below reports exactly the view that was
    // missing.
    missingId: {
      // Example: a layout that lacks both cap and title fails at cap, the fourth lookup, and title
      // is never searched.
      id = R.id.avatar1;
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.cap;
      TextView cap = ViewBindings.findChildViewById(rootView, id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.ivBgCover;
      ImageView ivBgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCover == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.studyCover;
      ShapeableImageView studyCover = ViewBindings.findChildViewById(rootView, id);
      if (studyCover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new RoadmapStationIntroListHeaderBinding((ConstraintLayout) rootView, avatar1, avatar2,
          avatar3, cap, ivBgCover, progress, studyCover, title);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the roadmap_dialog_box layout: a FrameLayout root and twelve required
 * child views. The inflate overloads create the tree and delegate to bind. bind searches below the
 * root for each id in a fixed order and constructs the holder only when all twelve are present.
 * The first absent id stops the search and is reported by resource name in a NullPointerException.
 * The fields are final, so each binding stays tied to the tree it was built from.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.anim.frame.FrameAnimView;

public final class RoadmapDialogBoxBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so a layout with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameAnimView anim;

  /**
   * A ConstraintLayout Group: its visibility is applied to each view it references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  /**
   * ShapeableImageView is the Material Components ImageView subclass that clips its content to a
   * shape set on the view.
   */
  @NonNull
  public final ShapeableImageView descImg;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView header;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView putIn;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView topBg;

  /**
   * Argument order must match the constructor call in bind. Seven of these parameters are TextView
   * or plain View, so a swap among them compiles silently but binds the wrong views.
   */
  private RoadmapDialogBoxBinding(@NonNull FrameLayout rootView, @NonNull FrameAnimView anim,
      @NonNull Group contentGroup, @NonNull ImageView cover, @NonNull TextView desc,
      @NonNull ShapeableImageView descImg, @NonNull View divider, @NonNull TextView header,
      @NonNull View mask, @NonNull TextView putIn, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ShapeableImageView topBg) {
    this.rootView = rootView;
    this.anim = anim;
    this.contentGroup = contentGroup;
    this.cover = cover;
    this.desc = desc;
    this.descImg = descImg;
    this.divider = divider;
    this.header = header;
    this.mask = mask;
    this.putIn = putIn;
    this.subtitle = subtitle;
    this.title = title;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapDialogBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapDialogBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. The parent is only
    // consulted for layout params, and attaching is done explicitly by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.roadmap_dialog_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapDialogBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step assigns id before searching, and the block breaks at the first null. The error
    // below therefore always names the id that actually failed.
    missingId: {
      id = R.id.anim;
      FrameAnimView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descImg;
      ShapeableImageView descImg = ViewBindings.findChildViewById(rootView, id);
      if (descImg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.putIn;
      TextView putIn = ViewBindings.findChildViewById(rootView, id);
      if (putIn == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBg;
      ShapeableImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeeded.
      return new RoadmapDialogBoxBinding((FrameLayout) rootView, anim, contentGroup, cover, desc,
          descImg, divider, header, mask, putIn, subtitle, title, topBg);
    }
    // For example, if anim through desc are found but descImg is missing, id is still R.id.descImg
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

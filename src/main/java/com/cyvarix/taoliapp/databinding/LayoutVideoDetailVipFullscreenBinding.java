/*
 * Binds the fullscreen variant of the video-detail VIP layout: fourteen views, each with a
 * Fullscreen suffix, resolved once and exposed as final fields. inflate adds the layout's contents
 * directly to a required parent and then calls bind on that parent, which becomes the binding's
 * root. bind alone can wrap a view that already holds the layout. Lookups run one at a time, and
 * the first absent id ends the process with a NullPointerException carrying that id's resource
 * name. Otherwise the private constructor receives all the views and stores them as given.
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

import java.util.Objects;

public final class LayoutVideoDetailVipFullscreenBinding implements ViewBinding {
  /**
   * Whatever view bind was given. After inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView vipBackFullscreen;

  @NonNull
  public final View vipBoundFullscreen;

  /**
   * Group from ConstraintLayout. Changing its visibility changes every view it references
   * together.
   */
  @NonNull
  public final Group vipGroupFullscreen;

  @NonNull
  public final TextView vipLoginFullscreen;

  @NonNull
  public final View vipMaskFullscreen;

  @NonNull
  public final ImageView vipOpenArrowFullscreen;

  @NonNull
  public final TextView vipOpenDescFullscreen;

  @NonNull
  public final TextView vipOpenFullscreen;

  @NonNull
  public final View vipOpenMaskFullscreen;

  @NonNull
  public final ImageView vipShareArrowFullscreen;

  @NonNull
  public final TextView vipShareDescFullscreen;

  @NonNull
  public final TextView vipShareFullscreen;

  @NonNull
  public final View vipShareMaskFullscreen;

  @NonNull
  public final TextView vipTitleFullscreen;

  /**
   * Many parameters share a type, so the argument order in bind must match this list exactly. A
   * swap would still compile but would put, say, a description text view into the title field.
   */
  private LayoutVideoDetailVipFullscreenBinding(@NonNull View rootView,
      @NonNull TextView vipBackFullscreen, @NonNull View vipBoundFullscreen,
      @NonNull Group vipGroupFullscreen, @NonNull TextView vipLoginFullscreen,
      @NonNull View vipMaskFullscreen, @NonNull ImageView vipOpenArrowFullscreen,
      @NonNull TextView vipOpenDescFullscreen, @NonNull TextView vipOpenFullscreen,
      @NonNull View vipOpenMaskFullscreen, @NonNull ImageView vipShareArrowFullscreen,
      @NonNull TextView vipShareDescFullscreen, @NonNull TextView vipShareFullscreen,
      @NonNull View vipShareMaskFullscreen, @NonNull TextView vipTitleFullscreen) {
    this.rootView = rootView;
    this.vipBackFullscreen = vipBackFullscreen;
    this.vipBoundFullscreen = vipBoundFullscreen;
    this.vipGroupFullscreen = vipGroupFullscreen;
    this.vipLoginFullscreen = vipLoginFullscreen;
    this.vipMaskFullscreen = vipMaskFullscreen;
    this.vipOpenArrowFullscreen = vipOpenArrowFullscreen;
    this.vipOpenDescFullscreen = vipOpenDescFullscreen;
    this.vipOpenFullscreen = vipOpenFullscreen;
    this.vipOpenMaskFullscreen = vipOpenMaskFullscreen;
    this.vipShareArrowFullscreen = vipShareArrowFullscreen;
    this.vipShareDescFullscreen = vipShareDescFullscreen;
    this.vipShareFullscreen = vipShareFullscreen;
    this.vipShareMaskFullscreen = vipShareMaskFullscreen;
    this.vipTitleFullscreen = vipTitleFullscreen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag and no nullable parent. The layout is always inflated into parent, which
   * is then what bind searches.
   */
  @NonNull
  public static LayoutVideoDetailVipFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave bind with nothing that contains the new views, so it is rejected
    // with a message naming the argument.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_video_detail_vip_fullscreen, parent);
    // The value returned by inflater.inflate is ignored. parent is bound instead, so getRoot later
    // returns parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoDetailVipFullscreenBinding bind(@NonNull View rootView) {
    // Last id tried. The error path reads it to report which view was absent.
    int id;
    // A successful run leaves this block only through the return. Only a break reaches the code
    // after it.
    missingId: {
      id = R.id.vipBackFullscreen;
      TextView vipBackFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipBackFullscreen == null) {
        break missingId;
      }

      id = R.id.vipBoundFullscreen;
      View vipBoundFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipBoundFullscreen == null) {
        break missingId;
      }

      id = R.id.vipGroupFullscreen;
      Group vipGroupFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipGroupFullscreen == null) {
        break missingId;
      }

      id = R.id.vipLoginFullscreen;
      TextView vipLoginFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipLoginFullscreen == null) {
        break missingId;
      }

      id = R.id.vipMaskFullscreen;
      View vipMaskFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipMaskFullscreen == null) {
        break missingId;
      }

      id = R.id.vipOpenArrowFullscreen;
      // Lookup order follows the field names alphabetically, so vipOpenArrowFullscreen is checked
      // before vipOpenFullscreen. If both are missing, the error names vipOpenArrowFullscreen.
      ImageView vipOpenArrowFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenArrowFullscreen == null) {
        break missingId;
      }

      id = R.id.vipOpenDescFullscreen;
      TextView vipOpenDescFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenDescFullscreen == null) {
        break missingId;
      }

      id = R.id.vipOpenFullscreen;
      TextView vipOpenFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenFullscreen == null) {
        break missingId;
      }

      id = R.id.vipOpenMaskFullscreen;
      View vipOpenMaskFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenMaskFullscreen == null) {
        break missingId;
      }

      id = R.id.vipShareArrowFullscreen;
      ImageView vipShareArrowFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipShareArrowFullscreen == null) {
        break missingId;
      }

      id = R.id.vipShareDescFullscreen;
      TextView vipShareDescFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipShareDescFullscreen == null) {
        break missingId;
      }

      id = R.id.vipShareFullscreen;
      // Same ordering applies to the share views: vipShareArrowFullscreen and
      // vipShareDescFullscreen are checked before vipShareFullscreen, and vipShareMaskFullscreen
      // after it.
      TextView vipShareFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipShareFullscreen == null) {
        break missingId;
      }

      id = R.id.vipShareMaskFullscreen;
      View vipShareMaskFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipShareMaskFullscreen == null) {
        break missingId;
      }

      id = R.id.vipTitleFullscreen;
      TextView vipTitleFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleFullscreen == null) {
        break missingId;
      }

      // Every local is non-null at this point, which matches the @NonNull fields.
      return new LayoutVideoDetailVipFullscreenBinding(rootView, vipBackFullscreen,
          vipBoundFullscreen, vipGroupFullscreen, vipLoginFullscreen, vipMaskFullscreen,
          vipOpenArrowFullscreen, vipOpenDescFullscreen, vipOpenFullscreen, vipOpenMaskFullscreen,
          vipShareArrowFullscreen, vipShareDescFullscreen, vipShareFullscreen, vipShareMaskFullscreen,
          vipTitleFullscreen);
    }
    // Uses the root's Resources to build the full package:type/entry name for the id that was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial binding is never returned. Callers get either all fourteen views or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fourteen required views of the fullscreen VIP layout into final fields, just as the
 * non-fullscreen holder does, but for its own layout. inflate attaches that layout to a parent and
 * passes the parent to bind as the root. bind looks up each id in the order the fields are
 * declared and throws on the first one it cannot find. Every id here ends in Fullscreen, so none
 * of them matches an id searched by VideoDetailLayoutVipBinding.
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

public final class VideoDetailLayoutVipFullscreenBinding implements ViewBinding {
  /**
   * The view getRoot returns; for inflate this is the supplied parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView vipBackFullscreen;

  /**
   * Held as a plain View, so its class is not checked beyond being a view.
   */
  @NonNull
  public final View vipBoundFullscreen;

  @NonNull
  public final Group vipGroupFullscreen;

  @NonNull
  public final TextView vipLoginFullscreen;

  @NonNull
  public final View vipMaskFullscreen;

  /**
   * Declared before vipOpenDescFullscreen and vipOpenFullscreen, and bind checks in that same
   * order.
   */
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
   * Private; the only caller is bind, after it has confirmed every view exists.
   */
  private VideoDetailLayoutVipFullscreenBinding(@NonNull View rootView,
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

  @NonNull
  public static VideoDetailLayoutVipFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail with a clear message before the inflater is touched, since @NonNull
    // is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches to parent, and the binding then treats parent as the root, so
    // calling this twice on one parent appends a second copy of the layout.
    inflater.inflate(R.layout.video_detail_layout_vip_fullscreen, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoDetailLayoutVipFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id.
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
      // The generic lookup casts at this assignment, so a non-ImageView at this id throws
      // ClassCastException instead of returning null.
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
      // Checked after the arrow and description. If both vipOpenArrowFullscreen and
      // vipOpenFullscreen are missing, the error names only the arrow.
      TextView vipOpenFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenFullscreen == null) {
        break missingId;
      }

      id = R.id.vipOpenMaskFullscreen;
      // Plain View type again; any widget class is accepted here.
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

      return new VideoDetailLayoutVipFullscreenBinding(rootView, vipBackFullscreen,
          vipBoundFullscreen, vipGroupFullscreen, vipLoginFullscreen, vipMaskFullscreen,
          vipOpenArrowFullscreen, vipOpenDescFullscreen, vipOpenFullscreen, vipOpenMaskFullscreen,
          vipShareArrowFullscreen, vipShareDescFullscreen, vipShareFullscreen, vipShareMaskFullscreen,
          vipTitleFullscreen);
    }
    // Example: if everything up to vipShareDescFullscreen is found and vipShareFullscreen is not,
    // id is R.id.vipShareFullscreen. getResourceName turns it into package:id/vipShareFullscreen
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

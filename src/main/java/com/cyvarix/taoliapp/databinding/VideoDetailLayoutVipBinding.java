/*
 * Collects the fourteen required views of the VIP layout: title, login, back, open and share texts
 * with their arrows and descriptions, plus several plain-View masks and a group. inflate attaches
 * the layout to a parent and binds against that parent. bind resolves each id in field order and
 * builds the holder only when all of them are found. Fields are final, so any later change in the
 * view tree is not reflected in an existing holder.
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

public final class VideoDetailLayoutVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; equals the parent handed to inflate when built that way.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView vipBack;

  /**
   * Typed only as View, so any widget class at this id satisfies the lookup's cast.
   */
  @NonNull
  public final View vipBound;

  @NonNull
  public final Group vipGroup;

  @NonNull
  public final TextView vipLogin;

  @NonNull
  public final View vipMask;

  @NonNull
  public final TextView vipOpen;

  @NonNull
  public final ImageView vipOpenArrow;

  @NonNull
  public final TextView vipOpenDesc;

  @NonNull
  public final View vipOpenMask;

  @NonNull
  public final TextView vipShare;

  @NonNull
  public final ImageView vipShareArrow;

  @NonNull
  public final TextView vipShareDesc;

  @NonNull
  public final View vipShareMask;

  @NonNull
  public final TextView vipTitle;

  /**
   * Only bind calls this, after all fourteen lookups have returned non-null views.
   */
  private VideoDetailLayoutVipBinding(@NonNull View rootView, @NonNull TextView vipBack,
      @NonNull View vipBound, @NonNull Group vipGroup, @NonNull TextView vipLogin,
      @NonNull View vipMask, @NonNull TextView vipOpen, @NonNull ImageView vipOpenArrow,
      @NonNull TextView vipOpenDesc, @NonNull View vipOpenMask, @NonNull TextView vipShare,
      @NonNull ImageView vipShareArrow, @NonNull TextView vipShareDesc, @NonNull View vipShareMask,
      @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.vipBack = vipBack;
    this.vipBound = vipBound;
    this.vipGroup = vipGroup;
    this.vipLogin = vipLogin;
    this.vipMask = vipMask;
    this.vipOpen = vipOpen;
    this.vipOpenArrow = vipOpenArrow;
    this.vipOpenDesc = vipOpenDesc;
    this.vipOpenMask = vipOpenMask;
    this.vipShare = vipShare;
    this.vipShareArrow = vipShareArrow;
    this.vipShareDesc = vipShareDesc;
    this.vipShareMask = vipShareMask;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailLayoutVipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime check backing the @NonNull annotation, which does not reject null on its own.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately to parent; bind then searches parent's children for the VIP views.
    inflater.inflate(R.layout.video_detail_layout_vip, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoDetailLayoutVipBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the id it was searching for.
    missingId: {
      id = R.id.vipBack;
      TextView vipBack = ViewBindings.findChildViewById(rootView, id);
      if (vipBack == null) {
        break missingId;
      }

      id = R.id.vipBound;
      View vipBound = ViewBindings.findChildViewById(rootView, id);
      if (vipBound == null) {
        break missingId;
      }

      id = R.id.vipGroup;
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.vipLogin;
      TextView vipLogin = ViewBindings.findChildViewById(rootView, id);
      if (vipLogin == null) {
        break missingId;
      }

      id = R.id.vipMask;
      // Also typed as View, so only the view's presence is checked here, not its class.
      View vipMask = ViewBindings.findChildViewById(rootView, id);
      if (vipMask == null) {
        break missingId;
      }

      id = R.id.vipOpen;
      TextView vipOpen = ViewBindings.findChildViewById(rootView, id);
      if (vipOpen == null) {
        break missingId;
      }

      id = R.id.vipOpenArrow;
      // The cast to ImageView happens here, so a different widget at vipOpenArrow throws
      // ClassCastException instead of reaching the null check.
      ImageView vipOpenArrow = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenArrow == null) {
        break missingId;
      }

      id = R.id.vipOpenDesc;
      TextView vipOpenDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenDesc == null) {
        break missingId;
      }

      id = R.id.vipOpenMask;
      View vipOpenMask = ViewBindings.findChildViewById(rootView, id);
      if (vipOpenMask == null) {
        break missingId;
      }

      id = R.id.vipShare;
      TextView vipShare = ViewBindings.findChildViewById(rootView, id);
      if (vipShare == null) {
        break missingId;
      }

      id = R.id.vipShareArrow;
      ImageView vipShareArrow = ViewBindings.findChildViewById(rootView, id);
      if (vipShareArrow == null) {
        break missingId;
      }

      id = R.id.vipShareDesc;
      TextView vipShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipShareDesc == null) {
        break missingId;
      }

      id = R.id.vipShareMask;
      View vipShareMask = ViewBindings.findChildViewById(rootView, id);
      if (vipShareMask == null) {
        break missingId;
      }

      id = R.id.vipTitle;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      return new VideoDetailLayoutVipBinding(rootView, vipBack, vipBound, vipGroup, vipLogin,
          vipMask, vipOpen, vipOpenArrow, vipOpenDesc, vipOpenMask, vipShare, vipShareArrow,
          vipShareDesc, vipShareMask, vipTitle);
    }
    // Example: with vipBack through vipOpenDesc present and vipOpenMask absent, id is
    // R.id.vipOpenMask and the exception message carries its full resource name. The five later
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

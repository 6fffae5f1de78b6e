/*
 * Holds direct references to the views of the video-detail VIP layout, so callers can reach them
 * without repeated id lookups. The only factory, inflate, requires a parent, inflates the layout
 * straight into it, and passes that parent to bind as the root. bind can also wrap a view that
 * already contains the layout. It resolves fourteen child views by id and hands them to the
 * private constructor, so a binding it returns never holds a null view. If an id is absent,
 * construction stops and a NullPointerException naming that resource is thrown.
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

public final class LayoutVideoDetailVipBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate this is the caller's own parent, so getRoot returns that
   * same parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView vipBack;

  @NonNull
  public final View vipBound;

  /**
   * ConstraintLayout helper that applies visibility and similar changes to every view it
   * references at once.
   */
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
   * Only reachable from bind, which has already checked every argument for null.
   */
  private LayoutVideoDetailVipBinding(@NonNull View rootView, @NonNull TextView vipBack,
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

  /**
   * There is no attach flag here. Inflating with a non-null parent adds the layout's views to
   * parent at once, and bind then searches parent for them.
   */
  @NonNull
  public static LayoutVideoDetailVipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind below needs the new views to sit under parent, so a null parent is rejected up front
    // with a message naming the argument.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_video_detail_vip, parent);
    // Binds against parent itself. Lookups search parent's children in order, so a child already
    // there with one of these ids would be found before the newly added one.
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoDetailVipBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was
    // missing.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks here, skips the return and lands
    // on the error path below.
    missingId: {
      id = R.id.vipBack;
      // Lookups run in a fixed order and stop at the first miss. For example, if vipLogin is
      // absent, vipBack, vipBound and vipGroup are found, id is left at R.id.vipLogin, and the
      // rest are never searched.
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

      // Reached only when all fourteen lookups succeeded.
      return new LayoutVideoDetailVipBinding(rootView, vipBack, vipBound, vipGroup, vipLogin,
          vipMask, vipOpen, vipOpenArrow, vipOpenDesc, vipOpenMask, vipShare, vipShareArrow,
          vipShareDesc, vipShareMask, vipTitle);
    }
    // Turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a mismatch between layout and ids surfaces
    // at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

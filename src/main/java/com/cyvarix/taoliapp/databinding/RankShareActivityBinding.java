/*
 * Binds the rank_share_activity layout, holding its ConstraintLayout root and nine child views as
 * final public fields. The inflate overloads read the layout and pass the new root to bind, and
 * bind may also be called on an existing view of that layout. bind looks up each child by id in a
 * fixed order, stops at the first miss, and otherwise builds the instance through the private
 * constructor. A missing child produces a NullPointerException whose message is that view's full
 * resource name.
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

import com.cyvarix.taoliapp.R;

public final class RankShareActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id under the root, not taken from the root itself as in bindings where the root
   * doubles as a field.
   */
  @NonNull
  public final ConstraintLayout clShareRank;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView saveAction;

  @NonNull
  public final TextView shareAction;

  @NonNull
  public final ImageView shareAppBack;

  @NonNull
  public final ImageView shareAppQrcode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View viewBottomBg;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private RankShareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareRank, @NonNull ImageView ivBg2, @NonNull ImageView ivLevel,
      @NonNull TextView saveAction, @NonNull TextView shareAction,
      @NonNull ImageView shareAppBack, @NonNull ImageView shareAppQrcode, @NonNull TextView tvDesc,
      @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.clShareRank = clShareRank;
    this.ivBg2 = ivBg2;
    this.ivLevel = ivLevel;
    this.saveAction = saveAction;
    this.shareAction = shareAction;
    this.shareAppBack = shareAppBack;
    this.shareAppQrcode = shareAppQrcode;
    this.tvDesc = tvDesc;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept at attachToRoot false so bind receives this layout's root. The addView below does the
    // attaching, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rank_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankShareActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup first stores its id, so a break leaves id at the first missing view. If
    // saveAction and shareAction were both missing, the message would name saveAction.
    missingId: {
      id = R.id.cl_share_rank;
      ConstraintLayout clShareRank = ViewBindings.findChildViewById(rootView, id);
      if (clShareRank == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.saveAction;
      TextView saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      id = R.id.shareAction;
      TextView shareAction = ViewBindings.findChildViewById(rootView, id);
      if (shareAction == null) {
        break missingId;
      }

      id = R.id.shareAppBack;
      ImageView shareAppBack = ViewBindings.findChildViewById(rootView, id);
      if (shareAppBack == null) {
        break missingId;
      }

      id = R.id.shareAppQrcode;
      ImageView shareAppQrcode = ViewBindings.findChildViewById(rootView, id);
      if (shareAppQrcode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // The cast succeeds only for a ConstraintLayout root; any other root type throws
      // ClassCastException after all nine lookups pass.
      return new RankShareActivityBinding((ConstraintLayout) rootView, clShareRank, ivBg2, ivLevel,
          saveAction, shareAction, shareAppBack, shareAppQrcode, tvDesc, viewBottomBg);
    }
    // Reached only by a break. The full resource name lets the error identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

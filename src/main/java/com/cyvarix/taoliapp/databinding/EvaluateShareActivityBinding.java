/*
 * Gives typed access to the views of the evaluate_share_activity layout, including a nested
 * ConstraintLayout exposed as its own field next to the root. inflate builds the view tree and
 * passes its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * resolves twenty child views by ID in a fixed order. It either hands them all to the private
 * constructor or throws, naming the first one it could not find, so every public field of a
 * returned binding is non-null.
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
import com.cyvarix.taoliapp.fx.widget.chart.LevelCurveView;

public final class EvaluateShareActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; shareAppImg is a separate ConstraintLayout looked up
   * by ID under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final TextView currentLevelValue;

  @NonNull
  public final LevelCurveView levelChart;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView saveAction;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final TextView shareAction;

  @NonNull
  public final ImageView shareAppBack;

  @NonNull
  public final ImageView shareAppBg;

  /**
   * Typed as ConstraintLayout, so the view carrying the shareAppImg ID must be one, or bind fails
   * with ClassCastException at its lookup.
   */
  @NonNull
  public final ConstraintLayout shareAppImg;

  @NonNull
  public final ImageView shareAppQrcode;

  @NonNull
  public final TextView shareAppTitle;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final ImageView ixrotorLogo;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final View whiteBg;

  /**
   * Reachable only from bind, which has already rejected every null; the arguments are stored as
   * given, each once.
   */
  private EvaluateShareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView currentLevel, @NonNull TextView currentLevelValue,
      @NonNull LevelCurveView levelChart, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull TextView saveAction, @NonNull TextView scanText, @NonNull TextView shareAction,
      @NonNull ImageView shareAppBack, @NonNull ImageView shareAppBg,
      @NonNull ConstraintLayout shareAppImg, @NonNull ImageView shareAppQrcode,
      @NonNull TextView shareAppTitle, @NonNull TextView shareDesc, @NonNull ImageView ixrotorLogo,
      @NonNull TextView tvAdvance, @NonNull TextView tvEasy, @NonNull TextView tvMid,
      @NonNull View whiteBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.currentLevel = currentLevel;
    this.currentLevelValue = currentLevelValue;
    this.levelChart = levelChart;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.saveAction = saveAction;
    this.scanText = scanText;
    this.shareAction = shareAction;
    this.shareAppBack = shareAppBack;
    this.shareAppBg = shareAppBg;
    this.shareAppImg = shareAppImg;
    this.shareAppQrcode = shareAppQrcode;
    this.shareAppTitle = shareAppTitle;
    this.shareDesc = shareDesc;
    this.ixrotorLogo = ixrotorLogo;
    this.tvAdvance = tvAdvance;
    this.tvEasy = tvEasy;
    this.tvMid = tvMid;
    this.whiteBg = whiteBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same ConstraintLayout that bind received, so repeated calls return one object.
    return rootView;
  }

  @NonNull
  public static EvaluateShareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived layout parameters and no attaching; the caller places
    // getRoot in the view hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since it is dereferenced by the
   * explicit addView rather than by the inflater.
   */
  @NonNull
  public static EvaluateShareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root; with true it would return the
    // parent, and bind would cast and search that instead.
    View root = inflater.inflate(R.layout.evaluate_share_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree holding this layout's views. The 20 child IDs are looked up in the order
   * below, and the exception names only the first one found missing.
   */
  @NonNull
  public static EvaluateShareActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the failed lookup, skipping the constructor call
    // and falling through to the exception below.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.current_level;
      TextView currentLevel = ViewBindings.findChildViewById(rootView, id);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.current_level_value;
      TextView currentLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelValue == null) {
        break missingId;
      }

      id = R.id.level_chart;
      LevelCurveView levelChart = ViewBindings.findChildViewById(rootView, id);
      if (levelChart == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.saveAction;
      TextView saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      id = R.id.scan_text;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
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

      id = R.id.shareAppBg;
      ImageView shareAppBg = ViewBindings.findChildViewById(rootView, id);
      if (shareAppBg == null) {
        break missingId;
      }

      id = R.id.shareAppImg;
      // Found like the leaf views; the generic lookup casts to ConstraintLayout at this
      // assignment.
      ConstraintLayout shareAppImg = ViewBindings.findChildViewById(rootView, id);
      if (shareAppImg == null) {
        break missingId;
      }

      id = R.id.shareAppQrcode;
      ImageView shareAppQrcode = ViewBindings.findChildViewById(rootView, id);
      if (shareAppQrcode == null) {
        break missingId;
      }

      id = R.id.shareAppTitle;
      TextView shareAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareAppTitle == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.ixrotor_logo;
      ImageView ixrotorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorLogo == null) {
        break missingId;
      }

      id = R.id.tv_advance;
      TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance == null) {
        break missingId;
      }

      id = R.id.tv_easy;
      TextView tvEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvEasy == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.white_bg;
      View whiteBg = ViewBindings.findChildViewById(rootView, id);
      if (whiteBg == null) {
        break missingId;
      }

      // Runs only when all 20 lookups succeeded; the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new EvaluateShareActivityBinding((ConstraintLayout) rootView, avatar, currentLevel,
          currentLevelValue, levelChart, lineBottom, lineTop, saveAction, scanText, shareAction,
          shareAppBack, shareAppBg, shareAppImg, shareAppQrcode, shareAppTitle, shareDesc, ixrotorLogo,
          tvAdvance, tvEasy, tvMid, whiteBg);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a missing view surfaces immediately from bind or inflate and callers are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

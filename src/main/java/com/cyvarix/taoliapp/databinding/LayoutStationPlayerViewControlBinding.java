/*
 * Binds the layout_station_player_view_control layout, rooted in a FrameLayout, to fifteen typed
 * child fields. These include a circular progress indicator with its text, caption-type, loop,
 * pinyin and speed rows, a play button and a rounded sidebar. inflate builds the view tree and
 * hands it to bind, which resolves the fields in a fixed order. It stops at the first missing one
 * and throws with that view's resource name. The binding only stores references; it sets no
 * listeners and holds no other state.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundConstraintLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once a binding exists.
 */
public final class LayoutStationPlayerViewControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator countdownProgress;

  @NonNull
  public final FrameLayout countdownRoot;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final FrameLayout indicator;

  @NonNull
  public final ImageView ivCaptionType;

  @NonNull
  public final ImageView ivLoopNum;

  @NonNull
  public final ImageView ivPinyin;

  @NonNull
  public final LinearLayout llCaptionType;

  @NonNull
  public final LinearLayout llLoopNum;

  @NonNull
  public final LinearLayout llPinyin;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final RoundConstraintLayout sidebar;

  @NonNull
  public final FrameLayout sidebarAndIndContainer;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Receives the views bind has already resolved, in the same order as the lookups, and only
   * stores them.
   */
  private LayoutStationPlayerViewControlBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator countdownProgress, @NonNull FrameLayout countdownRoot,
      @NonNull TextView countdownText, @NonNull FrameLayout indicator,
      @NonNull ImageView ivCaptionType, @NonNull ImageView ivLoopNum, @NonNull ImageView ivPinyin,
      @NonNull LinearLayout llCaptionType, @NonNull LinearLayout llLoopNum,
      @NonNull LinearLayout llPinyin, @NonNull LinearLayout llSpeed, @NonNull ImageView playBtn,
      @NonNull RoundConstraintLayout sidebar, @NonNull FrameLayout sidebarAndIndContainer,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.countdownProgress = countdownProgress;
    this.countdownRoot = countdownRoot;
    this.countdownText = countdownText;
    this.indicator = indicator;
    this.ivCaptionType = ivCaptionType;
    this.ivLoopNum = ivLoopNum;
    this.ivPinyin = ivPinyin;
    this.llCaptionType = llCaptionType;
    this.llLoopNum = llLoopNum;
    this.llPinyin = llPinyin;
    this.llSpeed = llSpeed;
    this.playBtn = playBtn;
    this.sidebar = sidebar;
    this.sidebarAndIndContainer = sidebarAndIndContainer;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStationPlayerViewControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() into its own
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStationPlayerViewControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the view is added at most once, by the explicit
    // addView below; a true flag with a null parent fails on that call.
    View root = inflater.inflate(R.layout.layout_station_player_view_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStationPlayerViewControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.countdownProgress;
      // findChildViewById is generic and returns whatever type the variable declares; an id that
      // names a view of another class fails with ClassCastException, not through the null check.
      CircularProgressIndicator countdownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countdownProgress == null) {
        break missingId;
      }

      id = R.id.countdownRoot;
      FrameLayout countdownRoot = ViewBindings.findChildViewById(rootView, id);
      if (countdownRoot == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.indicator;
      FrameLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCaptionType;
      ImageView ivCaptionType = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptionType == null) {
        break missingId;
      }

      id = R.id.ivLoopNum;
      ImageView ivLoopNum = ViewBindings.findChildViewById(rootView, id);
      if (ivLoopNum == null) {
        break missingId;
      }

      id = R.id.ivPinyin;
      ImageView ivPinyin = ViewBindings.findChildViewById(rootView, id);
      if (ivPinyin == null) {
        break missingId;
      }

      id = R.id.llCaptionType;
      LinearLayout llCaptionType = ViewBindings.findChildViewById(rootView, id);
      if (llCaptionType == null) {
        break missingId;
      }

      id = R.id.llLoopNum;
      LinearLayout llLoopNum = ViewBindings.findChildViewById(rootView, id);
      if (llLoopNum == null) {
        break missingId;
      }

      id = R.id.llPinyin;
      LinearLayout llPinyin = ViewBindings.findChildViewById(rootView, id);
      if (llPinyin == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.sidebar;
      // sidebar must be the custom RoundConstraintLayout in the layout, not a plain
      // ConstraintLayout, or the typed assignment fails.
      RoundConstraintLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.sidebarAndIndContainer;
      FrameLayout sidebarAndIndContainer = ViewBindings.findChildViewById(rootView, id);
      if (sidebarAndIndContainer == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this binding only works for a layout whose root view
      // is a FrameLayout.
      return new LayoutStationPlayerViewControlBinding((FrameLayout) rootView, countdownProgress,
          countdownRoot, countdownText, indicator, ivCaptionType, ivLoopNum, ivPinyin, llCaptionType,
          llLoopNum, llPinyin, llSpeed, playBtn, sidebar, sidebarAndIndContainer, tvSpeed);
    }
    // Example: if every view up to playBtn resolves but sidebar does not, id equals R.id.sidebar
    // and the exception text ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

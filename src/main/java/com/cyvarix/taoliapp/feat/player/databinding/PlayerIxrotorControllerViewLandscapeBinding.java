/*
 * Holds typed references to the 29 child views of the landscape controller layout, so callers read
 * fields instead of repeating id lookups. bind looks the ids up one by one in a fixed order. The
 * first id with no matching view ends the search and is reported by resource name in a
 * NullPointerException; otherwise every view is handed to the private constructor. inflate adds
 * the layout into the given parent and then binds that parent, so the parent becomes the root. No
 * partially filled binding can exist, since construction happens only after every lookup succeeds.
 */
package com.cyvarix.taoliapp.feat.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.feat.player.R;

public final class PlayerIxrotorControllerViewLandscapeBinding implements ViewBinding {
  /**
   * Set to the view given to bind and returned by getRoot; when built through inflate this is the
   * caller's parent container rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field below is non-null once a binding exists, because bind throws before calling
   * the constructor if any lookup returns null.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout completionBar;

  @NonNull
  public final LinearLayout horizontalChildCompletionBar;

  @NonNull
  public final ImageView horizontalNextIcon;

  @NonNull
  public final LinearLayout horizontalNextMenu;

  @NonNull
  public final TextView horizontalNextText;

  @NonNull
  public final ImageView horizontalReplayIcon;

  @NonNull
  public final LinearLayout horizontalReplayMenu;

  /**
   * horizontalReplaySpaceNext, interceptMask, vCompleteMask and verticalReplaySpaceNext are
   * declared as plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View horizontalReplaySpaceNext;

  @NonNull
  public final TextView horizontalReplayText;

  @NonNull
  public final FrameLayout indBar;

  @NonNull
  public final View interceptMask;

  @NonNull
  public final ImageView ivFullscreenMenu;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final LinearLayout layoutDefinition;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final ConstraintLayout rightBar;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ImageView shadeMask;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgressDuration;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final View vCompleteMask;

  @NonNull
  public final LinearLayout verticalChildCompletionBar;

  @NonNull
  public final ImageView verticalNextBtn;

  @NonNull
  public final ImageView verticalReplayBtn;

  @NonNull
  public final View verticalReplaySpaceNext;

  /**
   * Private, so instances come only from bind; each argument is stored unchanged in the field of
   * the same name.
   */
  private PlayerIxrotorControllerViewLandscapeBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout completionBar,
      @NonNull LinearLayout horizontalChildCompletionBar, @NonNull ImageView horizontalNextIcon,
      @NonNull LinearLayout horizontalNextMenu, @NonNull TextView horizontalNextText,
      @NonNull ImageView horizontalReplayIcon, @NonNull LinearLayout horizontalReplayMenu,
      @NonNull View horizontalReplaySpaceNext, @NonNull TextView horizontalReplayText,
      @NonNull FrameLayout indBar, @NonNull View interceptMask, @NonNull ImageView ivFullscreenMenu,
      @NonNull ImageView ivPlayOrPause, @NonNull LinearLayout layoutDefinition,
      @NonNull LinearLayout layoutSpeed, @NonNull ConstraintLayout rightBar,
      @NonNull AppCompatSeekBar seekBar, @NonNull ImageView shadeMask, @NonNull LinearLayout sideBar,
      @NonNull TextView tvDefinition, @NonNull TextView tvDuration,
      @NonNull TextView tvProgressDuration, @NonNull TextView tvSpeed, @NonNull View vCompleteMask,
      @NonNull LinearLayout verticalChildCompletionBar, @NonNull ImageView verticalNextBtn,
      @NonNull ImageView verticalReplayBtn, @NonNull View verticalReplaySpaceNext) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.completionBar = completionBar;
    this.horizontalChildCompletionBar = horizontalChildCompletionBar;
    this.horizontalNextIcon = horizontalNextIcon;
    this.horizontalNextMenu = horizontalNextMenu;
    this.horizontalNextText = horizontalNextText;
    this.horizontalReplayIcon = horizontalReplayIcon;
    this.horizontalReplayMenu = horizontalReplayMenu;
    this.horizontalReplaySpaceNext = horizontalReplaySpaceNext;
    this.horizontalReplayText = horizontalReplayText;
    this.indBar = indBar;
    this.interceptMask = interceptMask;
    this.ivFullscreenMenu = ivFullscreenMenu;
    this.ivPlayOrPause = ivPlayOrPause;
    this.layoutDefinition = layoutDefinition;
    this.layoutSpeed = layoutSpeed;
    this.rightBar = rightBar;
    this.seekBar = seekBar;
    this.shadeMask = shadeMask;
    this.sideBar = sideBar;
    this.tvDefinition = tvDefinition;
    this.tvDuration = tvDuration;
    this.tvProgressDuration = tvProgressDuration;
    this.tvSpeed = tvSpeed;
    this.vCompleteMask = vCompleteMask;
    this.verticalChildCompletionBar = verticalChildCompletionBar;
    this.verticalNextBtn = verticalNextBtn;
    this.verticalReplayBtn = verticalReplayBtn;
    this.verticalReplaySpaceNext = verticalReplaySpaceNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerIxrotorControllerViewLandscapeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error path then names.
    int id;
    // Each null check breaks out of this block, skipping the return and landing on the error path;
    // the constructor runs only when all 29 lookups succeeded. Because lookups run in this order,
    // when several views are absent only the earliest one, starting with bottomBar, is reported.
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // The generic result is cast to the declared type here, so a view of a different class under
      // that id fails with ClassCastException instead of the missing-view error.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.completionBar;
      LinearLayout completionBar = ViewBindings.findChildViewById(rootView, id);
      if (completionBar == null) {
        break missingId;
      }

      id = R.id.horizontalChildCompletionBar;
      LinearLayout horizontalChildCompletionBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalChildCompletionBar == null) {
        break missingId;
      }

      id = R.id.horizontalNextIcon;
      ImageView horizontalNextIcon = ViewBindings.findChildViewById(rootView, id);
      if (horizontalNextIcon == null) {
        break missingId;
      }

      id = R.id.horizontalNextMenu;
      LinearLayout horizontalNextMenu = ViewBindings.findChildViewById(rootView, id);
      if (horizontalNextMenu == null) {
        break missingId;
      }

      id = R.id.horizontalNextText;
      TextView horizontalNextText = ViewBindings.findChildViewById(rootView, id);
      if (horizontalNextText == null) {
        break missingId;
      }

      id = R.id.horizontalReplayIcon;
      ImageView horizontalReplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (horizontalReplayIcon == null) {
        break missingId;
      }

      id = R.id.horizontalReplayMenu;
      LinearLayout horizontalReplayMenu = ViewBindings.findChildViewById(rootView, id);
      if (horizontalReplayMenu == null) {
        break missingId;
      }

      id = R.id.horizontalReplaySpaceNext;
      View horizontalReplaySpaceNext = ViewBindings.findChildViewById(rootView, id);
      if (horizontalReplaySpaceNext == null) {
        break missingId;
      }

      id = R.id.horizontalReplayText;
      TextView horizontalReplayText = ViewBindings.findChildViewById(rootView, id);
      if (horizontalReplayText == null) {
        break missingId;
      }

      id = R.id.indBar;
      FrameLayout indBar = ViewBindings.findChildViewById(rootView, id);
      if (indBar == null) {
        break missingId;
      }

      id = R.id.interceptMask;
      View interceptMask = ViewBindings.findChildViewById(rootView, id);
      if (interceptMask == null) {
        break missingId;
      }

      id = R.id.ivFullscreenMenu;
      ImageView ivFullscreenMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreenMenu == null) {
        break missingId;
      }

      // The layout id iv_play_or_pause maps to the camelCase field ivPlayOrPause.
      // layout_definition, layout_speed, tv_definition, tv_speed and v_complete_mask follow the
      // same mapping, while the other ids already match their field names.
      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.layout_definition;
      LinearLayout layoutDefinition = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefinition == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.rightBar;
      ConstraintLayout rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shadeMask;
      ImageView shadeMask = ViewBindings.findChildViewById(rootView, id);
      if (shadeMask == null) {
        break missingId;
      }

      id = R.id.sideBar;
      LinearLayout sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvProgressDuration;
      TextView tvProgressDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDuration == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.v_complete_mask;
      View vCompleteMask = ViewBindings.findChildViewById(rootView, id);
      if (vCompleteMask == null) {
        break missingId;
      }

      id = R.id.verticalChildCompletionBar;
      LinearLayout verticalChildCompletionBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalChildCompletionBar == null) {
        break missingId;
      }

      id = R.id.verticalNextBtn;
      ImageView verticalNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (verticalNextBtn == null) {
        break missingId;
      }

      id = R.id.verticalReplayBtn;
      ImageView verticalReplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (verticalReplayBtn == null) {
        break missingId;
      }

      // Last lookup. Adding a view to the binding means a new field, a constructor parameter in
      // the matching position and a lookup block before the return.
      id = R.id.verticalReplaySpaceNext;
      View verticalReplaySpaceNext = ViewBindings.findChildViewById(rootView, id);
      if (verticalReplaySpaceNext == null) {
        break missingId;
      }

      // Reached only if no break occurred. Arguments must stay in constructor order: many share a
      // type, such as the LinearLayout and ImageView views, so a swapped pair would still compile
      // but bind fields to the wrong views.
      return new PlayerIxrotorControllerViewLandscapeBinding(rootView, bottomBar, completionBar,
          horizontalChildCompletionBar, horizontalNextIcon, horizontalNextMenu, horizontalNextText,
          horizontalReplayIcon, horizontalReplayMenu, horizontalReplaySpaceNext,
          horizontalReplayText, indBar, interceptMask, ivFullscreenMenu, ivPlayOrPause,
          layoutDefinition, layoutSpeed, rightBar, seekBar, shadeMask, sideBar, tvDefinition,
          tvDuration, tvProgressDuration, tvSpeed, vCompleteMask, verticalChildCompletionBar,
          verticalNextBtn, verticalReplayBtn, verticalReplaySpaceNext);
    }
    // Only reached through a break, so id is the first missing view. getResourceName turns it into
    // a readable package:id/entry name for the message, which is easier to trace to the layout
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so code that wants to handle a bad layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerIxrotorControllerViewLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent must be non-null because the layout is attached into it and it becomes the root that
    // bind searches; a null parent fails here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to parent, so
    // bind then finds every id among parent's descendants.
    inflater.inflate(R.layout.player_ixrotor_controller_view_landscape, parent);
    return bind(parent);
  }
}

/*
 * Holds typed references to the root FrameLayout of the portrait controller layout and to 43 of
 * its child views: bars, menus, icons, labels, a seek bar and a circular countdown indicator.
 * Callers either call an inflate method, which inflates the layout and passes its root to bind, or
 * call bind directly on a view they already have. bind looks up every child by id beneath the root
 * and hands the results to the private constructor. If any child is absent it throws
 * NullPointerException naming that id. The instance sets no text, progress or listeners itself; it
 * only keeps the references.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.cyvarix.taoliapp.feat.player.R;

/**
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot().
 * Every field is final and set once in the constructor, so an instance keeps pointing at the same
 * view objects for its whole life.
 */
public final class PlayerIxrotorControllerViewPortraitBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it receives to FrameLayout before storing it
   * here, which lets getRoot return the narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  /**
   * Bound as a plain View, so bind accepts a view of any class under this id; the same holds for
   * replaySpaceNext.
   */
  @NonNull
  public final View bottomMask;

  @NonNull
  public final ImageView captionIcon;

  @NonNull
  public final LinearLayout captionMenu;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final LinearLayout collectMenu;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final LinearLayout completionBar;

  @NonNull
  public final FrameLayout countDownBar;

  /**
   * Declared as the Material CircularProgressIndicator. A view of any other class under this id
   * makes bind fail with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CircularProgressIndicator countDownProgress;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final LinearLayout definitionMenu;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final FrameLayout indBar;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeMenu;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView loopNumIcon;

  @NonNull
  public final LinearLayout loopNumMenu;

  @NonNull
  public final ImageView nextBtn;

  /**
   * The next and previous entries each come as an ImageView, a LinearLayout and a TextView. Each
   * of the three is looked up on its own, so any one of them missing is enough to stop bind.
   */
  @NonNull
  public final ImageView nextSideBarIv;

  @NonNull
  public final LinearLayout nextSideBarMenu;

  @NonNull
  public final TextView nextSideBarText;

  @NonNull
  public final ImageView pinyinIcon;

  @NonNull
  public final LinearLayout pinyinMenu;

  @NonNull
  public final FrameLayout playBar;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final ImageView previousSideBarIv;

  @NonNull
  public final LinearLayout previousSideBarMenu;

  @NonNull
  public final TextView previousSideBarText;

  /**
   * Despite its name this is a LinearLayout, not an android.widget.ProgressBar. Progress methods
   * are not available on it without further lookups.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ImageView replayBtn;

  @NonNull
  public final View replaySpaceNext;

  /**
   * The only ConstraintLayout among the bound views.
   */
  @NonNull
  public final ConstraintLayout rightBar;

  /**
   * Typed as AppCompatSeekBar, so SeekBar methods such as setProgress and
   * setOnSeekBarChangeListener can be called on it directly.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout shareMenu;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final LinearLayout speedMenu;

  @NonNull
  public final TextView speedText;

  /**
   * tvDuration and tvProgressDuration are separate TextViews. Nothing in this class links them to
   * seekBar or updates them.
   */
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgressDuration;

  /**
   * Private, so instances come only from bind, after every view has been checked for null. Many
   * parameters share a type, so the argument list at the end of bind must follow this exact order.
   * Swapping two ImageViews or TextViews would still compile but would bind the wrong views.
   */
  private PlayerIxrotorControllerViewPortraitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomBar, @NonNull View bottomMask, @NonNull ImageView captionIcon,
      @NonNull LinearLayout captionMenu, @NonNull ImageView collectIcon,
      @NonNull LinearLayout collectMenu, @NonNull TextView collectText,
      @NonNull LinearLayout completionBar, @NonNull FrameLayout countDownBar,
      @NonNull CircularProgressIndicator countDownProgress, @NonNull TextView countDownText,
      @NonNull LinearLayout definitionMenu, @NonNull TextView definitionText,
      @NonNull FrameLayout indBar, @NonNull ImageView likeIcon, @NonNull LinearLayout likeMenu,
      @NonNull TextView likeText, @NonNull ImageView loopNumIcon,
      @NonNull LinearLayout loopNumMenu, @NonNull ImageView nextBtn,
      @NonNull ImageView nextSideBarIv, @NonNull LinearLayout nextSideBarMenu,
      @NonNull TextView nextSideBarText, @NonNull ImageView pinyinIcon,
      @NonNull LinearLayout pinyinMenu, @NonNull FrameLayout playBar, @NonNull ImageView playBtn,
      @NonNull ImageView previousSideBarIv, @NonNull LinearLayout previousSideBarMenu,
      @NonNull TextView previousSideBarText, @NonNull LinearLayout progressBar,
      @NonNull ImageView replayBtn, @NonNull View replaySpaceNext,
      @NonNull ConstraintLayout rightBar, @NonNull AppCompatSeekBar seekBar,
      @NonNull ImageView shareIcon, @NonNull LinearLayout shareMenu,
      @NonNull TextView shareText, @NonNull LinearLayout sideBar,
      @NonNull LinearLayout speedMenu, @NonNull TextView speedText, @NonNull TextView tvDuration,
      @NonNull TextView tvProgressDuration) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomMask = bottomMask;
    this.captionIcon = captionIcon;
    this.captionMenu = captionMenu;
    this.collectIcon = collectIcon;
    this.collectMenu = collectMenu;
    this.collectText = collectText;
    this.completionBar = completionBar;
    this.countDownBar = countDownBar;
    this.countDownProgress = countDownProgress;
    this.countDownText = countDownText;
    this.definitionMenu = definitionMenu;
    this.definitionText = definitionText;
    this.indBar = indBar;
    this.likeIcon = likeIcon;
    this.likeMenu = likeMenu;
    this.likeText = likeText;
    this.loopNumIcon = loopNumIcon;
    this.loopNumMenu = loopNumMenu;
    this.nextBtn = nextBtn;
    this.nextSideBarIv = nextSideBarIv;
    this.nextSideBarMenu = nextSideBarMenu;
    this.nextSideBarText = nextSideBarText;
    this.pinyinIcon = pinyinIcon;
    this.pinyinMenu = pinyinMenu;
    this.playBar = playBar;
    this.playBtn = playBtn;
    this.previousSideBarIv = previousSideBarIv;
    this.previousSideBarMenu = previousSideBarMenu;
    this.previousSideBarText = previousSideBarText;
    this.progressBar = progressBar;
    this.replayBtn = replayBtn;
    this.replaySpaceNext = replaySpaceNext;
    this.rightBar = rightBar;
    this.seekBar = seekBar;
    this.shareIcon = shareIcon;
    this.shareMenu = shareMenu;
    this.shareText = shareText;
    this.sideBar = sideBar;
    this.speedMenu = speedMenu;
    this.speedText = speedText;
    this.tvDuration = tvDuration;
    this.tvProgressDuration = tvProgressDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored field, the same FrameLayout object that was passed to bind.
    return rootView;
  }

  /**
   * Form with no parent. The root is inflated without parent layout parameters and is not
   * attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PlayerIxrotorControllerViewPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerIxrotorControllerViewPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attachToParent is true, so LayoutInflater returns the
    // layout's own root rather than parent. A non-null parent still supplies the LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.player_ixrotor_controller_view_portrait, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView throws
    // NullPointerException after the layout has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached. If bind then throws, the root stays added to
    // parent.
    return bind(root);
  }

  /**
   * Binds a view that has already been inflated. rootView must be a FrameLayout, but that cast is
   * only checked after all 43 lookups succeed.
   */
  @NonNull
  public static PlayerIxrotorControllerViewPortraitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // The labeled block is left early by break. Falling out of it means id still holds the id of
    // the child that was not found, and the code after the block turns that into an exception.
    // Example: if both captionIcon and seekBar are missing, the search stops at captionIcon and
    // the message names only that id.
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById searches beneath rootView and returns null when nothing matches. Its
      // generic result is cast to the type of the local variable, so a view of a different class
      // under this id throws ClassCastException instead of taking the missing-id path.
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomMask;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.captionIcon;
      ImageView captionIcon = ViewBindings.findChildViewById(rootView, id);
      if (captionIcon == null) {
        break missingId;
      }

      id = R.id.captionMenu;
      LinearLayout captionMenu = ViewBindings.findChildViewById(rootView, id);
      if (captionMenu == null) {
        break missingId;
      }

      id = R.id.collectIcon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.collectMenu;
      LinearLayout collectMenu = ViewBindings.findChildViewById(rootView, id);
      if (collectMenu == null) {
        break missingId;
      }

      id = R.id.collectText;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.completionBar;
      LinearLayout completionBar = ViewBindings.findChildViewById(rootView, id);
      if (completionBar == null) {
        break missingId;
      }

      id = R.id.countDownBar;
      FrameLayout countDownBar = ViewBindings.findChildViewById(rootView, id);
      if (countDownBar == null) {
        break missingId;
      }

      id = R.id.countDownProgress;
      CircularProgressIndicator countDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (countDownProgress == null) {
        break missingId;
      }

      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.definitionMenu;
      LinearLayout definitionMenu = ViewBindings.findChildViewById(rootView, id);
      if (definitionMenu == null) {
        break missingId;
      }

      id = R.id.definitionText;
      TextView definitionText = ViewBindings.findChildViewById(rootView, id);
      if (definitionText == null) {
        break missingId;
      }

      id = R.id.indBar;
      FrameLayout indBar = ViewBindings.findChildViewById(rootView, id);
      if (indBar == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likeMenu;
      LinearLayout likeMenu = ViewBindings.findChildViewById(rootView, id);
      if (likeMenu == null) {
        break missingId;
      }

      id = R.id.likeText;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.loopNumIcon;
      ImageView loopNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (loopNumIcon == null) {
        break missingId;
      }

      id = R.id.loopNumMenu;
      LinearLayout loopNumMenu = ViewBindings.findChildViewById(rootView, id);
      if (loopNumMenu == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.nextSideBarIv;
      ImageView nextSideBarIv = ViewBindings.findChildViewById(rootView, id);
      if (nextSideBarIv == null) {
        break missingId;
      }

      id = R.id.nextSideBarMenu;
      LinearLayout nextSideBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (nextSideBarMenu == null) {
        break missingId;
      }

      id = R.id.nextSideBarText;
      TextView nextSideBarText = ViewBindings.findChildViewById(rootView, id);
      if (nextSideBarText == null) {
        break missingId;
      }

      id = R.id.pinyinIcon;
      ImageView pinyinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinyinIcon == null) {
        break missingId;
      }

      id = R.id.pinyinMenu;
      LinearLayout pinyinMenu = ViewBindings.findChildViewById(rootView, id);
      if (pinyinMenu == null) {
        break missingId;
      }

      id = R.id.playBar;
      FrameLayout playBar = ViewBindings.findChildViewById(rootView, id);
      if (playBar == null) {
        break missingId;
      }

      id = R.id.playBtn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.previousSideBarIv;
      ImageView previousSideBarIv = ViewBindings.findChildViewById(rootView, id);
      if (previousSideBarIv == null) {
        break missingId;
      }

      id = R.id.previousSideBarMenu;
      LinearLayout previousSideBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (previousSideBarMenu == null) {
        break missingId;
      }

      id = R.id.previousSideBarText;
      TextView previousSideBarText = ViewBindings.findChildViewById(rootView, id);
      if (previousSideBarText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.replayBtn;
      ImageView replayBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayBtn == null) {
        break missingId;
      }

      id = R.id.replaySpaceNext;
      View replaySpaceNext = ViewBindings.findChildViewById(rootView, id);
      if (replaySpaceNext == null) {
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

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareMenu;
      LinearLayout shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.sideBar;
      LinearLayout sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.speedMenu;
      LinearLayout speedMenu = ViewBindings.findChildViewById(rootView, id);
      if (speedMenu == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Last required child. Reaching the return below means every lookup found a non-null view of
      // the expected class.
      id = R.id.tvProgressDuration;
      TextView tvProgressDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDuration == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every lookup. A root of another class that
      // does contain all the children therefore throws ClassCastException, not the missing-view
      // error.
      return new PlayerIxrotorControllerViewPortraitBinding((FrameLayout) rootView, bottomBar,
          bottomMask, captionIcon, captionMenu, collectIcon, collectMenu, collectText,
          completionBar, countDownBar, countDownProgress, countDownText, definitionMenu,
          definitionText, indBar, likeIcon, likeMenu, likeText, loopNumIcon, loopNumMenu, nextBtn,
          nextSideBarIv, nextSideBarMenu, nextSideBarText, pinyinIcon, pinyinMenu, playBar, playBtn,
          previousSideBarIv, previousSideBarMenu, previousSideBarText, progressBar, replayBtn,
          replaySpaceNext, rightBar, seekBar, shareIcon, shareMenu, shareText, sideBar, speedMenu,
          speedText, tvDuration, tvProgressDuration);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // states which view is absent instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The layout's lack of a required child is reported here, at bind time, rather than as a null
    // dereference when a field is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_video_chat layout to typed references for its required views, including a
 * custom VolumeAnimationView, a ZegoPreviewView and a RecyclerView. Construction always runs
 * through bind, which searches for each id under the root in a fixed order, keeps the first
 * failing id, and throws a NullPointerException naming it. The private constructor is reached only
 * when every view exists. Both inflate overloads create the tree without attaching it through the
 * inflater and then delegate to bind, so callers get the same checks whether they inflate here or
 * bind a tree built elsewhere.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.chat.VolumeAnimationView;

import im.zego.digitalmobile.ZegoPreviewView;

public final class FragmentVideoChatBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; it is the same object bind received and getRoot
   * returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animFl;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies bind.
   */
  @NonNull
  public final View audioSpeakingView;

  @NonNull
  public final ConstraintLayout audioStateCl;

  @NonNull
  public final AppCompatTextView audioStateTv;

  @NonNull
  public final VolumeAnimationView audioVolumeAnimationView;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final AppCompatTextView bottomAIDescTv;

  /**
   * Also a plain View; bind only checks that it exists, not its class.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final FrameLayout closeChatFl;

  @NonNull
  public final AppCompatImageView closeChatIv;

  @NonNull
  public final AppCompatImageView digitalIv;

  @NonNull
  public final AppCompatImageView loadingIv;

  @NonNull
  public final ZegoPreviewView previewView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout textSwitchFl;

  @NonNull
  public final AppCompatImageView textSwitchIv;

  @NonNull
  public final FrameLayout voiceSwitchFl;

  @NonNull
  public final AppCompatImageView voiceSwitchIv;

  /**
   * Private; only bind calls it, after every argument has been found non-null, and it stores each
   * one unchanged.
   */
  private FragmentVideoChatBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout animFl,
      @NonNull View audioSpeakingView, @NonNull ConstraintLayout audioStateCl,
      @NonNull AppCompatTextView audioStateTv,
      @NonNull VolumeAnimationView audioVolumeAnimationView, @NonNull AppCompatImageView bgIv,
      @NonNull AppCompatTextView bottomAIDescTv, @NonNull View centerView,
      @NonNull FrameLayout closeChatFl, @NonNull AppCompatImageView closeChatIv,
      @NonNull AppCompatImageView digitalIv, @NonNull AppCompatImageView loadingIv,
      @NonNull ZegoPreviewView previewView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout textSwitchFl, @NonNull AppCompatImageView textSwitchIv,
      @NonNull FrameLayout voiceSwitchFl, @NonNull AppCompatImageView voiceSwitchIv) {
    this.rootView = rootView;
    this.animFl = animFl;
    this.audioSpeakingView = audioSpeakingView;
    this.audioStateCl = audioStateCl;
    this.audioStateTv = audioStateTv;
    this.audioVolumeAnimationView = audioVolumeAnimationView;
    this.bgIv = bgIv;
    this.bottomAIDescTv = bottomAIDescTv;
    this.centerView = centerView;
    this.closeChatFl = closeChatFl;
    this.closeChatIv = closeChatIv;
    this.digitalIv = digitalIv;
    this.loadingIv = loadingIv;
    this.previewView = previewView;
    this.recyclerView = recyclerView;
    this.textSwitchFl = textSwitchFl;
    this.textSwitchIv = textSwitchIv;
    this.voiceSwitchFl = voiceSwitchFl;
    this.voiceSwitchIv = voiceSwitchIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params from the root's XML are not applied until the
   * root is added somewhere.
   */
  @NonNull
  public static FragmentVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true, so it must be non-null in that case.
   */
  @NonNull
  public static FragmentVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_chat, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required view is missing, the root stays in
      // parent even though this method throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves the failing id in place for the
    // error message. For example, if animFl and audioSpeakingView are found but audioStateCl is
    // not, id ends as R.id.audioStateCl.
    missingId: {
      id = R.id.animFl;
      FrameLayout animFl = ViewBindings.findChildViewById(rootView, id);
      if (animFl == null) {
        break missingId;
      }

      id = R.id.audioSpeakingView;
      View audioSpeakingView = ViewBindings.findChildViewById(rootView, id);
      if (audioSpeakingView == null) {
        break missingId;
      }

      id = R.id.audioStateCl;
      ConstraintLayout audioStateCl = ViewBindings.findChildViewById(rootView, id);
      if (audioStateCl == null) {
        break missingId;
      }

      id = R.id.audioStateTv;
      AppCompatTextView audioStateTv = ViewBindings.findChildViewById(rootView, id);
      if (audioStateTv == null) {
        break missingId;
      }

      id = R.id.audioVolumeAnimationView;
      VolumeAnimationView audioVolumeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeAnimationView == null) {
        break missingId;
      }

      id = R.id.bgIv;
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottomAIDescTv;
      AppCompatTextView bottomAIDescTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomAIDescTv == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.closeChatFl;
      FrameLayout closeChatFl = ViewBindings.findChildViewById(rootView, id);
      if (closeChatFl == null) {
        break missingId;
      }

      id = R.id.closeChatIv;
      AppCompatImageView closeChatIv = ViewBindings.findChildViewById(rootView, id);
      if (closeChatIv == null) {
        break missingId;
      }

      id = R.id.digitalIv;
      AppCompatImageView digitalIv = ViewBindings.findChildViewById(rootView, id);
      if (digitalIv == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      AppCompatImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.previewView;
      // findChildViewById is generic, so a view of another class under this id fails this
      // assignment with a ClassCastException instead of reaching the missing-id error.
      ZegoPreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The child course-list layout uses the same id name. The search covers only the descendants
      // of rootView, so only this layout's RecyclerView is returned.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textSwitchFl;
      FrameLayout textSwitchFl = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchFl == null) {
        break missingId;
      }

      id = R.id.textSwitchIv;
      AppCompatImageView textSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchIv == null) {
        break missingId;
      }

      id = R.id.voiceSwitchFl;
      FrameLayout voiceSwitchFl = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitchFl == null) {
        break missingId;
      }

      id = R.id.voiceSwitchIv;
      AppCompatImageView voiceSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitchIv == null) {
        break missingId;
      }

      // Reached once all lookups pass; the root is cast last, so a root that is not a
      // ConstraintLayout fails only here.
      return new FragmentVideoChatBinding((ConstraintLayout) rootView, animFl, audioSpeakingView,
          audioStateCl, audioStateTv, audioVolumeAnimationView, bgIv, bottomAIDescTv, centerView,
          closeChatFl, closeChatIv, digitalIv, loadingIv, previewView, recyclerView, textSwitchFl,
          textSwitchIv, voiceSwitchFl, voiceSwitchIv);
    }
    // Reached only by break; the resource name gives a readable form of the failed id, such as one
    // ending in id/audioStateCl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

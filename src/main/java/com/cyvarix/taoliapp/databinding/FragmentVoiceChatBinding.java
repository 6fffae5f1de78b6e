/*
 * Holds typed references to the child views of the fragment_voice_chat layout so callers can reach
 * them without repeated lookups. Callers either go through one of the inflate methods, which
 * inflate the layout and hand its root to bind, or call bind directly on a view that already holds
 * the layout. bind looks up sixteen child views by ID in a fixed order and builds an instance only
 * once every one is found; otherwise it throws and names the first missing ID. All fields are
 * final and are set once by the private constructor.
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
import com.cyvarix.taoliapp.fx.widget.chat.TLFlowingGradientView;
import com.cyvarix.taoliapp.fx.widget.chat.VolumeAnimationView;

public final class FragmentVoiceChatBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds one child found by bind. Each is non-null on any instance, since
   * bind throws before construction if a lookup fails.
   */
  @NonNull
  public final FrameLayout animFl;

  @NonNull
  public final View audioSpeakingView;

  @NonNull
  public final ConstraintLayout audioStateCl;

  @NonNull
  public final AppCompatTextView audioStateTv;

  @NonNull
  public final VolumeAnimationView audioVolumeAnimationView;

  @NonNull
  public final AppCompatImageView bgAnimIv;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final AppCompatTextView bottomAIDescTv;

  @NonNull
  public final FrameLayout closeChatFl;

  @NonNull
  public final AppCompatImageView closeChatIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TLFlowingGradientView tLFlowingGradientView;

  @NonNull
  public final FrameLayout textSwitchFl;

  @NonNull
  public final AppCompatImageView textSwitchIv;

  @NonNull
  public final FrameLayout voiceSwitchFl;

  @NonNull
  public final AppCompatImageView voiceSwitchIv;

  /**
   * Only bind calls this constructor, and only after all sixteen lookups have returned a view;
   * arguments follow the field order.
   */
  private FragmentVoiceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animFl, @NonNull View audioSpeakingView,
      @NonNull ConstraintLayout audioStateCl, @NonNull AppCompatTextView audioStateTv,
      @NonNull VolumeAnimationView audioVolumeAnimationView, @NonNull AppCompatImageView bgAnimIv,
      @NonNull AppCompatImageView bgIv, @NonNull AppCompatTextView bottomAIDescTv,
      @NonNull FrameLayout closeChatFl, @NonNull AppCompatImageView closeChatIv,
      @NonNull RecyclerView recyclerView, @NonNull TLFlowingGradientView tLFlowingGradientView,
      @NonNull FrameLayout textSwitchFl, @NonNull AppCompatImageView textSwitchIv,
      @NonNull FrameLayout voiceSwitchFl, @NonNull AppCompatImageView voiceSwitchIv) {
    this.rootView = rootView;
    this.animFl = animFl;
    this.audioSpeakingView = audioSpeakingView;
    this.audioStateCl = audioStateCl;
    this.audioStateTv = audioStateTv;
    this.audioVolumeAnimationView = audioVolumeAnimationView;
    this.bgAnimIv = bgAnimIv;
    this.bgIv = bgIv;
    this.bottomAIDescTv = bottomAIDescTv;
    this.closeChatFl = closeChatFl;
    this.closeChatIv = closeChatIv;
    this.recyclerView = recyclerView;
    this.tLFlowingGradientView = tLFlowingGradientView;
    this.textSwitchFl = textSwitchFl;
    this.textSwitchIv = textSwitchIv;
    this.voiceSwitchFl = voiceSwitchFl;
    this.voiceSwitchIv = voiceSwitchIv;
  }

  /**
   * Returns the exact view bind received, which is the inflated layout's top view when the binding
   * was made through inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, LayoutInflater ignores the root's XML layout parameters
    // because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout parameters are resolved against it, but false is
    // passed here and the attach is done by hand below. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_voice_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required child is absent, and ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentVoiceChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup, so the failure path after the block can
      // report the ID that was being sought.
      id = R.id.animFl;
      // findChildViewById searches the descendants of rootView, so a view nested inside another
      // container is still found.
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

      id = R.id.bgAnimIv;
      AppCompatImageView bgAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (bgAnimIv == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tLFlowingGradientView;
      TLFlowingGradientView tLFlowingGradientView = ViewBindings.findChildViewById(rootView, id);
      if (tLFlowingGradientView == null) {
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

      // Reached only when every lookup succeeded; this cast throws ClassCastException if bind was
      // given a view of another type.
      return new FragmentVoiceChatBinding((ConstraintLayout) rootView, animFl, audioSpeakingView,
          audioStateCl, audioStateTv, audioVolumeAnimationView, bgAnimIv, bgIv, bottomAIDescTv,
          closeChatFl, closeChatIv, recyclerView, tLFlowingGradientView, textSwitchFl,
          textSwitchIv, voiceSwitchFl, voiceSwitchIv);
    }
    // Example: if animFl is found but audioSpeakingView is not, id still holds
    // R.id.audioSpeakingView. getResourceName turns it into a name ending in id/audioSpeakingView,
    // and that name is appended to the message. None of the later views are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_child_match_options_audio layout: a FrameLayout root containing an option frame,
 * a Lottie animation, an image, a loading progress bar and a number text. inflate builds the tree
 * and bind finds all five children by ID. If any one is missing, bind throws instead of returning
 * a partial binding. Callers then drive these views directly through the public final fields, for
 * example switching between the progress bar, the animation and the static image.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldara.practise.R;

public final class ItemChildMatchOptionsAudioBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOptionAudio;

  @NonNull
  public final LottieAnimationView optionAudioAnimation;

  @NonNull
  public final ImageView optionAudioImage;

  @NonNull
  public final ProgressBar pbOptionAudioLoad;

  @NonNull
  public final TextView tvOptionNumber;

  /**
   * Takes every child only after bind has confirmed each exists, so no field is null.
   */
  private ItemChildMatchOptionsAudioBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOptionAudio, @NonNull LottieAnimationView optionAudioAnimation,
      @NonNull ImageView optionAudioImage, @NonNull ProgressBar pbOptionAudioLoad,
      @NonNull TextView tvOptionNumber) {
    this.rootView = rootView;
    this.flOptionAudio = flOptionAudio;
    this.optionAudioAnimation = optionAudioAnimation;
    this.optionAudioImage = optionAudioImage;
    this.pbOptionAudioLoad = pbOptionAudioLoad;
    this.tvOptionNumber = tvOptionNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMatchOptionsAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The result is neither given parent-specific layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMatchOptionsAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view below keeps a single path for both
    // cases. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_child_match_options_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMatchOptionsAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: fl_option_audio, optionAudioAnimation, optionAudioImage,
    // pbOptionAudioLoad, tv_option_number. id is assigned before each search, so if
    // pbOptionAudioLoad alone is missing, the block exits with its ID and the three lookups before
    // it are discarded.
    missingId: {
      id = R.id.fl_option_audio;
      FrameLayout flOptionAudio = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAudio == null) {
        break missingId;
      }

      id = R.id.optionAudioAnimation;
      LottieAnimationView optionAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (optionAudioAnimation == null) {
        break missingId;
      }

      id = R.id.optionAudioImage;
      ImageView optionAudioImage = ViewBindings.findChildViewById(rootView, id);
      if (optionAudioImage == null) {
        break missingId;
      }

      id = R.id.pbOptionAudioLoad;
      ProgressBar pbOptionAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbOptionAudioLoad == null) {
        break missingId;
      }

      id = R.id.tv_option_number;
      TextView tvOptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNumber == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ItemChildMatchOptionsAudioBinding((FrameLayout) rootView, flOptionAudio,
          optionAudioAnimation, optionAudioImage, pbOptionAudioLoad, tvOptionNumber);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

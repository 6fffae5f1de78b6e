/*
 * Holds typed references to the five child views of the include_child_stem_audio_and_image layout
 * under a FrameLayout root, including a Lottie animation view and a RoundedImageView from
 * third-party libraries. Inflation and binding follow one path: each inflate overload inflates,
 * optionally attaches, then calls bind, which resolves every view by id or throws. Instances carry
 * no state beyond these final references.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class IncludeChildStemAudioAndImageBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final ImageView stemAudioImage;

  @NonNull
  public final RoundedImageView stemImage;

  @NonNull
  public final TextView tvStemNumber;

  private IncludeChildStemAudioAndImageBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbStemAudioLoad, @NonNull LottieAnimationView stemAudioAnimation,
      @NonNull ImageView stemAudioImage, @NonNull RoundedImageView stemImage,
      @NonNull TextView tvStemNumber) {
    this.rootView = rootView;
    this.pbStemAudioLoad = pbStemAudioLoad;
    this.stemAudioAnimation = stemAudioAnimation;
    this.stemAudioImage = stemAudioImage;
    this.stemImage = stemImage;
    this.tvStemNumber = tvStemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChildStemAudioAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's own layout params from the XML are not applied, and
    // the caller must add the view to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChildStemAudioAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the layout root itself, which bind needs; with true it
    // would return the parent instead.
    View root = inflater.inflate(R.layout.include_child_stem_audio_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChildStemAudioAndImageBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first null; with stemImage and
    // tv_stem_number both missing, only stemImage is named in the exception.
    missingId: {
      id = R.id.pbStemAudioLoad;
      ProgressBar pbStemAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbStemAudioLoad == null) {
        break missingId;
      }

      id = R.id.stemAudioAnimation;
      LottieAnimationView stemAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (stemAudioAnimation == null) {
        break missingId;
      }

      id = R.id.stemAudioImage;
      ImageView stemAudioImage = ViewBindings.findChildViewById(rootView, id);
      if (stemAudioImage == null) {
        break missingId;
      }

      id = R.id.stemImage;
      RoundedImageView stemImage = ViewBindings.findChildViewById(rootView, id);
      if (stemImage == null) {
        break missingId;
      }

      id = R.id.tv_stem_number;
      TextView tvStemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStemNumber == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; binding any other root type throws ClassCastException
      // here.
      return new IncludeChildStemAudioAndImageBinding((FrameLayout) rootView, pbStemAudioLoad,
          stemAudioAnimation, stemAudioImage, stemImage, tvStemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

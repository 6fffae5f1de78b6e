/*
 * Gives typed access to a ProgressBar, a Lottie animation view, an ImageView and a
 * RoundedImageView inside a FrameLayout root. inflate inflates the layout resource and passes the
 * result to bind, and bind can also take a tree inflated elsewhere. The four ids are looked up in
 * order. bind returns only when all four are found, and otherwise throws a NullPointerException
 * whose message holds the resource name of the first one missing.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

public final class IncludeBasicsQuestionStemAudioAndImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  /**
   * Views from the Lottie library and, below, the RoundedImageView library. The layout must
   * declare these exact classes, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final ImageView stemAudioImage;

  @NonNull
  public final RoundedImageView stemImage;

  private IncludeBasicsQuestionStemAudioAndImageBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbStemAudioLoad, @NonNull LottieAnimationView stemAudioAnimation,
      @NonNull ImageView stemAudioImage, @NonNull RoundedImageView stemImage) {
    this.rootView = rootView;
    this.pbStemAudioLoad = pbStemAudioLoad;
    this.stemAudioAnimation = stemAudioAnimation;
    this.stemAudioImage = stemAudioImage;
    this.stemImage = stemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBasicsQuestionStemAudioAndImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBasicsQuestionStemAudioAndImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand. attachToParent true requires a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_basics_question_stem_audio_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBasicsQuestionStemAudioAndImageBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Setting id before each lookup is what makes the message accurate. Moving a lookup ahead of
    // its id assignment would report the previous view's name instead.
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

      // The root is cast without a lookup, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new IncludeBasicsQuestionStemAudioAndImageBinding((FrameLayout) rootView,
          pbStemAudioLoad, stemAudioAnimation, stemAudioImage, stemImage);
    }
    // Runs only after a break, and converts the numeric id left in id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

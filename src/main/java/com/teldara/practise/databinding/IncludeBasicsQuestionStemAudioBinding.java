/*
 * Inflates include_basics_question_stem_audio and binds its progress bar, Lottie animation and
 * image view to typed fields. Both inflate overloads end in bind, which looks up the three views
 * by id in a fixed order. The first view it cannot find stops the lookup and raises a
 * NullPointerException naming that id. The root must be a FrameLayout.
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
import com.teldara.practise.R;

/** Typed handle to the views of include_basics_question_stem_audio. */
public final class IncludeBasicsQuestionStemAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final ImageView stemAudioImage;

  private IncludeBasicsQuestionStemAudioBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbStemAudioLoad, @NonNull LottieAnimationView stemAudioAnimation, @NonNull ImageView stemAudioImage) {
    this.rootView = rootView;
    this.pbStemAudioLoad = pbStemAudioLoad;
    this.stemAudioAnimation = stemAudioAnimation;
    this.stemAudioImage = stemAudioImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBasicsQuestionStemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBasicsQuestionStemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, with attachment left to the next step;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_basics_question_stem_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBasicsQuestionStemAudioBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the labelled block leaves the missing
    // view's id for the error message.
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

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new IncludeBasicsQuestionStemAudioBinding((FrameLayout) rootView, pbStemAudioLoad, stemAudioAnimation, stemAudioImage);
    }
    // getResourceName gives the full "package:id/name" form, which makes the failing layout easy
    // to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

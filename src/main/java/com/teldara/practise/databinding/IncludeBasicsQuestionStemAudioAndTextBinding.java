/*
 * Gives typed access to a LinearLayout-rooted layout that contains an included stem-text
 * sub-layout plus a ProgressBar, a Lottie animation view and an ImageView. inflate builds the tree
 * from its layout resource and then calls bind. bind locates the included view, wraps it through
 * IncludeBasicsQuestionStemTextBinding.bind, and then resolves the three remaining ids. The first
 * missing id ends the method with a NullPointerException naming it.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldara.practise.R;

public final class IncludeBasicsQuestionStemAudioAndTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view. Its own fields give access to the views inside the
   * included layout.
   */
  @NonNull
  public final IncludeBasicsQuestionStemTextBinding includeStemText;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final ImageView stemAudioImage;

  private IncludeBasicsQuestionStemAudioAndTextBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBasicsQuestionStemTextBinding includeStemText,
      @NonNull ProgressBar pbStemAudioLoad, @NonNull LottieAnimationView stemAudioAnimation,
      @NonNull ImageView stemAudioImage) {
    this.rootView = rootView;
    this.includeStemText = includeStemText;
    this.pbStemAudioLoad = pbStemAudioLoad;
    this.stemAudioAnimation = stemAudioAnimation;
    this.stemAudioImage = stemAudioImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBasicsQuestionStemAudioAndTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBasicsQuestionStemAudioAndTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. With attachToParent true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.include_basics_question_stem_audio_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBasicsQuestionStemAudioAndTextBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.includeStemText;
      View includeStemText = ViewBindings.findChildViewById(rootView, id);
      if (includeStemText == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind. An exception from it propagates
      // before the remaining three ids are checked.
      IncludeBasicsQuestionStemTextBinding binding_includeStemText = IncludeBasicsQuestionStemTextBinding.bind(includeStemText);

      // These three ids share names with IncludeBasicsQuestionStemAudioAndImageBinding, but are
      // searched for only under this rootView.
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

      // The root must be a LinearLayout. The nested binding and the three views were all found
      // beneath it.
      return new IncludeBasicsQuestionStemAudioAndTextBinding((LinearLayout) rootView,
          binding_includeStemText, pbStemAudioLoad, stemAudioAnimation, stemAudioImage);
    }
    // Names only the id whose lookup triggered the break. A failure inside the nested bind never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

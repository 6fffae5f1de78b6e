/*
 * Binds the include_stem_audio_and_text layout, a LinearLayout root that holds the audio views
 * beside an included stem text section. The included section is not exposed as a plain view. bind
 * finds its root by id and hands it to IncludeStemTextBinding.bind, so includeStemText carries
 * that binding's own fields. Both inflate methods end in bind, which checks the four ids in order
 * and returns only when all of them are present.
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

public final class IncludeStemAudioAndTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose getRoot is the view found under R.id.includeStemText.
   */
  @NonNull
  public final IncludeStemTextBinding includeStemText;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final ImageView stemAudioImage;

  private IncludeStemAudioAndTextBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeStemTextBinding includeStemText, @NonNull ProgressBar pbStemAudioLoad,
      @NonNull LottieAnimationView stemAudioAnimation, @NonNull ImageView stemAudioImage) {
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
  public static IncludeStemAudioAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStemAudioAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added below, so the returned root is this layout's
    // LinearLayout rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_stem_audio_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStemAudioAndTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the block with id set to the failing lookup, which the code after the block
    // reports by name.
    missingId: {
      id = R.id.includeStemText;
      View includeStemText = ViewBindings.findChildViewById(rootView, id);
      if (includeStemText == null) {
        break missingId;
      }
      // Runs before the remaining lookups. A view missing inside the included layout therefore
      // throws from IncludeStemTextBinding.bind, naming that layout's id such as
      // R.id.tv_translate, even when pbStemAudioLoad is also absent. That exception never passes
      // through the missingId block here.
      IncludeStemTextBinding binding_includeStemText = IncludeStemTextBinding.bind(includeStemText);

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

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new IncludeStemAudioAndTextBinding((LinearLayout) rootView, binding_includeStemText,
          pbStemAudioLoad, stemAudioAnimation, stemAudioImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

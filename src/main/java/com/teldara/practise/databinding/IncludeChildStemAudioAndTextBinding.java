/*
 * Holds typed references to the include_child_stem_audio_and_text layout, a LinearLayout root with
 * three direct views plus an included block that is wrapped in its own
 * IncludeChildStemTextBinding. bind resolves the included view first and delegates to that class's
 * bind, then finds the remaining views; inflate feeds its root into the same bind.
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

public final class IncludeChildStemAudioAndTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so callers reach the included TextViews and FlowLayout
   * through it.
   */
  @NonNull
  public final IncludeChildStemTextBinding includeStemText;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final ImageView stemAudioImage;

  private IncludeChildStemAudioAndTextBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeChildStemTextBinding includeStemText,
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
  public static IncludeChildStemAudioAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChildStemAudioAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the check below so that
    // the returned view is the layout root.
    View root = inflater.inflate(R.layout.include_child_stem_audio_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChildStemAudioAndTextBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.includeStemText;
      // Typed as a plain View because it is only handed to the nested bind.
      View includeStemText = ViewBindings.findChildViewById(rootView, id);
      if (includeStemText == null) {
        break missingId;
      }
      // Can throw on its own: a missing child inside the included block, or a non-LinearLayout
      // root there, fails before pbStemAudioLoad is looked up, and the message then names the
      // nested id, such as tv_translate.
      IncludeChildStemTextBinding binding_includeStemText = IncludeChildStemTextBinding.bind(includeStemText);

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

      return new IncludeChildStemAudioAndTextBinding((LinearLayout) rootView,
          binding_includeStemText, pbStemAudioLoad, stemAudioAnimation, stemAudioImage);
    }
    // Only reached after a break, never after a nested bind failure, which propagates directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

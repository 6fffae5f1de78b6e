/*
 * Holds typed references to the four child views of the include_child_stem_audio layout, whose
 * root is a FrameLayout. The shorter inflate delegates to the three-argument one, which inflates
 * without attaching, attaches by hand if asked, and passes the root to bind; bind looks up each id
 * in turn and either builds the instance or throws.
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

public final class IncludeChildStemAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final ImageView stemAudioImage;

  @NonNull
  public final TextView tvStemNumber;

  /**
   * Private; every argument here has already been checked non-null by bind.
   */
  private IncludeChildStemAudioBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar pbStemAudioLoad, @NonNull LottieAnimationView stemAudioAnimation,
      @NonNull ImageView stemAudioImage, @NonNull TextView tvStemNumber) {
    this.rootView = rootView;
    this.pbStemAudioLoad = pbStemAudioLoad;
    this.stemAudioAnimation = stemAudioAnimation;
    this.stemAudioImage = stemAudioImage;
    this.tvStemNumber = tvStemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChildStemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChildStemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_child_stem_audio, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChildStemAudioBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null. A view found under the right id but
    // of another class is not caught here: the assignment throws ClassCastException.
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

      id = R.id.tv_stem_number;
      TextView tvStemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStemNumber == null) {
        break missingId;
      }

      return new IncludeChildStemAudioBinding((FrameLayout) rootView, pbStemAudioLoad,
          stemAudioAnimation, stemAudioImage, tvStemNumber);
    }
    // Reports the first missing id by its resource name; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

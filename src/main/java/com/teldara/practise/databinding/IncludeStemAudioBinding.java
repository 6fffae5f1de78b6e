/*
 * Binds the include_stem_audio layout: a LinearLayout root with a progress bar, a Lottie animation
 * view and an image view for the stem's audio. inflate inflates the layout and delegates to bind,
 * which can also be called on a root inflated elsewhere. The same three ids appear in
 * IncludeStemAudioAndImageBinding, but that layout's FrameLayout root cannot be bound here,
 * because bind casts to LinearLayout.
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

public final class IncludeStemAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final ImageView stemAudioImage;

  private IncludeStemAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbStemAudioLoad, @NonNull LottieAnimationView stemAudioAnimation,
      @NonNull ImageView stemAudioImage) {
    this.rootView = rootView;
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
  public static IncludeStemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root, not parent. The
    // optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_stem_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStemAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order: pbStemAudioLoad, stemAudioAnimation, stemAudioImage. If both of
    // the last two are missing, only R.id.stemAudioAnimation is reported, because the first break
    // skips the rest.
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

      // Reached only with all three views non-null. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new IncludeStemAudioBinding((LinearLayout) rootView, pbStemAudioLoad,
          stemAudioAnimation, stemAudioImage);
    }
    // id here is the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

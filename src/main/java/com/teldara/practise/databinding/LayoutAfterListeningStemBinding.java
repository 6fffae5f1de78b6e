/*
 * Binds the after-listening stem layout, a LinearLayout root holding a load progress bar, a Lottie
 * animation view and their FrameLayout container, into typed fields. The inflate overloads build
 * the layout and give its root to bind. bind finds the three children in order and either returns
 * the binding or throws an error naming the first ID not found.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldara.practise.R;

public final class LayoutAfterListeningStemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final FrameLayout stemAudioFl;

  /**
   * Private: only bind constructs this, after all three children have been checked for null.
   */
  private LayoutAfterListeningStemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbStemAudioLoad, @NonNull LottieAnimationView stemAudioAnimation,
      @NonNull FrameLayout stemAudioFl) {
    this.rootView = rootView;
    this.pbStemAudioLoad = pbStemAudioLoad;
    this.stemAudioAnimation = stemAudioAnimation;
    this.stemAudioFl = stemAudioFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAfterListeningStemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAfterListeningStemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is done separately so that
    // the layout root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.layout_after_listening_stem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAfterListeningStemBinding bind(@NonNull View rootView) {
    // Each missing child view jumps out to the error below, which names its ID.
    int id;
    // The order is pbStemAudioLoad, stemAudioAnimation, stemAudioFl. If the progress bar is
    // present but the animation is not, the error names stemAudioAnimation and stemAudioFl is
    // never looked up.
    missingId: {
      id = R.id.pbStemAudioLoad;
      ProgressBar pbStemAudioLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbStemAudioLoad == null) {
        break missingId;
      }

      id = R.id.stemAudioAnimation;
      // A view with this ID that is not a LottieAnimationView fails the implicit cast with
      // ClassCastException.
      LottieAnimationView stemAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (stemAudioAnimation == null) {
        break missingId;
      }

      id = R.id.stemAudioFl;
      FrameLayout stemAudioFl = ViewBindings.findChildViewById(rootView, id);
      if (stemAudioFl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutAfterListeningStemBinding((LinearLayout) rootView, pbStemAudioLoad,
          stemAudioAnimation, stemAudioFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error message uses the full resource name of the last ID tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

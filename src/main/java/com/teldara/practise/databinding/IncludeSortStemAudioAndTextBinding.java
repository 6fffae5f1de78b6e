/*
 * Binds the include_sort_stem_audio_and_text layout, whose root must be a LinearLayout, to typed
 * view fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * five descendants by ID in a fixed order, then either builds the binding or throws, naming the
 * first ID it cannot find. The fields are final and set once by the private constructor, so each
 * binding stays tied to the view tree it was built from.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class IncludeSortStemAudioAndTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbStemAudioLoad;

  @NonNull
  public final LottieAnimationView stemAudioAnimation;

  @NonNull
  public final ImageView stemAudioImage;

  @NonNull
  public final FlowLayout stemTextContainer;

  @NonNull
  public final TextView tvTranslate;

  private IncludeSortStemAudioAndTextBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbStemAudioLoad, @NonNull LottieAnimationView stemAudioAnimation,
      @NonNull ImageView stemAudioImage, @NonNull FlowLayout stemTextContainer,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.pbStemAudioLoad = pbStemAudioLoad;
    this.stemAudioAnimation = stemAudioAnimation;
    this.stemAudioImage = stemAudioImage;
    this.stemTextContainer = stemTextContainer;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSortStemAudioAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSortStemAudioAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // instead of parent. parent still shapes the root's layout params, and any attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.include_sort_stem_audio_and_text, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSortStemAudioAndTextBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, and any null result breaks out of this labelled block.
    // The code after the block therefore runs only when a view is absent, and id then names that
    // view.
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

      id = R.id.stemTextContainer;
      FlowLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      return new IncludeSortStemAudioAndTextBinding((LinearLayout) rootView, pbStemAudioLoad,
          stemAudioAnimation, stemAudioImage, stemTextContainer, tvTranslate);
    }
    // getResourceName turns the int ID into a full resource name for the message. If
    // stemAudioImage is absent, for example, the message names it and the last two IDs are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five required child views of the item_vocabulary_example layout, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, and bind can also take a root
 * that is already inflated. bind resolves every child once, in a fixed order, and throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when all
 * five views are present.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

public final class ItemVocabularyExampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioFl;

  @NonNull
  public final AppCompatImageView audioLoadingIv;

  @NonNull
  public final TextView egEn;

  @NonNull
  public final LottieAnimationView lavAudio;

  @NonNull
  public final FlexboxLayout stemTextContainer;

  private ItemVocabularyExampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioFl, @NonNull AppCompatImageView audioLoadingIv,
      @NonNull TextView egEn, @NonNull LottieAnimationView lavAudio,
      @NonNull FlexboxLayout stemTextContainer) {
    this.rootView = rootView;
    this.audioFl = audioFl;
    this.audioLoadingIv = audioLoadingIv;
    this.egEn = egEn;
    this.lavAudio = lavAudio;
    this.stemTextContainer = stemTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters and inflate
    // returns the layout's own root. Attaching is done by hand below, and when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_vocabulary_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyExampleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.audioFl;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null instead of throwing when the id is absent.
      FrameLayout audioFl = ViewBindings.findChildViewById(rootView, id);
      if (audioFl == null) {
        break missingId;
      }

      id = R.id.audioLoadingIv;
      AppCompatImageView audioLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (audioLoadingIv == null) {
        break missingId;
      }

      id = R.id.egEn;
      TextView egEn = ViewBindings.findChildViewById(rootView, id);
      if (egEn == null) {
        break missingId;
      }

      id = R.id.lav_audio;
      LottieAnimationView lavAudio = ViewBindings.findChildViewById(rootView, id);
      if (lavAudio == null) {
        break missingId;
      }

      id = R.id.stemTextContainer;
      FlexboxLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a root of another type fails here with a
      // ClassCastException instead of the missing-view message.
      return new ItemVocabularyExampleBinding((ConstraintLayout) rootView, audioFl, audioLoadingIv,
          egEn, lavAudio, stemTextContainer);
    }
    // Reached only by a break. If audioFl and audioLoadingIv are found but egEn is not, id still
    // holds R.id.egEn, and getResourceName turns it into the full resource name used below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

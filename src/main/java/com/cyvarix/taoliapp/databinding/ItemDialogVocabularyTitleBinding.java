/*
 * Binds the vocabulary dialog title layout: a Lottie view, two FrameLayouts, two
 * AppCompatImageViews and two AppCompatTextViews under a ConstraintLayout root. `inflate` creates
 * the view tree from the layout resource and passes it to `bind`. `bind` resolves all seven
 * children by id in a fixed order and returns one holder. The first id not found stops `bind` with
 * a NullPointerException naming that resource, and the remaining views are not looked up.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

/**
 * Fields are final and assigned once, so callers can keep the binding and reuse its view
 * references for as long as they hold the root.
 */
public final class ItemDialogVocabularyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView audioPlayAnim;

  @NonNull
  public final FrameLayout audioPlayAnimFl;

  @NonNull
  public final FrameLayout favoriteFl;

  @NonNull
  public final AppCompatImageView favoriteIv;

  @NonNull
  public final AppCompatImageView favoriteLoadingIv;

  @NonNull
  public final AppCompatTextView vocabularyHskTv;

  @NonNull
  public final AppCompatTextView vocabularyTitleTv;

  /**
   * Parameters follow the same order as the lookups in `bind`, which passes the found views
   * straight through.
   */
  private ItemDialogVocabularyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView audioPlayAnim, @NonNull FrameLayout audioPlayAnimFl,
      @NonNull FrameLayout favoriteFl, @NonNull AppCompatImageView favoriteIv,
      @NonNull AppCompatImageView favoriteLoadingIv, @NonNull AppCompatTextView vocabularyHskTv,
      @NonNull AppCompatTextView vocabularyTitleTv) {
    this.rootView = rootView;
    this.audioPlayAnim = audioPlayAnim;
    this.audioPlayAnimFl = audioPlayAnimFl;
    this.favoriteFl = favoriteFl;
    this.favoriteIv = favoriteIv;
    this.favoriteLoadingIv = favoriteLoadingIv;
    this.vocabularyHskTv = vocabularyHskTv;
    this.vocabularyTitleTv = vocabularyTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogVocabularyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogVocabularyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching; attachment is the separate
    // `addView` step.
    View root = inflater.inflate(R.layout.item_dialog_vocabulary_title, parent, false);
    // With attachToParent true, a null parent throws at `addView`, before `bind` runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogVocabularyTitleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // `id` is set before each lookup so a break reports the right view. For example, if
    // `favoriteIv` and `vocabularyTitleTv` are both absent, the message names `favoriteIv`,
    // because `favoriteIv` is checked fourth and the search stops there.
    missingId: {
      id = R.id.audioPlayAnim;
      LottieAnimationView audioPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayAnim == null) {
        break missingId;
      }

      id = R.id.audioPlayAnimFl;
      FrameLayout audioPlayAnimFl = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayAnimFl == null) {
        break missingId;
      }

      id = R.id.favoriteFl;
      FrameLayout favoriteFl = ViewBindings.findChildViewById(rootView, id);
      if (favoriteFl == null) {
        break missingId;
      }

      id = R.id.favoriteIv;
      AppCompatImageView favoriteIv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIv == null) {
        break missingId;
      }

      id = R.id.favoriteLoadingIv;
      AppCompatImageView favoriteLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLoadingIv == null) {
        break missingId;
      }

      id = R.id.vocabularyHskTv;
      AppCompatTextView vocabularyHskTv = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyHskTv == null) {
        break missingId;
      }

      id = R.id.vocabularyTitleTv;
      AppCompatTextView vocabularyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyTitleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast still requires the root to be
      // a ConstraintLayout.
      return new ItemDialogVocabularyTitleBinding((ConstraintLayout) rootView, audioPlayAnim,
          audioPlayAnimFl, favoriteFl, favoriteIv, favoriteLoadingIv, vocabularyHskTv,
          vocabularyTitleTv);
    }
    // Only the break path reaches here; `id` holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the root and the twelve required child views of the
 * fragment_take_photo_translation layout. Either inflate overload produces the root and hands it
 * to bind. bind resolves the children by id in a fixed order and only then calls the private
 * constructor, so a binding holds every view or is never created. The references are final and
 * shared by whoever holds the binding, and nothing here changes them after construction.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentTakePhotoTranslationBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFl;

  @NonNull
  public final ImageView backIv;

  /**
   * A ConstraintLayout found below the root; it cannot be the root itself, because bind searches
   * descendants only.
   */
  @NonNull
  public final ConstraintLayout languageCl;

  @NonNull
  public final FrameLayout languageFl;

  @NonNull
  public final FrameLayout openCameraLoadingFl;

  @NonNull
  public final AppCompatImageView openCameraLoadingIv;

  @NonNull
  public final AppCompatTextView originLanguageTv;

  @NonNull
  public final AppCompatImageView switchLanguageIv;

  @NonNull
  public final AppCompatImageView tagLanguageIv;

  @NonNull
  public final LinearLayoutCompat tagLanguageLl;

  @NonNull
  public final AppCompatTextView tagLanguageTv;

  /**
   * bind only checks that this container exists; nothing here puts a fragment into it.
   */
  @NonNull
  public final FragmentContainerView takePhotoTranslationFcv;

  /**
   * Reachable only from bind, which guarantees that none of the thirteen arguments is null.
   */
  private FragmentTakePhotoTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFl, @NonNull ImageView backIv, @NonNull ConstraintLayout languageCl,
      @NonNull FrameLayout languageFl, @NonNull FrameLayout openCameraLoadingFl,
      @NonNull AppCompatImageView openCameraLoadingIv, @NonNull AppCompatTextView originLanguageTv,
      @NonNull AppCompatImageView switchLanguageIv, @NonNull AppCompatImageView tagLanguageIv,
      @NonNull LinearLayoutCompat tagLanguageLl, @NonNull AppCompatTextView tagLanguageTv,
      @NonNull FragmentContainerView takePhotoTranslationFcv) {
    this.rootView = rootView;
    this.backFl = backFl;
    this.backIv = backIv;
    this.languageCl = languageCl;
    this.languageFl = languageFl;
    this.openCameraLoadingFl = openCameraLoadingFl;
    this.openCameraLoadingIv = openCameraLoadingIv;
    this.originLanguageTv = originLanguageTv;
    this.switchLanguageIv = switchLanguageIv;
    this.tagLanguageIv = tagLanguageIv;
    this.tagLanguageLl = tagLanguageLl;
    this.tagLanguageTv = tagLanguageTv;
    this.takePhotoTranslationFcv = takePhotoTranslationFcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePhotoTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither given parent layout params nor attached, so adding it to
    // the hierarchy is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePhotoTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root even when a
    // parent is given; attaching, if requested, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_take_photo_translation, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twelve ids and whose top view is a ConstraintLayout,
   * not only on views from inflate.
   */
  @NonNull
  public static FragmentTakePhotoTranslationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the lookup that failed; for example, a missing back_iv leaves id as R.id.back_iv, and
    // languageCl and the later views are never searched.
    missingId: {
      id = R.id.back_fl;
      // Returns null when no descendant has this id, which triggers the break below.
      FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.languageCl;
      ConstraintLayout languageCl = ViewBindings.findChildViewById(rootView, id);
      if (languageCl == null) {
        break missingId;
      }

      id = R.id.languageFl;
      FrameLayout languageFl = ViewBindings.findChildViewById(rootView, id);
      if (languageFl == null) {
        break missingId;
      }

      id = R.id.openCameraLoadingFl;
      FrameLayout openCameraLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (openCameraLoadingFl == null) {
        break missingId;
      }

      id = R.id.openCameraLoadingIv;
      AppCompatImageView openCameraLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (openCameraLoadingIv == null) {
        break missingId;
      }

      id = R.id.originLanguageTv;
      AppCompatTextView originLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (originLanguageTv == null) {
        break missingId;
      }

      id = R.id.switchLanguageIv;
      AppCompatImageView switchLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageIv == null) {
        break missingId;
      }

      id = R.id.tagLanguageIv;
      AppCompatImageView tagLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (tagLanguageIv == null) {
        break missingId;
      }

      id = R.id.tagLanguageLl;
      LinearLayoutCompat tagLanguageLl = ViewBindings.findChildViewById(rootView, id);
      if (tagLanguageLl == null) {
        break missingId;
      }

      id = R.id.tagLanguageTv;
      AppCompatTextView tagLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (tagLanguageTv == null) {
        break missingId;
      }

      id = R.id.takePhotoTranslationFcv;
      FragmentContainerView takePhotoTranslationFcv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoTranslationFcv == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentTakePhotoTranslationBinding((ConstraintLayout) rootView, backFl, backIv,
          languageCl, languageFl, openCameraLoadingFl, openCameraLoadingIv, originLanguageTv,
          switchLanguageIv, tagLanguageIv, tagLanguageLl, tagLanguageTv, takePhotoTranslationFcv);
    }
    // getResourceName converts the stored id into its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

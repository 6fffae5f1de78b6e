/*
 * Holds typed references to the views of the fragment_take_photo_translation_image layout, so
 * callers reach each child without their own lookups. Both inflate overloads inflate that layout
 * and pass the root to bind. A caller can also call bind directly on a tree that is already
 * inflated. bind resolves every required child by ID and hands them all to the private
 * constructor. Every field is final and set once. The root layout also serves as takePhotoRootCl,
 * so getRoot() and that field return the same object.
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

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.image.TranslationPhotoView;
import com.cyvarix.taoliapp.translation.view.AutoSizeTextView;

public final class FragmentTakePhotoTranslationImageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); it is the same instance stored in takePhotoRootCl, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView compareIv;

  @NonNull
  public final ConstraintLayout compareLl;

  @NonNull
  public final AutoSizeTextView compareTv;

  /**
   * originPhotoView and photoView share the TranslationPhotoView type but are resolved from
   * separate IDs, so they are two distinct views.
   */
  @NonNull
  public final TranslationPhotoView originPhotoView;

  @NonNull
  public final TranslationPhotoView photoView;

  @NonNull
  public final AppCompatImageView retakeIv;

  @NonNull
  public final ConstraintLayout retakeLl;

  @NonNull
  public final AutoSizeTextView retakeTv;

  @NonNull
  public final AppCompatImageView saveIv;

  @NonNull
  public final ConstraintLayout saveLl;

  @NonNull
  public final AutoSizeTextView saveTv;

  @NonNull
  public final ConstraintLayout takePhotoBottomCl;

  /**
   * Not looked up by ID: bind takes it from the root itself, so it can never be the view named in
   * a missing-view error.
   */
  @NonNull
  public final ConstraintLayout takePhotoRootCl;

  @NonNull
  public final FrameLayout viewVocabularyFl;

  @NonNull
  public final TextView viewVocabularyTv;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it is
   * non-null.
   */
  private FragmentTakePhotoTranslationImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView compareIv, @NonNull ConstraintLayout compareLl,
      @NonNull AutoSizeTextView compareTv, @NonNull TranslationPhotoView originPhotoView,
      @NonNull TranslationPhotoView photoView, @NonNull AppCompatImageView retakeIv,
      @NonNull ConstraintLayout retakeLl, @NonNull AutoSizeTextView retakeTv,
      @NonNull AppCompatImageView saveIv, @NonNull ConstraintLayout saveLl,
      @NonNull AutoSizeTextView saveTv, @NonNull ConstraintLayout takePhotoBottomCl,
      @NonNull ConstraintLayout takePhotoRootCl, @NonNull FrameLayout viewVocabularyFl,
      @NonNull TextView viewVocabularyTv) {
    this.rootView = rootView;
    this.compareIv = compareIv;
    this.compareLl = compareLl;
    this.compareTv = compareTv;
    this.originPhotoView = originPhotoView;
    this.photoView = photoView;
    this.retakeIv = retakeIv;
    this.retakeLl = retakeLl;
    this.retakeTv = retakeTv;
    this.saveIv = saveIv;
    this.saveLl = saveLl;
    this.saveTv = saveTv;
    this.takePhotoBottomCl = takePhotoBottomCl;
    this.takePhotoRootCl = takePhotoRootCl;
    this.viewVocabularyFl = viewVocabularyFl;
    this.viewVocabularyTv = viewVocabularyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the root's layout_ attributes; the caller must
   * supply layout params when adding the root somewhere.
   */
  @NonNull
  public static FragmentTakePhotoTranslationImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePhotoTranslationImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is done by
    // hand below so that bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_take_photo_translation_image, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException, and it must
   * contain every ID checked here.
   */
  @NonNull
  public static FragmentTakePhotoTranslationImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Any break skips the return and drops to the throw, with id still holding the failing lookup;
    // for example, a tree lacking saveTv breaks after eleven successful lookups and reports
    // saveTv.
    missingId: {
      id = R.id.compareIv;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID. A view found under the right ID but of the wrong class fails the assignment with
      // ClassCastException, not the missing-view error.
      AppCompatImageView compareIv = ViewBindings.findChildViewById(rootView, id);
      if (compareIv == null) {
        break missingId;
      }

      id = R.id.compareLl;
      ConstraintLayout compareLl = ViewBindings.findChildViewById(rootView, id);
      if (compareLl == null) {
        break missingId;
      }

      id = R.id.compareTv;
      AutoSizeTextView compareTv = ViewBindings.findChildViewById(rootView, id);
      if (compareTv == null) {
        break missingId;
      }

      id = R.id.originPhotoView;
      TranslationPhotoView originPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (originPhotoView == null) {
        break missingId;
      }

      id = R.id.photoView;
      TranslationPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.retakeIv;
      AppCompatImageView retakeIv = ViewBindings.findChildViewById(rootView, id);
      if (retakeIv == null) {
        break missingId;
      }

      id = R.id.retakeLl;
      ConstraintLayout retakeLl = ViewBindings.findChildViewById(rootView, id);
      if (retakeLl == null) {
        break missingId;
      }

      id = R.id.retakeTv;
      AutoSizeTextView retakeTv = ViewBindings.findChildViewById(rootView, id);
      if (retakeTv == null) {
        break missingId;
      }

      id = R.id.saveIv;
      AppCompatImageView saveIv = ViewBindings.findChildViewById(rootView, id);
      if (saveIv == null) {
        break missingId;
      }

      id = R.id.saveLl;
      ConstraintLayout saveLl = ViewBindings.findChildViewById(rootView, id);
      if (saveLl == null) {
        break missingId;
      }

      id = R.id.saveTv;
      AutoSizeTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.takePhotoBottomCl;
      ConstraintLayout takePhotoBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBottomCl == null) {
        break missingId;
      }

      ConstraintLayout takePhotoRootCl = (ConstraintLayout) rootView;

      id = R.id.viewVocabularyFl;
      FrameLayout viewVocabularyFl = ViewBindings.findChildViewById(rootView, id);
      if (viewVocabularyFl == null) {
        break missingId;
      }

      id = R.id.viewVocabularyTv;
      TextView viewVocabularyTv = ViewBindings.findChildViewById(rootView, id);
      if (viewVocabularyTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their view.
      return new FragmentTakePhotoTranslationImageBinding((ConstraintLayout) rootView, compareIv,
          compareLl, compareTv, originPhotoView, photoView, retakeIv, retakeLl, retakeTv, saveIv,
          saveLl, saveTv, takePhotoBottomCl, takePhotoRootCl, viewVocabularyFl, viewVocabularyTv);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing saveTv yields a
    // message ending in ":id/saveTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

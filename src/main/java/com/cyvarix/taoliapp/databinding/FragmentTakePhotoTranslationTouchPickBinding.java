/*
 * Gathers typed references to the views of the fragment_take_photo_translation_touch_pick layout.
 * Each inflate overload inflates that layout and forwards the root to bind. bind checks sixteen
 * child IDs in field order and builds the binding only if every one is found. The root
 * ConstraintLayout fills both the private rootView and the public takePhotoRootCl. The layout's
 * guide area is held as an uninflated ViewStub.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.image.TranslationPhotoView;

public final class FragmentTakePhotoTranslationTouchPickBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind stores the same cast root here and in takePhotoRootCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout clearFl;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final TranslationPhotoView photoView;

  @NonNull
  public final FrameLayout revokeFl;

  @NonNull
  public final AppCompatImageView revokeIv;

  @NonNull
  public final ConstraintLayout takePhotoBottomCl;

  /**
   * Filled from the root itself rather than by an ID lookup, so a missing root is never reported
   * by the throw at the end of bind.
   */
  @NonNull
  public final ConstraintLayout takePhotoRootCl;

  /**
   * Declared as plain View, so any view class under touchCircleLineView satisfies the lookup.
   */
  @NonNull
  public final View touchCircleLineView;

  @NonNull
  public final FrameLayout touchCircleSizeFl;

  @NonNull
  public final ConstraintLayout touchPickBtnArea;

  /**
   * The stub stays referenced here even after it is inflated, when it leaves the hierarchy; the
   * inflated guide view must be taken from the return value of inflate() on the stub, not from
   * this field.
   */
  @NonNull
  public final ViewStub touchPickGuideViewStub;

  @NonNull
  public final ConstraintLayout touchPickPaintArea;

  @NonNull
  public final LinearLayoutCompat touchPickPaintAreaLl;

  @NonNull
  public final AppCompatImageView touchPickPaintIv;

  /**
   * touchPickProgress is a seek bar, so its value is read from the widget's progress rather than
   * from a text view.
   */
  @NonNull
  public final AppCompatSeekBar touchPickProgress;

  @NonNull
  public final FrameLayout touchPickTranslationFl;

  @NonNull
  public final TextView touchPickTranslationTv;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentTakePhotoTranslationTouchPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clearFl, @NonNull AppCompatImageView clearIv,
      @NonNull TranslationPhotoView photoView, @NonNull FrameLayout revokeFl,
      @NonNull AppCompatImageView revokeIv, @NonNull ConstraintLayout takePhotoBottomCl,
      @NonNull ConstraintLayout takePhotoRootCl, @NonNull View touchCircleLineView,
      @NonNull FrameLayout touchCircleSizeFl, @NonNull ConstraintLayout touchPickBtnArea,
      @NonNull ViewStub touchPickGuideViewStub, @NonNull ConstraintLayout touchPickPaintArea,
      @NonNull LinearLayoutCompat touchPickPaintAreaLl, @NonNull AppCompatImageView touchPickPaintIv,
      @NonNull AppCompatSeekBar touchPickProgress, @NonNull FrameLayout touchPickTranslationFl,
      @NonNull TextView touchPickTranslationTv) {
    this.rootView = rootView;
    this.clearFl = clearFl;
    this.clearIv = clearIv;
    this.photoView = photoView;
    this.revokeFl = revokeFl;
    this.revokeIv = revokeIv;
    this.takePhotoBottomCl = takePhotoBottomCl;
    this.takePhotoRootCl = takePhotoRootCl;
    this.touchCircleLineView = touchCircleLineView;
    this.touchCircleSizeFl = touchCircleSizeFl;
    this.touchPickBtnArea = touchPickBtnArea;
    this.touchPickGuideViewStub = touchPickGuideViewStub;
    this.touchPickPaintArea = touchPickPaintArea;
    this.touchPickPaintAreaLl = touchPickPaintAreaLl;
    this.touchPickPaintIv = touchPickPaintIv;
    this.touchPickProgress = touchPickProgress;
    this.touchPickTranslationFl = touchPickTranslationFl;
    this.touchPickTranslationTv = touchPickTranslationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePhotoTranslationTouchPickBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's layout_ attributes, so the root arrives
    // without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePhotoTranslationTouchPickBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that the inflater returns the layout root itself;
    // the optional attach happens separately below.
    View root = inflater.inflate(R.layout.fragment_take_photo_translation_touch_pick, parent, false);
    // attachToParent set to true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout throws ClassCastException for any other root type,
   * before or after the lookups depending on where it occurs.
   */
  @NonNull
  public static FragmentTakePhotoTranslationTouchPickBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so on break it names the first missing child. If
    // clearFl and clearIv are present but photoView is absent, the error names photoView and no
    // later lookup runs.
    missingId: {
      id = R.id.clearFl;
      FrameLayout clearFl = ViewBindings.findChildViewById(rootView, id);
      if (clearFl == null) {
        break missingId;
      }

      id = R.id.clearIv;
      AppCompatImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.photoView;
      TranslationPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.revokeFl;
      FrameLayout revokeFl = ViewBindings.findChildViewById(rootView, id);
      if (revokeFl == null) {
        break missingId;
      }

      id = R.id.revokeIv;
      AppCompatImageView revokeIv = ViewBindings.findChildViewById(rootView, id);
      if (revokeIv == null) {
        break missingId;
      }

      id = R.id.takePhotoBottomCl;
      ConstraintLayout takePhotoBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBottomCl == null) {
        break missingId;
      }

      ConstraintLayout takePhotoRootCl = (ConstraintLayout) rootView;

      id = R.id.touchCircleLineView;
      View touchCircleLineView = ViewBindings.findChildViewById(rootView, id);
      if (touchCircleLineView == null) {
        break missingId;
      }

      id = R.id.touchCircleSizeFl;
      FrameLayout touchCircleSizeFl = ViewBindings.findChildViewById(rootView, id);
      if (touchCircleSizeFl == null) {
        break missingId;
      }

      id = R.id.touchPickBtnArea;
      ConstraintLayout touchPickBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (touchPickBtnArea == null) {
        break missingId;
      }

      id = R.id.touchPickGuideViewStub;
      // A ViewStub that has already been inflated is no longer in the tree, so binding such a tree
      // can fail here.
      ViewStub touchPickGuideViewStub = ViewBindings.findChildViewById(rootView, id);
      if (touchPickGuideViewStub == null) {
        break missingId;
      }

      id = R.id.touchPickPaintArea;
      ConstraintLayout touchPickPaintArea = ViewBindings.findChildViewById(rootView, id);
      if (touchPickPaintArea == null) {
        break missingId;
      }

      id = R.id.touchPickPaintAreaLl;
      LinearLayoutCompat touchPickPaintAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (touchPickPaintAreaLl == null) {
        break missingId;
      }

      id = R.id.touchPickPaintIv;
      AppCompatImageView touchPickPaintIv = ViewBindings.findChildViewById(rootView, id);
      if (touchPickPaintIv == null) {
        break missingId;
      }

      id = R.id.touchPickProgress;
      AppCompatSeekBar touchPickProgress = ViewBindings.findChildViewById(rootView, id);
      if (touchPickProgress == null) {
        break missingId;
      }

      id = R.id.touchPickTranslationFl;
      FrameLayout touchPickTranslationFl = ViewBindings.findChildViewById(rootView, id);
      if (touchPickTranslationFl == null) {
        break missingId;
      }

      id = R.id.touchPickTranslationTv;
      TextView touchPickTranslationTv = ViewBindings.findChildViewById(rootView, id);
      if (touchPickTranslationTv == null) {
        break missingId;
      }

      // Runs only once all sixteen lookups succeed; the root is cast once more for the rootView
      // argument.
      return new FragmentTakePhotoTranslationTouchPickBinding((ConstraintLayout) rootView, clearFl,
          clearIv, photoView, revokeFl, revokeIv, takePhotoBottomCl, takePhotoRootCl,
          touchCircleLineView, touchCircleSizeFl, touchPickBtnArea, touchPickGuideViewStub,
          touchPickPaintArea, touchPickPaintAreaLl, touchPickPaintIv, touchPickProgress,
          touchPickTranslationFl, touchPickTranslationTv);
    }
    // The resource name, such as "<package>:id/photoView", is appended to the message, which makes
    // a missing view easy to trace to its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

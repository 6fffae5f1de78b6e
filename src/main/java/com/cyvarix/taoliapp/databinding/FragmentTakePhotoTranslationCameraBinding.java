/*
 * Binds the root and the fourteen required child views of the
 * fragment_take_photo_translation_camera layout to typed final fields. Both inflate overloads end
 * in bind, which looks up each view by id and builds the binding through the private constructor
 * only when all are present. Any absent id stops the lookups at once and raises an exception
 * naming it, so callers never get a binding with a missing view. The binding only holds references
 * and sets up no listeners, adapters or camera use on any of them.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.camera.CameraGridPreview;

public final class FragmentTakePhotoTranslationCameraBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout; getRoot returns this same instance
   * every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An app-specific view class, found by id like the platform widgets; a view of another class
   * under this id fails the lookup's assignment with ClassCastException.
   */
  @NonNull
  public final CameraGridPreview cameraGridPreview;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final FrameLayout openCameraPermissionFl;

  @NonNull
  public final AppCompatTextView openCameraPermissionTv;

  @NonNull
  public final AppCompatTextView photoTranslationTv;

  /**
   * Only referenced here; binding this preview does not start a camera, which has to be connected
   * to it elsewhere.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ConstraintLayout takePhotoBottomCl;

  @NonNull
  public final FrameLayout takePhotoBtnFl;

  @NonNull
  public final FrameLayout takePhotoImageFl;

  @NonNull
  public final AppCompatImageView takePhotoImageIv;

  @NonNull
  public final FrameLayout takePhotoLightFl;

  @NonNull
  public final AppCompatImageView takePhotoLightIv;

  @NonNull
  public final AppCompatTextView touchPickingTv;

  /**
   * Found as a plain view; no adapter is set here.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the single way to build a binding, and it passes only views it has already
   * found.
   */
  private FragmentTakePhotoTranslationCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraGridPreview cameraGridPreview, @NonNull DslTabLayout dslTabLayout,
      @NonNull FrameLayout openCameraPermissionFl, @NonNull AppCompatTextView openCameraPermissionTv,
      @NonNull AppCompatTextView photoTranslationTv, @NonNull PreviewView previewView,
      @NonNull ConstraintLayout takePhotoBottomCl, @NonNull FrameLayout takePhotoBtnFl,
      @NonNull FrameLayout takePhotoImageFl, @NonNull AppCompatImageView takePhotoImageIv,
      @NonNull FrameLayout takePhotoLightFl, @NonNull AppCompatImageView takePhotoLightIv,
      @NonNull AppCompatTextView touchPickingTv, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.cameraGridPreview = cameraGridPreview;
    this.dslTabLayout = dslTabLayout;
    this.openCameraPermissionFl = openCameraPermissionFl;
    this.openCameraPermissionTv = openCameraPermissionTv;
    this.photoTranslationTv = photoTranslationTv;
    this.previewView = previewView;
    this.takePhotoBottomCl = takePhotoBottomCl;
    this.takePhotoBtnFl = takePhotoBtnFl;
    this.takePhotoImageFl = takePhotoImageFl;
    this.takePhotoImageIv = takePhotoImageIv;
    this.takePhotoLightFl = takePhotoLightFl;
    this.takePhotoLightIv = takePhotoLightIv;
    this.touchPickingTv = touchPickingTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePhotoTranslationCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakePhotoTranslationCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, while still
    // using the parent, if any, for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_take_photo_translation_camera, parent, false);
    // If true is passed with a null parent, addView throws NullPointerException and no binding is
    // made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakePhotoTranslationCameraBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores the id before searching, so on a break id names the failed lookup. Example:
    // cameraGridPreview and dslTabLayout found, openCameraPermissionFl missing leaves id as
    // R.id.openCameraPermissionFl, and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.cameraGridPreview;
      // findChildViewById looks only below rootView, never at rootView itself, and gives null when
      // the id is absent.
      CameraGridPreview cameraGridPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraGridPreview == null) {
        break missingId;
      }

      id = R.id.dslTabLayout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }

      id = R.id.openCameraPermissionFl;
      FrameLayout openCameraPermissionFl = ViewBindings.findChildViewById(rootView, id);
      if (openCameraPermissionFl == null) {
        break missingId;
      }

      id = R.id.openCameraPermissionTv;
      AppCompatTextView openCameraPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (openCameraPermissionTv == null) {
        break missingId;
      }

      id = R.id.photoTranslationTv;
      AppCompatTextView photoTranslationTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTranslationTv == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.takePhotoBottomCl;
      ConstraintLayout takePhotoBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBottomCl == null) {
        break missingId;
      }

      id = R.id.takePhotoBtnFl;
      FrameLayout takePhotoBtnFl = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtnFl == null) {
        break missingId;
      }

      id = R.id.takePhotoImageFl;
      FrameLayout takePhotoImageFl = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoImageFl == null) {
        break missingId;
      }

      id = R.id.takePhotoImageIv;
      AppCompatImageView takePhotoImageIv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoImageIv == null) {
        break missingId;
      }

      id = R.id.takePhotoLightFl;
      FrameLayout takePhotoLightFl = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLightFl == null) {
        break missingId;
      }

      id = R.id.takePhotoLightIv;
      AppCompatImageView takePhotoLightIv = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLightIv == null) {
        break missingId;
      }

      id = R.id.touchPickingTv;
      AppCompatTextView touchPickingTv = ViewBindings.findChildViewById(rootView, id);
      if (touchPickingTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the layout's top view
      // to be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new FragmentTakePhotoTranslationCameraBinding((ConstraintLayout) rootView,
          cameraGridPreview, dslTabLayout, openCameraPermissionFl, openCameraPermissionTv,
          photoTranslationTv, previewView, takePhotoBottomCl, takePhotoBtnFl, takePhotoImageFl,
          takePhotoImageIv, takePhotoLightFl, takePhotoLightIv, touchPickingTv, viewPager2);
    }
    // Runs only after a break; getResourceName maps the id left in place to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller either gets a binding with every view present
    // or an exception naming the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

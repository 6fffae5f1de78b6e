/*
 * Binds operate_qrcode_activity, giving typed handles to an ImageView, a FrameLayout, an
 * AppCompatImageView and a DecoratedBarcodeView beneath a ConstraintLayout root. inflate creates
 * the tree and passes its root to bind. bind checks the four ids in field order and returns the
 * binding only when all of them resolve, otherwise throwing with the name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cyvarix.taoliapp.R;

public final class OperateQrcodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scanBack;

  @NonNull
  public final FrameLayout takePhotoImageFl;

  @NonNull
  public final AppCompatImageView takePhotoImageIv;

  /**
   * Looked up by R.id.zxing_barcode_scanner, a snake_case id unlike the other three; the field
   * name is the camel-cased form of that id.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private OperateQrcodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scanBack, @NonNull FrameLayout takePhotoImageFl,
      @NonNull AppCompatImageView takePhotoImageIv,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.scanBack = scanBack;
    this.takePhotoImageFl = takePhotoImageFl;
    this.takePhotoImageIv = takePhotoImageIv;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperateQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. The optional parent only
    // supplies layout params until the branch below adds the root to it.
    View root = inflater.inflate(R.layout.operate_qrcode_activity, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperateQrcodeActivityBinding bind(@NonNull View rootView) {
    int id;
    // takePhotoImageIv is looked up under rootView like the others, not inside takePhotoImageFl,
    // so it is found wherever it sits. If only zxing_barcode_scanner is missing, three lookups
    // succeed before the throw names it.
    missingId: {
      id = R.id.scanBack;
      ImageView scanBack = ViewBindings.findChildViewById(rootView, id);
      if (scanBack == null) {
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

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another type throws
      // ClassCastException instead of the missing-view error.
      return new OperateQrcodeActivityBinding((ConstraintLayout) rootView, scanBack,
          takePhotoImageFl, takePhotoImageIv, zxingBarcodeScanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

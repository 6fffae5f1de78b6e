/*
 * Gives callers typed, non-null references to the eight required child views of the
 * course_oral_splash_dialog layout. It follows the same path as the lesson intro binding: an
 * inflate overload builds the tree and passes its root to bind. bind either calls the private
 * constructor or throws, naming the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseOralSplashDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView splashClose;

  @NonNull
  public final ImageView splashCover;

  @NonNull
  public final TextView splashDesc;

  @NonNull
  public final TextView splashGo;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View splashMask;

  @NonNull
  public final TextView splashTitle;

  @NonNull
  public final ImageView splashTopMask;

  private CourseOralSplashDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView header,
      @NonNull ImageView splashClose, @NonNull ImageView splashCover,
      @NonNull TextView splashDesc, @NonNull TextView splashGo, @NonNull View splashMask,
      @NonNull TextView splashTitle, @NonNull ImageView splashTopMask) {
    this.rootView = rootView;
    this.header = header;
    this.splashClose = splashClose;
    this.splashCover = splashCover;
    this.splashDesc = splashDesc;
    this.splashGo = splashGo;
    this.splashMask = splashMask;
    this.splashTitle = splashTitle;
    this.splashTopMask = splashTopMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOralSplashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralSplashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even with a parent, so the returned view is the layout's root rather than the
    // parent, and the parent only supplies layout params. Attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_oral_splash_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralSplashDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so id holds the first failing one. If splashGo and splashMask
      // are both absent, the message names splashGo.
      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.splashClose;
      ImageView splashClose = ViewBindings.findChildViewById(rootView, id);
      if (splashClose == null) {
        break missingId;
      }

      id = R.id.splashCover;
      ImageView splashCover = ViewBindings.findChildViewById(rootView, id);
      if (splashCover == null) {
        break missingId;
      }

      id = R.id.splashDesc;
      TextView splashDesc = ViewBindings.findChildViewById(rootView, id);
      if (splashDesc == null) {
        break missingId;
      }

      id = R.id.splashGo;
      TextView splashGo = ViewBindings.findChildViewById(rootView, id);
      if (splashGo == null) {
        break missingId;
      }

      id = R.id.splashMask;
      View splashMask = ViewBindings.findChildViewById(rootView, id);
      if (splashMask == null) {
        break missingId;
      }

      id = R.id.splashTitle;
      TextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      id = R.id.splashTopMask;
      ImageView splashTopMask = ViewBindings.findChildViewById(rootView, id);
      if (splashTopMask == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // dialog layout's root is not a ConstraintLayout.
      return new CourseOralSplashDialogBinding((ConstraintLayout) rootView, header, splashClose,
          splashCover, splashDesc, splashGo, splashMask, splashTitle, splashTopMask);
    }
    // getResourceName yields a name of the form package:id/entry, which keeps the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

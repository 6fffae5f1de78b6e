/*
 * Wraps the views of a dialog layout whose root is a ConstraintLayout: images named header,
 * splashClose, splashCover and splashTopMask, three text views, and a plain splashMask view.
 * Callers either inflate the layout, optionally attaching it to a parent, or bind an existing
 * root. Both paths end in bind, which finds the eight children by id and builds the binding
 * through the private constructor. A missing child makes bind throw a NullPointerException with
 * the id's resource name, and a root that is not a ConstraintLayout fails the cast.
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

public final class OralSplashDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without callers casting.
   */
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

  @NonNull
  public final View splashMask;

  @NonNull
  public final TextView splashTitle;

  @NonNull
  public final ImageView splashTopMask;

  private OralSplashDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView header,
      @NonNull ImageView splashClose, @NonNull ImageView splashCover, @NonNull TextView splashDesc,
      @NonNull TextView splashGo, @NonNull View splashMask, @NonNull TextView splashTitle,
      @NonNull ImageView splashTopMask) {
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
  public static OralSplashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralSplashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and attaching is done
    // explicitly below so that the inflated root itself, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.oral_splash_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralSplashDialogBinding bind(@NonNull View rootView) {
    int id;
    // Exits early on the first absent child, leaving id set to that child's id.
    missingId: {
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

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new OralSplashDialogBinding((ConstraintLayout) rootView, header, splashClose,
          splashCover, splashDesc, splashGo, splashMask, splashTitle, splashTopMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

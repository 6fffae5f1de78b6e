/*
 * Binds the home_splash_fragment layout, a ConstraintLayout root with six required children, to
 * typed public fields. The children are a constraint Group, two TextViews, two ImageViews and a
 * plain View. Both inflate overloads produce the tree and hand it to bind, which resolves the six
 * IDs in order and builds the object only when every one is present. A missing ID makes bind throw
 * with that ID's resource name instead of returning a partial binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class HomeSplashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper, not a visible widget, yet it is looked up by ID like the
   * others. Its absence fails bind just as a missing TextView would.
   */
  @NonNull
  public final Group skipExtraGroup;

  @NonNull
  public final TextView splashDesc;

  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final TextView splashSkip;

  /**
   * Declared as a plain View, so any view class in the layout with this ID satisfies the lookup.
   * The other fields require their specific widget types.
   */
  @NonNull
  public final View splashIxrotorBg;

  @NonNull
  public final ImageView splashIxrotorSlogan;

  /**
   * Private, with six view parameters plus the root in the order bind supplies them. The two
   * TextViews and two ImageViews share types, so swapping arguments would compile and bind the
   * wrong views.
   */
  private HomeSplashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group skipExtraGroup, @NonNull TextView splashDesc, @NonNull ImageView splashImg,
      @NonNull TextView splashSkip, @NonNull View splashIxrotorBg,
      @NonNull ImageView splashIxrotorSlogan) {
    this.rootView = rootView;
    this.skipExtraGroup = skipExtraGroup;
    this.splashDesc = splashDesc;
    this.splashImg = splashImg;
    this.splashSkip = splashSkip;
    this.splashIxrotorBg = splashIxrotorBg;
    this.splashIxrotorSlogan = splashIxrotorSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view to it happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSplashFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so the failure path reports the first view not
    // found. For example, if splashSkip is missing, skipExtraGroup, splashDesc and splashImg
    // succeed, id becomes R.id.splashSkip, and the two remaining lookups never run.
    missingId: {
      id = R.id.skipExtraGroup;
      Group skipExtraGroup = ViewBindings.findChildViewById(rootView, id);
      if (skipExtraGroup == null) {
        break missingId;
      }

      id = R.id.splashDesc;
      TextView splashDesc = ViewBindings.findChildViewById(rootView, id);
      if (splashDesc == null) {
        break missingId;
      }

      id = R.id.splashImg;
      ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      id = R.id.splashSkip;
      TextView splashSkip = ViewBindings.findChildViewById(rootView, id);
      if (splashSkip == null) {
        break missingId;
      }

      id = R.id.splashIxrotorBg;
      View splashIxrotorBg = ViewBindings.findChildViewById(rootView, id);
      if (splashIxrotorBg == null) {
        break missingId;
      }

      id = R.id.splashIxrotorSlogan;
      ImageView splashIxrotorSlogan = ViewBindings.findChildViewById(rootView, id);
      if (splashIxrotorSlogan == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six children are found. A root of another
      // type throws ClassCastException here rather than the missing-view exception below.
      return new HomeSplashFragmentBinding((ConstraintLayout) rootView, skipExtraGroup, splashDesc,
          splashImg, splashSkip, splashIxrotorBg, splashIxrotorSlogan);
    }
    // Turns the ID left by the break into its package:id/name form, for example ending in
    // id/splashSkip, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

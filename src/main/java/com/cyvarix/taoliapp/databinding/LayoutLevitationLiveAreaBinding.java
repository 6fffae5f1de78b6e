/*
 * Binds the levitation live area layout. Its root ConstraintLayout is exposed as
 * levitationLiveAreaCl, next to a Lottie animation view and a TextView. inflate creates the tree,
 * and bind resolves the two children by id, throwing if either one is missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class LayoutLevitationLiveAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind sets it from the root.
   */
  @NonNull
  public final ConstraintLayout levitationLiveAreaCl;

  @NonNull
  public final LottieAnimationView levitationLiveAreaLav;

  @NonNull
  public final TextView levitationLiveAreaTv;

  private LayoutLevitationLiveAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout levitationLiveAreaCl,
      @NonNull LottieAnimationView levitationLiveAreaLav,
      @NonNull TextView levitationLiveAreaTv) {
    this.rootView = rootView;
    this.levitationLiveAreaCl = levitationLiveAreaCl;
    this.levitationLiveAreaLav = levitationLiveAreaLav;
    this.levitationLiveAreaTv = levitationLiveAreaTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevitationLiveAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevitationLiveAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_levitation_live_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevitationLiveAreaBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root is taken by cast rather than by id lookup, because findChildViewById searches
      // only below the given view and would not match the root itself. This step cannot fail, so
      // it comes before any id is recorded.
      ConstraintLayout levitationLiveAreaCl = (ConstraintLayout) rootView;

      id = R.id.levitationLiveAreaLav;
      LottieAnimationView levitationLiveAreaLav = ViewBindings.findChildViewById(rootView, id);
      if (levitationLiveAreaLav == null) {
        break missingId;
      }

      id = R.id.levitationLiveAreaTv;
      TextView levitationLiveAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (levitationLiveAreaTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as levitationLiveAreaCl, so
      // both fields refer to one view.
      return new LayoutLevitationLiveAreaBinding((ConstraintLayout) rootView, levitationLiveAreaCl,
          levitationLiveAreaLav, levitationLiveAreaTv);
    }
    // id can only be levitationLiveAreaLav or levitationLiveAreaTv here, the two lookups that can
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the look-picture stem layout, a ConstraintLayout root holding a FrameLayout and an image
 * view, into typed fields. The inflate overloads build the layout and pass its root to bind, which
 * finds both children by ID and throws an error naming the first one absent.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class LayoutLookPictureStemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout stemTopFl;

  @NonNull
  public final AppCompatImageView stemTopIv;

  /**
   * Private: instances exist only after bind has found both children.
   */
  private LayoutLookPictureStemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout stemTopFl, @NonNull AppCompatImageView stemTopIv) {
    this.rootView = rootView;
    this.stemTopFl = stemTopFl;
    this.stemTopIv = stemTopIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLookPictureStemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLookPictureStemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout root as the result, and it
    // is added to the parent only when asked.
    View root = inflater.inflate(R.layout.layout_look_picture_stem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLookPictureStemBinding bind(@NonNull View rootView) {
    // Each missing child view jumps out to the error below, which names its ID.
    int id;
    // stem_top_fl is checked first, so if both views are missing the error names only stem_top_fl.
    missingId: {
      id = R.id.stem_top_fl;
      FrameLayout stemTopFl = ViewBindings.findChildViewById(rootView, id);
      if (stemTopFl == null) {
        break missingId;
      }

      id = R.id.stem_top_iv;
      // The lookup searches below the root only; an image view must be a descendant, not the root
      // itself.
      AppCompatImageView stemTopIv = ViewBindings.findChildViewById(rootView, id);
      if (stemTopIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutLookPictureStemBinding((ConstraintLayout) rootView, stemTopFl, stemTopIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the practice title area, whose ConstraintLayout root holds a selector group (layout, icon
 * and text), a title text, a background mask view and two spacers. inflate builds the view tree
 * and passes it to bind. bind looks up seven children in a fixed order and reuses the root itself
 * as practiceTitleCl. It either returns the holder or throws for the first child it cannot find.
 * Because practiceTitleCl and getRoot return the same object, a change made through either is seen
 * through the other.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class LayoutPracticeTitleAreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hskSelectCl;

  @NonNull
  public final AppCompatImageView hskSelectIv;

  @NonNull
  public final AppCompatTextView hskSelectTv;

  @NonNull
  public final Space practiceTitleBottomSpace;

  @NonNull
  public final ConstraintLayout practiceTitleCl;

  @NonNull
  public final View practiceTitleMaskBgView;

  @NonNull
  public final Space practiceTitleTopSpace;

  @NonNull
  public final AppCompatTextView practiceTitleTv;

  private LayoutPracticeTitleAreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hskSelectCl, @NonNull AppCompatImageView hskSelectIv,
      @NonNull AppCompatTextView hskSelectTv, @NonNull Space practiceTitleBottomSpace,
      @NonNull ConstraintLayout practiceTitleCl, @NonNull View practiceTitleMaskBgView,
      @NonNull Space practiceTitleTopSpace, @NonNull AppCompatTextView practiceTitleTv) {
    this.rootView = rootView;
    this.hskSelectCl = hskSelectCl;
    this.hskSelectIv = hskSelectIv;
    this.hskSelectTv = hskSelectTv;
    this.practiceTitleBottomSpace = practiceTitleBottomSpace;
    this.practiceTitleCl = practiceTitleCl;
    this.practiceTitleMaskBgView = practiceTitleMaskBgView;
    this.practiceTitleTopSpace = practiceTitleTopSpace;
    this.practiceTitleTv = practiceTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPracticeTitleAreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPracticeTitleAreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means the returned root is the layout's
    // own top view, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_practice_title_are, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPracticeTitleAreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID before its lookup, so a break out of missingId leaves id on the
      // view that was absent. hskSelectCl is checked first, so it is reported ahead of any later
      // missing view.
      id = R.id.hskSelectCl;
      ConstraintLayout hskSelectCl = ViewBindings.findChildViewById(rootView, id);
      if (hskSelectCl == null) {
        break missingId;
      }

      id = R.id.hskSelectIv;
      AppCompatImageView hskSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (hskSelectIv == null) {
        break missingId;
      }

      id = R.id.hskSelectTv;
      AppCompatTextView hskSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (hskSelectTv == null) {
        break missingId;
      }

      id = R.id.practiceTitleBottomSpace;
      Space practiceTitleBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitleBottomSpace == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because the child search used for the
      // other fields only looks below the root and would not find the root's own ID. No id is set
      // here, so this step is never the one reported missing.
      ConstraintLayout practiceTitleCl = (ConstraintLayout) rootView;

      id = R.id.practiceTitleMaskBgView;
      View practiceTitleMaskBgView = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitleMaskBgView == null) {
        break missingId;
      }

      id = R.id.practiceTitleTopSpace;
      Space practiceTitleTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitleTopSpace == null) {
        break missingId;
      }

      id = R.id.practiceTitleTv;
      AppCompatTextView practiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitleTv == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the earlier cast fails with ClassCastException, but
      // only after the first four lookups have succeeded.
      return new LayoutPracticeTitleAreBinding((ConstraintLayout) rootView, hskSelectCl, hskSelectIv,
          hskSelectTv, practiceTitleBottomSpace, practiceTitleCl, practiceTitleMaskBgView,
          practiceTitleTopSpace, practiceTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

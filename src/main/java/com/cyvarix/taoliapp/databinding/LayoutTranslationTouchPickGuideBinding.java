/*
 * Binds the layout_translation_touch_pick_guide layout, giving typed access to its double-touch
 * and single-touch containers and its title text under a ConstraintLayout root. The inflate
 * methods inflate the layout and call bind, and bind can also be used on a root inflated
 * elsewhere. bind checks the three children in turn, and the first one missing stops the process
 * with a NullPointerException naming its ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutTranslationTouchPickGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout doubleTouchFl;

  @NonNull
  public final FrameLayout singleTouchFl;

  @NonNull
  public final AppCompatTextView titleTv;

  private LayoutTranslationTouchPickGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout doubleTouchFl, @NonNull FrameLayout singleTouchFl,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.doubleTouchFl = doubleTouchFl;
    this.singleTouchFl = singleTouchFl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslationTouchPickGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTranslationTouchPickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attaching happens only through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_translation_touch_pick_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTranslationTouchPickGuideBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each search, a break leaves id on the first absent view in the
    // order doubleTouchFl, singleTouchFl, titleTv.
    missingId: {
      id = R.id.doubleTouchFl;
      FrameLayout doubleTouchFl = ViewBindings.findChildViewById(rootView, id);
      if (doubleTouchFl == null) {
        break missingId;
      }

      id = R.id.singleTouchFl;
      FrameLayout singleTouchFl = ViewBindings.findChildViewById(rootView, id);
      if (singleTouchFl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      // The assignment to an AppCompatTextView local requires the found view to be that class or a
      // subclass; a plain view of another type under this ID throws ClassCastException here rather
      // than the missing-view exception.
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutTranslationTouchPickGuideBinding((ConstraintLayout) rootView, doubleTouchFl,
          singleTouchFl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

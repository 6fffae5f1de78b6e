/*
 * Binds a detail screen with a toolbar, a page progress text, a study-mode frame and text, and a
 * ViewPager2 to typed fields under a ConstraintLayout root. The inflate overloads inflate the
 * layout and funnel into bind. bind checks the five children one by one and constructs the holder
 * only when every one is present. Otherwise it reports the first missing id through a
 * NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;

public final class FragmentStrokeHanZiDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final AppCompatTextView pageProgressTv;

  @NonNull
  public final FrameLayout studyModeFl;

  @NonNull
  public final AppCompatTextView studyModeTv;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentStrokeHanZiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar materialToolbar, @NonNull AppCompatTextView pageProgressTv,
      @NonNull FrameLayout studyModeFl, @NonNull AppCompatTextView studyModeTv,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
    this.pageProgressTv = pageProgressTv;
    this.studyModeFl = studyModeFl;
    this.studyModeTv = studyModeTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrokeHanZiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrokeHanZiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but without attaching keeps the returned view as the layout root,
    // which bind expects, while still applying parent-specific layout params.
    View root = inflater.inflate(R.layout.fragment_stroke_han_zi_detail, parent, false);
    if (attachToParent) {
      // addView runs on parent directly, so attachToParent true with a null parent cannot succeed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrokeHanZiDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, at any break, it already names the view that failed.
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.pageProgressTv;
      AppCompatTextView pageProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (pageProgressTv == null) {
        break missingId;
      }

      id = R.id.studyModeFl;
      FrameLayout studyModeFl = ViewBindings.findChildViewById(rootView, id);
      if (studyModeFl == null) {
        break missingId;
      }

      id = R.id.studyModeTv;
      AppCompatTextView studyModeTv = ViewBindings.findChildViewById(rootView, id);
      if (studyModeTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a wrong root type surfaces as
      // ClassCastException only when all five children exist.
      return new FragmentStrokeHanZiDetailBinding((ConstraintLayout) rootView, materialToolbar,
          pageProgressTv, studyModeFl, studyModeTv, viewPager2);
    }
    // Example: if materialToolbar and pageProgressTv are found but studyModeFl is not, id equals
    // R.id.studyModeFl here, and studyModeTv and viewPager2 are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

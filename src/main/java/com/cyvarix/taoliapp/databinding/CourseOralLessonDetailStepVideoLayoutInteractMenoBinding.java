/*
 * Binds the thirteen child views of the interact "meno" layout, a text block with anchors, masks
 * and a quotation image, plus a tips row with an icon, four star images and text. inflate creates
 * the layout and passes its root to bind. bind looks up every child by id in declaration order and
 * either returns a binding with all references filled or throws a NullPointerException that names
 * the first id it could not find. The root has to be a ConstraintLayout.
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

public final class CourseOralLessonDetailStepVideoLayoutInteractMenoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView interactText;

  @NonNull
  public final View interactTextBottomAnchor;

  @NonNull
  public final View interactTextMask;

  @NonNull
  public final ImageView interactTextQuotation;

  @NonNull
  public final View interactTextTopAnchor;

  @NonNull
  public final ImageView interactTipsIcon;

  @NonNull
  public final View interactTipsMask;

  @NonNull
  public final ImageView interactTipsStar1;

  @NonNull
  public final ImageView interactTipsStar2;

  @NonNull
  public final ImageView interactTipsStar3;

  @NonNull
  public final ImageView interactTipsStar4;

  @NonNull
  public final TextView interactTipsText;

  @NonNull
  public final TextView interactTxText;

  /**
   * Only reachable from bind, which calls it after all thirteen lookups have returned non-null
   * views.
   */
  private CourseOralLessonDetailStepVideoLayoutInteractMenoBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView interactText,
      @NonNull View interactTextBottomAnchor, @NonNull View interactTextMask,
      @NonNull ImageView interactTextQuotation, @NonNull View interactTextTopAnchor,
      @NonNull ImageView interactTipsIcon, @NonNull View interactTipsMask,
      @NonNull ImageView interactTipsStar1, @NonNull ImageView interactTipsStar2,
      @NonNull ImageView interactTipsStar3, @NonNull ImageView interactTipsStar4,
      @NonNull TextView interactTipsText, @NonNull TextView interactTxText) {
    this.rootView = rootView;
    this.interactText = interactText;
    this.interactTextBottomAnchor = interactTextBottomAnchor;
    this.interactTextMask = interactTextMask;
    this.interactTextQuotation = interactTextQuotation;
    this.interactTextTopAnchor = interactTextTopAnchor;
    this.interactTipsIcon = interactTipsIcon;
    this.interactTipsMask = interactTipsMask;
    this.interactTipsStar1 = interactTipsStar1;
    this.interactTipsStar2 = interactTipsStar2;
    this.interactTipsStar3 = interactTipsStar3;
    this.interactTipsStar4 = interactTipsStar4;
    this.interactTipsText = interactTipsText;
    this.interactTxText = interactTxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the returned root is detached and has no parent-derived
   * LayoutParams.
   */
  @NonNull
  public static CourseOralLessonDetailStepVideoLayoutInteractMenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoLayoutInteractMenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself. The
    // manual addView below does the attaching instead.
    View root = inflater.inflate(R.layout.course_oral_lesson_detail_step_video_layout_interact_meno, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass a parent whenever
    // they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralLessonDetailStepVideoLayoutInteractMenoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so any break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.interactText;
      TextView interactText = ViewBindings.findChildViewById(rootView, id);
      if (interactText == null) {
        break missingId;
      }

      id = R.id.interactTextBottomAnchor;
      View interactTextBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (interactTextBottomAnchor == null) {
        break missingId;
      }

      id = R.id.interactTextMask;
      View interactTextMask = ViewBindings.findChildViewById(rootView, id);
      if (interactTextMask == null) {
        break missingId;
      }

      id = R.id.interactTextQuotation;
      ImageView interactTextQuotation = ViewBindings.findChildViewById(rootView, id);
      if (interactTextQuotation == null) {
        break missingId;
      }

      id = R.id.interactTextTopAnchor;
      View interactTextTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (interactTextTopAnchor == null) {
        break missingId;
      }

      id = R.id.interactTipsIcon;
      ImageView interactTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (interactTipsIcon == null) {
        break missingId;
      }

      id = R.id.interactTipsMask;
      View interactTipsMask = ViewBindings.findChildViewById(rootView, id);
      if (interactTipsMask == null) {
        break missingId;
      }

      // The four star images are looked up one by one in numeric order. If star 2 and star 3 are
      // both absent, only star 2 is reported, because the break happens before star 3 is searched.
      id = R.id.interactTipsStar1;
      ImageView interactTipsStar1 = ViewBindings.findChildViewById(rootView, id);
      if (interactTipsStar1 == null) {
        break missingId;
      }

      id = R.id.interactTipsStar2;
      ImageView interactTipsStar2 = ViewBindings.findChildViewById(rootView, id);
      if (interactTipsStar2 == null) {
        break missingId;
      }

      id = R.id.interactTipsStar3;
      ImageView interactTipsStar3 = ViewBindings.findChildViewById(rootView, id);
      if (interactTipsStar3 == null) {
        break missingId;
      }

      id = R.id.interactTipsStar4;
      ImageView interactTipsStar4 = ViewBindings.findChildViewById(rootView, id);
      if (interactTipsStar4 == null) {
        break missingId;
      }

      id = R.id.interactTipsText;
      TextView interactTipsText = ViewBindings.findChildViewById(rootView, id);
      if (interactTipsText == null) {
        break missingId;
      }

      id = R.id.interactTxText;
      TextView interactTxText = ViewBindings.findChildViewById(rootView, id);
      if (interactTxText == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast requires the root passed to bind to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new CourseOralLessonDetailStepVideoLayoutInteractMenoBinding((ConstraintLayout) rootView,
          interactText, interactTextBottomAnchor, interactTextMask, interactTextQuotation,
          interactTextTopAnchor, interactTipsIcon, interactTipsMask, interactTipsStar1,
          interactTipsStar2, interactTipsStar3, interactTipsStar4, interactTipsText, interactTxText);
    }
    // getResourceName converts the stored id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

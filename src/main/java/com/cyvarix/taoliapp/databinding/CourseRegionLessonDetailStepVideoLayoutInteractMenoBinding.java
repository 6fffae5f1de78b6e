/*
 * Binds the views of the course_region_lesson_detail_step_video_layout_interact_meno layout to
 * final fields typed as TextView, ImageView or View. inflate builds the view tree and passes its
 * root to bind. bind resolves thirteen child ids one after another and throws at the first one it
 * cannot find. Only after all thirteen resolve does it call the private constructor, so a returned
 * binding never holds a null field.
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

public final class CourseRegionLessonDetailStepVideoLayoutInteractMenoBinding implements ViewBinding {
  /**
   * The private root, narrowed to ConstraintLayout by the cast in bind and handed out by getRoot.
   */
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

  /**
   * The four star fields are independent references with no array or count tying them together.
   * Code that treats them as a group must list all four itself.
   */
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
   * Private, so only bind can create an instance. The argument list in bind must keep the same
   * order, because many parameters share the ImageView or View type.
   */
  private CourseRegionLessonDetailStepVideoLayoutInteractMenoBinding(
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

  @NonNull
  public static CourseRegionLessonDetailStepVideoLayoutInteractMenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoLayoutInteractMenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than the parent. The parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.course_region_lesson_detail_step_video_layout_interact_meno, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here. The root is
    // attached before bind, so a failed bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRegionLessonDetailStepVideoLayoutInteractMenoBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check jumps past the return to the throw. id already holds the id that
    // failed, because id is updated before each lookup.
    missingId: {
      id = R.id.interactText;
      // A view of another class under this id throws ClassCastException on assignment, because the
      // lookup's type comes from this variable.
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

      // Runs only when all thirteen lookups found a view. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new CourseRegionLessonDetailStepVideoLayoutInteractMenoBinding((ConstraintLayout) rootView,
          interactText, interactTextBottomAnchor, interactTextMask, interactTextQuotation,
          interactTextTopAnchor, interactTipsIcon, interactTipsMask, interactTipsStar1,
          interactTipsStar2, interactTipsStar3, interactTipsStar4, interactTipsText, interactTxText);
    }
    // The resource name, such as one ending in id/interactTipsStar3, tells which view the layout
    // lacks. Only the first absent view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

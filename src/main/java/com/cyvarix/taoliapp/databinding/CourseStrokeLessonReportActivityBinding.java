/*
 * Binds the child views of the course_stroke_lesson_report_activity layout to typed final fields,
 * so callers reach each view without their own lookups. Control runs from either inflate overload
 * into bind, which looks up thirty-three child views in a fixed order and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. A binding exists only if every lookup
 * succeeded; the first id not found ends construction with a NullPointerException naming that id.
 * Instances hold only view references and keep no other state.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final and set once in the constructor, so a binding never switches to a different view after
 * creation.
 */
public final class CourseStrokeLessonReportActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed root to ConstraintLayout,
   * so a layout whose root is another type fails with ClassCastException once all lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appraiseLesson;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout coinRoot;

  @NonNull
  public final ImageView comboCoinIcon;

  /**
   * First of three ImageViews whose ids end in 1, 2 and 3; each is looked up on its own, and bind
   * fails if any one of the three is absent.
   */
  @NonNull
  public final ImageView comboCoinStart1;

  @NonNull
  public final ImageView comboCoinStart2;

  @NonNull
  public final ImageView comboCoinStart3;

  @NonNull
  public final TextView comboCoinText;

  /**
   * A nested ConstraintLayout bound like a leaf view; lookups search the whole tree under the
   * root, so views inside it are still found directly by their own ids.
   */
  @NonNull
  public final ConstraintLayout comboRoot;

  @NonNull
  public final ImageView comboStarTop;

  @NonNull
  public final TextView continueStudy;

  @NonNull
  public final ImageView creditCoinIcon;

  @NonNull
  public final ImageView creditCoinStart1;

  @NonNull
  public final ImageView creditCoinStart2;

  @NonNull
  public final ImageView creditCoinStart3;

  @NonNull
  public final TextView creditCoinText;

  @NonNull
  public final ConstraintLayout creditRoot;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationDesc;

  @NonNull
  public final TextView durationUnit;

  @NonNull
  public final TextView experience;

  @NonNull
  public final ImageView grade;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView hanzi;

  @NonNull
  public final TextView hanziDesc;

  @NonNull
  public final TextView hanziUnit;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View indMsk;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView percentDesc;

  @NonNull
  public final TextView percentUnit;

  /**
   * Typed as ConstraintLayout's Group helper rather than a visible widget; bind still requires it
   * under this id like every other field.
   */
  @NonNull
  public final Group reportGroup;

  @NonNull
  public final FrameLayout reportMask;

  @NonNull
  public final TextView vipDouble;

  /**
   * Private, so instances come only from bind after every lookup has passed; parameters are
   * positional, so the argument order at the call in bind must match this list exactly, since two
   * swapped TextViews would still compile but bind the wrong views.
   */
  private CourseStrokeLessonReportActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appraiseLesson, @NonNull ImageView bg, @NonNull LinearLayout coinRoot,
      @NonNull ImageView comboCoinIcon, @NonNull ImageView comboCoinStart1,
      @NonNull ImageView comboCoinStart2, @NonNull ImageView comboCoinStart3,
      @NonNull TextView comboCoinText, @NonNull ConstraintLayout comboRoot,
      @NonNull ImageView comboStarTop, @NonNull TextView continueStudy,
      @NonNull ImageView creditCoinIcon, @NonNull ImageView creditCoinStart1,
      @NonNull ImageView creditCoinStart2, @NonNull ImageView creditCoinStart3,
      @NonNull TextView creditCoinText, @NonNull ConstraintLayout creditRoot,
      @NonNull TextView duration, @NonNull TextView durationDesc, @NonNull TextView durationUnit,
      @NonNull TextView experience, @NonNull ImageView grade, @NonNull TextView gradeText,
      @NonNull TextView hanzi, @NonNull TextView hanziDesc, @NonNull TextView hanziUnit,
      @NonNull View indMsk, @NonNull TextView percent, @NonNull TextView percentDesc,
      @NonNull TextView percentUnit, @NonNull Group reportGroup, @NonNull FrameLayout reportMask,
      @NonNull TextView vipDouble) {
    this.rootView = rootView;
    this.appraiseLesson = appraiseLesson;
    this.bg = bg;
    this.coinRoot = coinRoot;
    this.comboCoinIcon = comboCoinIcon;
    this.comboCoinStart1 = comboCoinStart1;
    this.comboCoinStart2 = comboCoinStart2;
    this.comboCoinStart3 = comboCoinStart3;
    this.comboCoinText = comboCoinText;
    this.comboRoot = comboRoot;
    this.comboStarTop = comboStarTop;
    this.continueStudy = continueStudy;
    this.creditCoinIcon = creditCoinIcon;
    this.creditCoinStart1 = creditCoinStart1;
    this.creditCoinStart2 = creditCoinStart2;
    this.creditCoinStart3 = creditCoinStart3;
    this.creditCoinText = creditCoinText;
    this.creditRoot = creditRoot;
    this.duration = duration;
    this.durationDesc = durationDesc;
    this.durationUnit = durationUnit;
    this.experience = experience;
    this.grade = grade;
    this.gradeText = gradeText;
    this.hanzi = hanzi;
    this.hanziDesc = hanziDesc;
    this.hanziUnit = hanziUnit;
    this.indMsk = indMsk;
    this.percent = percent;
    this.percentDesc = percentDesc;
    this.percentUnit = percentUnit;
    this.reportGroup = reportGroup;
    this.reportMask = reportMask;
    this.vipDouble = vipDouble;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout rather than View to match the
   * cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no LayoutParams from a parent and is not attached, so
   * the caller must place it in a view hierarchy.
   */
  @NonNull
  public static CourseStrokeLessonReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeLessonReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build LayoutParams for the root; attach stays
    // false because with true the inflater returns the parent instead of the layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.course_stroke_lesson_report_activity, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing: it needs a view already built from this layout, or any view tree carrying
   * the same ids under a ConstraintLayout root.
   */
  @NonNull
  public static CourseStrokeLessonReportActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block, and its only normal exit is the return,
    // so control reaching the code after the block means id holds the id that was not found.
    missingId: {
      id = R.id.appraiseLesson;
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported; if both bg and vipDouble are absent, the error names bg.
      TextView appraiseLesson = ViewBindings.findChildViewById(rootView, id);
      if (appraiseLesson == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.coinRoot;
      LinearLayout coinRoot = ViewBindings.findChildViewById(rootView, id);
      if (coinRoot == null) {
        break missingId;
      }

      id = R.id.comboCoinIcon;
      ImageView comboCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (comboCoinIcon == null) {
        break missingId;
      }

      id = R.id.comboCoinStart1;
      ImageView comboCoinStart1 = ViewBindings.findChildViewById(rootView, id);
      if (comboCoinStart1 == null) {
        break missingId;
      }

      id = R.id.comboCoinStart2;
      ImageView comboCoinStart2 = ViewBindings.findChildViewById(rootView, id);
      if (comboCoinStart2 == null) {
        break missingId;
      }

      id = R.id.comboCoinStart3;
      ImageView comboCoinStart3 = ViewBindings.findChildViewById(rootView, id);
      if (comboCoinStart3 == null) {
        break missingId;
      }

      id = R.id.comboCoinText;
      TextView comboCoinText = ViewBindings.findChildViewById(rootView, id);
      if (comboCoinText == null) {
        break missingId;
      }

      id = R.id.comboRoot;
      ConstraintLayout comboRoot = ViewBindings.findChildViewById(rootView, id);
      if (comboRoot == null) {
        break missingId;
      }

      id = R.id.comboStarTop;
      ImageView comboStarTop = ViewBindings.findChildViewById(rootView, id);
      if (comboStarTop == null) {
        break missingId;
      }

      id = R.id.continueStudy;
      TextView continueStudy = ViewBindings.findChildViewById(rootView, id);
      if (continueStudy == null) {
        break missingId;
      }

      id = R.id.creditCoinIcon;
      ImageView creditCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditCoinIcon == null) {
        break missingId;
      }

      id = R.id.creditCoinStart1;
      ImageView creditCoinStart1 = ViewBindings.findChildViewById(rootView, id);
      if (creditCoinStart1 == null) {
        break missingId;
      }

      id = R.id.creditCoinStart2;
      ImageView creditCoinStart2 = ViewBindings.findChildViewById(rootView, id);
      if (creditCoinStart2 == null) {
        break missingId;
      }

      id = R.id.creditCoinStart3;
      ImageView creditCoinStart3 = ViewBindings.findChildViewById(rootView, id);
      if (creditCoinStart3 == null) {
        break missingId;
      }

      id = R.id.creditCoinText;
      TextView creditCoinText = ViewBindings.findChildViewById(rootView, id);
      if (creditCoinText == null) {
        break missingId;
      }

      id = R.id.creditRoot;
      ConstraintLayout creditRoot = ViewBindings.findChildViewById(rootView, id);
      if (creditRoot == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationDesc;
      TextView durationDesc = ViewBindings.findChildViewById(rootView, id);
      if (durationDesc == null) {
        break missingId;
      }

      id = R.id.durationUnit;
      TextView durationUnit = ViewBindings.findChildViewById(rootView, id);
      if (durationUnit == null) {
        break missingId;
      }

      id = R.id.experience;
      TextView experience = ViewBindings.findChildViewById(rootView, id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.grade;
      ImageView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.hanzi;
      TextView hanzi = ViewBindings.findChildViewById(rootView, id);
      if (hanzi == null) {
        break missingId;
      }

      id = R.id.hanziDesc;
      TextView hanziDesc = ViewBindings.findChildViewById(rootView, id);
      if (hanziDesc == null) {
        break missingId;
      }

      id = R.id.hanziUnit;
      TextView hanziUnit = ViewBindings.findChildViewById(rootView, id);
      if (hanziUnit == null) {
        break missingId;
      }

      id = R.id.indMsk;
      View indMsk = ViewBindings.findChildViewById(rootView, id);
      if (indMsk == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.percentDesc;
      TextView percentDesc = ViewBindings.findChildViewById(rootView, id);
      if (percentDesc == null) {
        break missingId;
      }

      id = R.id.percentUnit;
      TextView percentUnit = ViewBindings.findChildViewById(rootView, id);
      if (percentUnit == null) {
        break missingId;
      }

      id = R.id.reportGroup;
      Group reportGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportGroup == null) {
        break missingId;
      }

      id = R.id.reportMask;
      FrameLayout reportMask = ViewBindings.findChildViewById(rootView, id);
      if (reportMask == null) {
        break missingId;
      }

      id = R.id.vipDouble;
      TextView vipDouble = ViewBindings.findChildViewById(rootView, id);
      if (vipDouble == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; the arguments follow the
      // constructor's parameter order one for one.
      return new CourseStrokeLessonReportActivityBinding((ConstraintLayout) rootView, appraiseLesson,
          bg, coinRoot, comboCoinIcon, comboCoinStart1, comboCoinStart2, comboCoinStart3,
          comboCoinText, comboRoot, comboStarTop, continueStudy, creditCoinIcon, creditCoinStart1,
          creditCoinStart2, creditCoinStart3, creditCoinText, creditRoot, duration, durationDesc,
          durationUnit, experience, grade, gradeText, hanzi, hanziDesc, hanziUnit, indMsk, percent,
          percentDesc, percentUnit, reportGroup, reportMask, vipDouble);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so a missing bg
    // is reported by its id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure throws instead of returning null, so no caller ever holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

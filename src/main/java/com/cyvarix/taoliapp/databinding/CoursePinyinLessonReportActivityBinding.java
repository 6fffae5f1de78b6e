/*
 * Binds the views of the course_pinyin_lesson_report_activity layout to typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up twenty-seven required views by id in a fixed order and builds
 * the binding only when every one is found. The first lookup that returns null stops the search
 * and throws a NullPointerException naming that id's resource, so no partly filled binding is ever
 * returned. The root itself must be a ConstraintLayout, since bind casts it to that type.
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
 * Holds one reference per required view of the layout; every field is final and set once in the
 * private constructor, so the same views stay bound for the life of the binding.
 */
public final class CoursePinyinLessonReportActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout coinRoot;

  @NonNull
  public final ImageView comboCoinIcon;

  @NonNull
  public final ImageView comboCoinStart1;

  @NonNull
  public final ImageView comboCoinStart2;

  @NonNull
  public final ImageView comboCoinStart3;

  @NonNull
  public final TextView comboCoinText;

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
  public final TextView exp;

  @NonNull
  public final TextView expDesc;

  @NonNull
  public final TextView expUnit;

  @NonNull
  public final ImageView grade;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup in bind.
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
   * A ConstraintLayout Group, which refers to other views by id rather than holding them as
   * children; bind only checks that a view with this id exists.
   */
  @NonNull
  public final Group reportGroup;

  @NonNull
  public final FrameLayout reportMask;

  @NonNull
  public final TextView vipDouble;

  /**
   * Private so bind is the only way to build a binding, which ensures every argument came from a
   * lookup that returned a non-null view.
   */
  private CoursePinyinLessonReportActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull LinearLayout coinRoot, @NonNull ImageView comboCoinIcon,
      @NonNull ImageView comboCoinStart1, @NonNull ImageView comboCoinStart2,
      @NonNull ImageView comboCoinStart3, @NonNull TextView comboCoinText,
      @NonNull ConstraintLayout comboRoot, @NonNull ImageView comboStarTop,
      @NonNull TextView continueStudy, @NonNull ImageView creditCoinIcon,
      @NonNull ImageView creditCoinStart1, @NonNull ImageView creditCoinStart2,
      @NonNull ImageView creditCoinStart3, @NonNull TextView creditCoinText,
      @NonNull ConstraintLayout creditRoot, @NonNull TextView exp, @NonNull TextView expDesc,
      @NonNull TextView expUnit, @NonNull ImageView grade, @NonNull View indMsk,
      @NonNull TextView percent, @NonNull TextView percentDesc, @NonNull TextView percentUnit,
      @NonNull Group reportGroup, @NonNull FrameLayout reportMask, @NonNull TextView vipDouble) {
    this.rootView = rootView;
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
    this.exp = exp;
    this.expDesc = expDesc;
    this.expUnit = expUnit;
    this.grade = grade;
    this.indMsk = indMsk;
    this.percent = percent;
    this.percentDesc = percentDesc;
    this.percentUnit = percentUnit;
    this.reportGroup = reportGroup;
    this.reportMask = reportMask;
    this.vipDouble = vipDouble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root given to bind; after inflate it is the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static CoursePinyinLessonReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePinyinLessonReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so a given parent only supplies layout parameters for
    // the root here; attaching happens separately below.
    View root = inflater.inflate(R.layout.course_pinyin_lesson_report_activity, parent, false);
    if (attachToParent) {
      // Attaching calls addView on the parent, so a parent is needed whenever attachToParent is
      // true.
      parent.addView(root);
    }
    // Both inflate paths end here, so they share the same missing-view check.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree; views are found with ViewBindings.findChildViewById,
   * which calls findViewById on each child of the root, so the root's own id is never matched.
   */
  @NonNull
  public static CoursePinyinLessonReportActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The labeled block is left with break as soon as one lookup fails, skipping the constructor
    // and falling through to the throw below. The return inside the block runs only when all
    // lookups succeed. Example: if bg and coinRoot exist but comboCoinIcon does not, id still
    // holds R.id.comboCoinIcon when the exception is built.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // only the first one in this order is named.
      id = R.id.bg;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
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

      id = R.id.exp;
      TextView exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.expDesc;
      TextView expDesc = ViewBindings.findChildViewById(rootView, id);
      if (expDesc == null) {
        break missingId;
      }

      id = R.id.expUnit;
      TextView expUnit = ViewBindings.findChildViewById(rootView, id);
      if (expUnit == null) {
        break missingId;
      }

      id = R.id.grade;
      ImageView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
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

      // Requires the root to be a ConstraintLayout; any other root class throws ClassCastException
      // here, after all lookups have passed.
      return new CoursePinyinLessonReportActivityBinding((ConstraintLayout) rootView, bg, coinRoot,
          comboCoinIcon, comboCoinStart1, comboCoinStart2, comboCoinStart3, comboCoinText, comboRoot,
          comboStarTop, continueStudy, creditCoinIcon, creditCoinStart1, creditCoinStart2,
          creditCoinStart3, creditCoinText, creditRoot, exp, expDesc, expUnit, grade, indMsk,
          percent, percentDesc, percentUnit, reportGroup, reportMask, vipDouble);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the exam_report_activity layout, so callers can reach
 * them without looking each one up. Instances come only from bind, either called directly on a
 * view that was already inflated or reached through either inflate overload, which inflates the
 * layout first. bind finds all twenty-six child IDs before the private constructor runs, so every
 * public field of a returned object points to a view in that hierarchy. If any ID is absent, no
 * object is built and an exception names the first ID that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ExamReportActivityBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, exposed through getRoot. It is typed as
   * ConstraintLayout because bind casts it only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * answerDivider, answerIcon1, answerIcon2 and indMsk are typed as plain View, so only View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View answerDivider;

  @NonNull
  public final View answerIcon1;

  @NonNull
  public final View answerIcon2;

  @NonNull
  public final TextView answerTitle;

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
  public final ImageView grade;

  @NonNull
  public final View indMsk;

  /**
   * Binding only locates this RecyclerView and sets no adapter on it, so it shows no items until a
   * caller supplies one.
   */
  @NonNull
  public final RecyclerView practices;

  @NonNull
  public final ImageView reportBg;

  /**
   * A ConstraintLayout Group is a helper, not a container. Its visibility is pushed onto every
   * view it references, so the group's setting can override visibility that was set on those views
   * one by one.
   */
  @NonNull
  public final Group reportGroup;

  @NonNull
  public final FrameLayout reportMask;

  @NonNull
  public final TextView vipDouble;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found.
   * The arguments must keep exactly this order, because they are matched to fields by position.
   */
  private ExamReportActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View answerDivider,
      @NonNull View answerIcon1, @NonNull View answerIcon2, @NonNull TextView answerTitle,
      @NonNull LinearLayout coinRoot, @NonNull ImageView comboCoinIcon,
      @NonNull ImageView comboCoinStart1, @NonNull ImageView comboCoinStart2,
      @NonNull ImageView comboCoinStart3, @NonNull TextView comboCoinText,
      @NonNull ConstraintLayout comboRoot, @NonNull ImageView comboStarTop,
      @NonNull TextView continueStudy, @NonNull ImageView creditCoinIcon,
      @NonNull ImageView creditCoinStart1, @NonNull ImageView creditCoinStart2,
      @NonNull ImageView creditCoinStart3, @NonNull TextView creditCoinText,
      @NonNull ConstraintLayout creditRoot, @NonNull ImageView grade, @NonNull View indMsk,
      @NonNull RecyclerView practices, @NonNull ImageView reportBg, @NonNull Group reportGroup,
      @NonNull FrameLayout reportMask, @NonNull TextView vipDouble) {
    this.rootView = rootView;
    this.answerDivider = answerDivider;
    this.answerIcon1 = answerIcon1;
    this.answerIcon2 = answerIcon2;
    this.answerTitle = answerTitle;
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
    this.grade = grade;
    this.indMsk = indMsk;
    this.practices = practices;
    this.reportBg = reportBg;
    this.reportGroup = reportGroup;
    this.reportMask = reportMask;
    this.vipDouble = vipDouble;
  }

  /**
   * Returns the view that bind received, not a copy. It is the top of the hierarchy that holds
   * every public field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent LayoutParams to
   * resolve against, and the caller decides where the view goes.
   */
  @NonNull
  public static ExamReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to build LayoutParams for the root. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ExamReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, so LayoutInflater returns the inflated root rather than parent.
    // Attaching is then done by hand, and bind receives the layout's own root in both cases.
    View root = inflater.inflate(R.layout.exam_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. ViewBindings.findChildViewById searches the
   * children of rootView and their descendants but not rootView itself, so a root that is not a
   * ViewGroup fails at the very first ID, answerDivider.
   */
  @NonNull
  public static ExamReportActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still set to the ID that failed, and only a full pass
    // reaches the return. The code after the block therefore runs only on failure. For example, if
    // answerTitle and grade are both absent, the break fires at answerTitle and grade is never
    // searched.
    missingId: {
      id = R.id.answerDivider;
      View answerDivider = ViewBindings.findChildViewById(rootView, id);
      if (answerDivider == null) {
        break missingId;
      }

      id = R.id.answerIcon1;
      View answerIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (answerIcon1 == null) {
        break missingId;
      }

      id = R.id.answerIcon2;
      View answerIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (answerIcon2 == null) {
        break missingId;
      }

      id = R.id.answerTitle;
      TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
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

      id = R.id.practices;
      RecyclerView practices = ViewBindings.findChildViewById(rootView, id);
      if (practices == null) {
        break missingId;
      }

      id = R.id.reportBg;
      ImageView reportBg = ViewBindings.findChildViewById(rootView, id);
      if (reportBg == null) {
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

      // The cast comes after all lookups, so a root of another type that still holds every ID
      // throws ClassCastException here instead of the missing-ID error.
      return new ExamReportActivityBinding((ConstraintLayout) rootView, answerDivider, answerIcon1,
          answerIcon2, answerTitle, coinRoot, comboCoinIcon, comboCoinStart1, comboCoinStart2,
          comboCoinStart3, comboCoinText, comboRoot, comboStarTop, continueStudy, creditCoinIcon,
          creditCoinStart1, creditCoinStart2, creditCoinStart3, creditCoinText, creditRoot, grade,
          indMsk, practices, reportBg, reportGroup, reportMask, vipDouble);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as one ending in
    // id/grade, so the message is readable. An exception is thrown rather than returning a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the views of the inflated widget_dialog_lesson_appraise layout,
 * including an EditText, two ConstraintLayout Group helpers and a ScaleRatingBar from an external
 * rating library. The inflate overloads build the tree and always finish in bind(). bind() looks
 * up the fifteen children one at a time and constructs the binding only when none is missing. A
 * missing child, or a child of the wrong class, ends in an exception instead of a partly filled
 * object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Holds fifteen public child references plus the private root. All are final, so they stay tied to
 * the one view tree they were bound from.
 */
public final class WidgetDialogLessonAppraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appraiseClose;

  @NonNull
  public final EditText appraiseInput;

  /**
   * A ConstraintLayout Group is itself a view that applies visibility and elevation changes to the
   * views it references. Changing this one object therefore changes all of its members together.
   */
  @NonNull
  public final Group appraiseInputGroup;

  @NonNull
  public final TextView appraiseInputItem1;

  @NonNull
  public final TextView appraiseInputItem2;

  @NonNull
  public final TextView appraiseInputTitle;

  /**
   * The class comes from an external rating-bar library. bind() accepts only this class or a
   * subclass under appraiseRatingBar; any other class causes ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar appraiseRatingBar;

  @NonNull
  public final TextView appraiseRatingText;

  @NonNull
  public final TextView appraiseRatingTitle;

  @NonNull
  public final Group appraiseStateGroup;

  @NonNull
  public final ImageView appraiseStateIcon;

  /**
   * Declared as plain View, so a view of any class under this id satisfies bind().
   */
  @NonNull
  public final View appraiseStateMask;

  @NonNull
  public final TextView appraiseStateText;

  @NonNull
  public final TextView appraiseSubmit;

  @NonNull
  public final TextView appraiseTitle;

  /**
   * Private; bind() is the only caller, and it has already checked each argument against null.
   */
  private WidgetDialogLessonAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appraiseClose, @NonNull EditText appraiseInput,
      @NonNull Group appraiseInputGroup, @NonNull TextView appraiseInputItem1,
      @NonNull TextView appraiseInputItem2, @NonNull TextView appraiseInputTitle,
      @NonNull ScaleRatingBar appraiseRatingBar, @NonNull TextView appraiseRatingText,
      @NonNull TextView appraiseRatingTitle, @NonNull Group appraiseStateGroup,
      @NonNull ImageView appraiseStateIcon, @NonNull View appraiseStateMask,
      @NonNull TextView appraiseStateText, @NonNull TextView appraiseSubmit,
      @NonNull TextView appraiseTitle) {
    this.rootView = rootView;
    this.appraiseClose = appraiseClose;
    this.appraiseInput = appraiseInput;
    this.appraiseInputGroup = appraiseInputGroup;
    this.appraiseInputItem1 = appraiseInputItem1;
    this.appraiseInputItem2 = appraiseInputItem2;
    this.appraiseInputTitle = appraiseInputTitle;
    this.appraiseRatingBar = appraiseRatingBar;
    this.appraiseRatingText = appraiseRatingText;
    this.appraiseRatingTitle = appraiseRatingTitle;
    this.appraiseStateGroup = appraiseStateGroup;
    this.appraiseStateIcon = appraiseStateIcon;
    this.appraiseStateMask = appraiseStateMask;
    this.appraiseStateText = appraiseStateText;
    this.appraiseSubmit = appraiseSubmit;
    this.appraiseTitle = appraiseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogLessonAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, and its layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogLessonAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when a parent is given. The inflater then returns the
    // inflated root rather than the parent while still using the parent to make LayoutParams.
    View root = inflater.inflate(R.layout.widget_dialog_lesson_appraise, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogLessonAppraiseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each lookup that returns null breaks out of this labelled block. Only a run with no missing
    // view reaches the constructor call at its end.
    missingId: {
      // Set before the lookup so the code after the block can report which id failed. Lookups run
      // in this fixed order, so the first missing view in it is the one reported.
      id = R.id.appraiseClose;
      ImageView appraiseClose = ViewBindings.findChildViewById(rootView, id);
      if (appraiseClose == null) {
        break missingId;
      }

      id = R.id.appraiseInput;
      EditText appraiseInput = ViewBindings.findChildViewById(rootView, id);
      if (appraiseInput == null) {
        break missingId;
      }

      id = R.id.appraiseInputGroup;
      Group appraiseInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (appraiseInputGroup == null) {
        break missingId;
      }

      id = R.id.appraiseInputItem1;
      TextView appraiseInputItem1 = ViewBindings.findChildViewById(rootView, id);
      if (appraiseInputItem1 == null) {
        break missingId;
      }

      id = R.id.appraiseInputItem2;
      TextView appraiseInputItem2 = ViewBindings.findChildViewById(rootView, id);
      if (appraiseInputItem2 == null) {
        break missingId;
      }

      id = R.id.appraiseInputTitle;
      TextView appraiseInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (appraiseInputTitle == null) {
        break missingId;
      }

      id = R.id.appraiseRatingBar;
      // findChildViewById is generic, so the assignment checks the found view against
      // ScaleRatingBar. A mismatch throws ClassCastException here instead of returning null.
      ScaleRatingBar appraiseRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (appraiseRatingBar == null) {
        break missingId;
      }

      id = R.id.appraiseRatingText;
      TextView appraiseRatingText = ViewBindings.findChildViewById(rootView, id);
      if (appraiseRatingText == null) {
        break missingId;
      }

      id = R.id.appraiseRatingTitle;
      TextView appraiseRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (appraiseRatingTitle == null) {
        break missingId;
      }

      id = R.id.appraiseStateGroup;
      Group appraiseStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (appraiseStateGroup == null) {
        break missingId;
      }

      id = R.id.appraiseStateIcon;
      ImageView appraiseStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (appraiseStateIcon == null) {
        break missingId;
      }

      id = R.id.appraiseStateMask;
      View appraiseStateMask = ViewBindings.findChildViewById(rootView, id);
      if (appraiseStateMask == null) {
        break missingId;
      }

      id = R.id.appraiseStateText;
      TextView appraiseStateText = ViewBindings.findChildViewById(rootView, id);
      if (appraiseStateText == null) {
        break missingId;
      }

      id = R.id.appraiseSubmit;
      TextView appraiseSubmit = ViewBindings.findChildViewById(rootView, id);
      if (appraiseSubmit == null) {
        break missingId;
      }

      id = R.id.appraiseTitle;
      TextView appraiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (appraiseTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new WidgetDialogLessonAppraiseBinding((ConstraintLayout) rootView, appraiseClose,
          appraiseInput, appraiseInputGroup, appraiseInputItem1, appraiseInputItem2,
          appraiseInputTitle, appraiseRatingBar, appraiseRatingText, appraiseRatingTitle,
          appraiseStateGroup, appraiseStateIcon, appraiseStateMask, appraiseStateText,
          appraiseSubmit, appraiseTitle);
    }
    // Turns the failed id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the course_oral_lesson_dialog_feedback layout, so callers can
 * reach each one without looking it up again. The two inflate methods build the view tree and pass
 * it to bind. bind looks up each of the 28 required children by id, in a fixed order, and builds
 * the binding only after every one is found. If any child is missing, bind throws, naming the
 * resource of the first absent id. The layout root must be a ConstraintLayout, because bind casts
 * it to one.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * The constructor is private, so every instance comes through bind. All fields are final and set
 * once, so a binding always points to the same view tree it was built from.
 */
public final class CourseOralLessonDialogFeedbackBinding implements ViewBinding {
  /**
   * This field is kept private and exposed only through getRoot. It is the same object passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper, not a container. It refers to other views by id, so
   * setting its visibility changes all the views it refers to at once.
   */
  @NonNull
  public final Group feedbackAppraiseGroup;

  @NonNull
  public final ImageView feedbackClose;

  @NonNull
  public final TextView feedbackDesc;

  @NonNull
  public final View feedbackDivider;

  /**
   * This is the only editable field in the binding. Its text is read straight from the view and is
   * not copied into the binding.
   */
  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView feedbackInputItem1;

  @NonNull
  public final TextView feedbackInputItem2;

  @NonNull
  public final TextView feedbackInputItem3;

  @NonNull
  public final TextView feedbackInputTitle;

  @NonNull
  public final TextView feedbackItemTitle;

  @NonNull
  public final Group feedbackOptGroup;

  /**
   * This is a rating widget from the com.willy.ratingbar library. Unlike the other fields, it does
   * not come from the Android or AndroidX toolkits.
   */
  @NonNull
  public final ScaleRatingBar feedbackRatingBar;

  @NonNull
  public final TextView feedbackRatingText;

  @NonNull
  public final TextView feedbackRatingTitle;

  @NonNull
  public final Group feedbackStateGroup;

  @NonNull
  public final ImageView feedbackStateIcon;

  @NonNull
  public final View feedbackStateMask;

  @NonNull
  public final TextView feedbackStateText;

  @NonNull
  public final TextView feedbackSubmit;

  @NonNull
  public final TextView feedbackTitle;

  /**
   * A Barrier is a layout helper that takes the outermost edge of the views it refers to. It is
   * exposed here even though it draws nothing itself.
   */
  @NonNull
  public final Barrier feedbackTitleBottomBarrier;

  @NonNull
  public final TextView optBusy;

  @NonNull
  public final TextView optDislike;

  @NonNull
  public final TextView optEasy;

  /**
   * Flow is a ConstraintLayout virtual helper that arranges the views it refers to into a row or
   * wrapped lines. Which views it refers to is set in the layout, not in this class.
   */
  @NonNull
  public final Flow optFlow;

  @NonNull
  public final TextView optHard;

  @NonNull
  public final TextView optLong;

  @NonNull
  public final TextView optOther;

  /**
   * The constructor stores each reference with no null checks. It relies on bind to have found
   * every view first.
   */
  private CourseOralLessonDialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group feedbackAppraiseGroup, @NonNull ImageView feedbackClose,
      @NonNull TextView feedbackDesc, @NonNull View feedbackDivider, @NonNull EditText feedbackInput,
      @NonNull TextView feedbackInputItem1, @NonNull TextView feedbackInputItem2,
      @NonNull TextView feedbackInputItem3, @NonNull TextView feedbackInputTitle,
      @NonNull TextView feedbackItemTitle, @NonNull Group feedbackOptGroup,
      @NonNull ScaleRatingBar feedbackRatingBar, @NonNull TextView feedbackRatingText,
      @NonNull TextView feedbackRatingTitle, @NonNull Group feedbackStateGroup,
      @NonNull ImageView feedbackStateIcon, @NonNull View feedbackStateMask,
      @NonNull TextView feedbackStateText, @NonNull TextView feedbackSubmit,
      @NonNull TextView feedbackTitle, @NonNull Barrier feedbackTitleBottomBarrier,
      @NonNull TextView optBusy, @NonNull TextView optDislike, @NonNull TextView optEasy,
      @NonNull Flow optFlow, @NonNull TextView optHard, @NonNull TextView optLong,
      @NonNull TextView optOther) {
    this.rootView = rootView;
    this.feedbackAppraiseGroup = feedbackAppraiseGroup;
    this.feedbackClose = feedbackClose;
    this.feedbackDesc = feedbackDesc;
    this.feedbackDivider = feedbackDivider;
    this.feedbackInput = feedbackInput;
    this.feedbackInputItem1 = feedbackInputItem1;
    this.feedbackInputItem2 = feedbackInputItem2;
    this.feedbackInputItem3 = feedbackInputItem3;
    this.feedbackInputTitle = feedbackInputTitle;
    this.feedbackItemTitle = feedbackItemTitle;
    this.feedbackOptGroup = feedbackOptGroup;
    this.feedbackRatingBar = feedbackRatingBar;
    this.feedbackRatingText = feedbackRatingText;
    this.feedbackRatingTitle = feedbackRatingTitle;
    this.feedbackStateGroup = feedbackStateGroup;
    this.feedbackStateIcon = feedbackStateIcon;
    this.feedbackStateMask = feedbackStateMask;
    this.feedbackStateText = feedbackStateText;
    this.feedbackSubmit = feedbackSubmit;
    this.feedbackTitle = feedbackTitle;
    this.feedbackTitleBottomBarrier = feedbackTitleBottomBarrier;
    this.optBusy = optBusy;
    this.optDislike = optDislike;
    this.optEasy = optEasy;
    this.optFlow = optFlow;
    this.optHard = optHard;
    this.optLong = optLong;
    this.optOther = optOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same ConstraintLayout on every call, so it is the view to hand to a dialog
    // or parent container.
    return rootView;
  }

  @NonNull
  public static CourseOralLessonDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not checked against any
    // container. The returned tree is detached, and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralLessonDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the layout's own root
    // and not the parent. The parent still supplies the layout parameters. Attaching then happens
    // by hand below.
    View root = inflater.inflate(R.layout.course_oral_lesson_dialog_feedback, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call fails before bind runs.
      parent.addView(root);
    }
    // Inflation gives no guarantee that every required child is present, so each lookup in bind is
    // still checked.
    return bind(root);
  }

  @NonNull
  public static CourseOralLessonDialogFeedbackBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last looked-up id is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first failure stops the search. For example, if
      // feedbackAppraiseGroup is found but feedbackClose is not, the block exits with id set to
      // R.id.feedbackClose, and none of the later views are looked up.
      id = R.id.feedbackAppraiseGroup;
      Group feedbackAppraiseGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackAppraiseGroup == null) {
        break missingId;
      }

      id = R.id.feedbackClose;
      ImageView feedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackClose == null) {
        break missingId;
      }

      id = R.id.feedbackDesc;
      TextView feedbackDesc = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDesc == null) {
        break missingId;
      }

      id = R.id.feedbackDivider;
      View feedbackDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDivider == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.feedbackInputItem1;
      TextView feedbackInputItem1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputItem1 == null) {
        break missingId;
      }

      id = R.id.feedbackInputItem2;
      TextView feedbackInputItem2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputItem2 == null) {
        break missingId;
      }

      id = R.id.feedbackInputItem3;
      TextView feedbackInputItem3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputItem3 == null) {
        break missingId;
      }

      id = R.id.feedbackInputTitle;
      TextView feedbackInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputTitle == null) {
        break missingId;
      }

      id = R.id.feedbackItemTitle;
      TextView feedbackItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemTitle == null) {
        break missingId;
      }

      id = R.id.feedbackOptGroup;
      Group feedbackOptGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptGroup == null) {
        break missingId;
      }

      id = R.id.feedbackRatingBar;
      ScaleRatingBar feedbackRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingBar == null) {
        break missingId;
      }

      id = R.id.feedbackRatingText;
      TextView feedbackRatingText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingText == null) {
        break missingId;
      }

      id = R.id.feedbackRatingTitle;
      TextView feedbackRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingTitle == null) {
        break missingId;
      }

      id = R.id.feedbackStateGroup;
      Group feedbackStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStateGroup == null) {
        break missingId;
      }

      id = R.id.feedbackStateIcon;
      ImageView feedbackStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStateIcon == null) {
        break missingId;
      }

      id = R.id.feedbackStateMask;
      View feedbackStateMask = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStateMask == null) {
        break missingId;
      }

      id = R.id.feedbackStateText;
      TextView feedbackStateText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStateText == null) {
        break missingId;
      }

      id = R.id.feedbackSubmit;
      TextView feedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.feedbackTitleBottomBarrier;
      Barrier feedbackTitleBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleBottomBarrier == null) {
        break missingId;
      }

      id = R.id.optBusy;
      TextView optBusy = ViewBindings.findChildViewById(rootView, id);
      if (optBusy == null) {
        break missingId;
      }

      id = R.id.optDislike;
      TextView optDislike = ViewBindings.findChildViewById(rootView, id);
      if (optDislike == null) {
        break missingId;
      }

      id = R.id.optEasy;
      TextView optEasy = ViewBindings.findChildViewById(rootView, id);
      if (optEasy == null) {
        break missingId;
      }

      id = R.id.optFlow;
      Flow optFlow = ViewBindings.findChildViewById(rootView, id);
      if (optFlow == null) {
        break missingId;
      }

      id = R.id.optHard;
      TextView optHard = ViewBindings.findChildViewById(rootView, id);
      if (optHard == null) {
        break missingId;
      }

      id = R.id.optLong;
      TextView optLong = ViewBindings.findChildViewById(rootView, id);
      if (optLong == null) {
        break missingId;
      }

      id = R.id.optOther;
      TextView optOther = ViewBindings.findChildViewById(rootView, id);
      if (optOther == null) {
        break missingId;
      }

      // This line runs only after all 28 lookups succeed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, so that failure does not go through the missing-id
      // message below.
      return new CourseOralLessonDialogFeedbackBinding((ConstraintLayout) rootView,
          feedbackAppraiseGroup, feedbackClose, feedbackDesc, feedbackDivider, feedbackInput,
          feedbackInputItem1, feedbackInputItem2, feedbackInputItem3, feedbackInputTitle,
          feedbackItemTitle, feedbackOptGroup, feedbackRatingBar, feedbackRatingText,
          feedbackRatingTitle, feedbackStateGroup, feedbackStateIcon, feedbackStateMask,
          feedbackStateText, feedbackSubmit, feedbackTitle, feedbackTitleBottomBarrier, optBusy,
          optDislike, optEasy, optFlow, optHard, optLong, optOther);
    }
    // getResourceName turns the numeric id into its full package:id/name form. This makes the
    // message readable, for example ending in id/optOther when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here with a NullPointerException. bind never returns null and
    // never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

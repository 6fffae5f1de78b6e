/*
 * Turns the inflated feedback dialog layout into one object with a typed, final field for each
 * required view. Both inflate overloads inflate the layout resource and hand the root to bind.
 * bind looks up 28 view IDs in a fixed order and passes every result, plus the root, to the
 * private constructor. The fields are set only there, so a binding never holds a null view. If any
 * ID is absent, no binding is created and bind throws an exception that names the first missing
 * ID.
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

public final class CourseRegionLessonDialogFeedbackBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so callers can
   * show or hide a set of views through this one field.
   */
  @NonNull
  public final Group feedbackAppraiseGroup;

  @NonNull
  public final ImageView feedbackClose;

  @NonNull
  public final TextView feedbackDesc;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View feedbackDivider;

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
   * Rating widget from the willy ratingbar library; its type is checked when bind assigns the
   * lookup result.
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

  /**
   * Held as a plain View, like feedbackDivider.
   */
  @NonNull
  public final View feedbackStateMask;

  @NonNull
  public final TextView feedbackStateText;

  @NonNull
  public final TextView feedbackSubmit;

  @NonNull
  public final TextView feedbackTitle;

  /**
   * A Barrier is a layout helper placed at the edge of the views it references; it is bound here
   * and looked up like any other view.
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
   * A Flow is a virtual layout helper that positions the views it references, so the opt* views
   * can be laid out through this helper.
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
   * Private so that bind is the only way in; bind passes a value for every parameter only after
   * checking each lookup for null.
   */
  private CourseRegionLessonDialogFeedbackBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Gives the ConstraintLayout stored at construction, not a new lookup, so repeated calls return
   * the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left detached, and the caller must add it to a window or view
   * group itself.
   */
  @NonNull
  public static CourseRegionLessonDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it.
   */
  @NonNull
  public static CourseRegionLessonDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is bound even when it is not added.
    // Attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.course_region_lesson_dialog_feedback, parent, false);
    // Adding here rather than through the inflater keeps the return value the new root. Inflating
    // with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the layout was inflated elsewhere. rootView must be the layout's root
   * ConstraintLayout, not an arbitrary ancestor.
   */
  @NonNull
  public static CourseRegionLessonDialogFeedbackBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every null check breaks out of this labeled block, skipping the return and falling through
    // to the exception below.
    missingId: {
      // The lookup order sets which ID is reported. If both feedbackAppraiseGroup and optOther are
      // missing, only feedbackAppraiseGroup appears in the message.
      id = R.id.feedbackAppraiseGroup;
      // findChildViewById is generic, so its result is cast to the local's type. A view with the
      // right ID but a different class fails here with ClassCastException, not with the
      // missing-view error.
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

      // Example: if the layout lacks this view, the first four lookups succeed, this one returns
      // null, and the error names feedbackInput.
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

      // Helper views such as this Barrier are required like drawn views; removing one from the
      // layout makes bind throw.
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

      // The Flow helper is required as well, even though it lays out the opt* views rather than
      // drawing anything.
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

      // Reached only when all 28 lookups were non-null. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new CourseRegionLessonDialogFeedbackBinding((ConstraintLayout) rootView,
          feedbackAppraiseGroup, feedbackClose, feedbackDesc, feedbackDivider, feedbackInput,
          feedbackInputItem1, feedbackInputItem2, feedbackInputItem3, feedbackInputTitle,
          feedbackItemTitle, feedbackOptGroup, feedbackRatingBar, feedbackRatingText,
          feedbackRatingTitle, feedbackStateGroup, feedbackStateIcon, feedbackStateMask,
          feedbackStateText, feedbackSubmit, feedbackTitle, feedbackTitleBottomBarrier, optBusy,
          optDislike, optEasy, optFlow, optHard, optLong, optOther);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.cyvarix.taoliapp:id/feedbackInput" for the missing-input case above.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to report a missing view. The message is the fixed prefix
    // plus the resource name, so it shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

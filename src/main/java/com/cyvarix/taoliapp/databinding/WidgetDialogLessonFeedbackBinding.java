/*
 * Gives typed references to the views of the inflated widget_dialog_lesson_feedback layout: seven
 * opt text views placed by a ConstraintLayout Flow, a state Group with its icon, mask and text,
 * and a submit view. Both inflate overloads end in bind(). bind() resolves the sixteen children in
 * a fixed order and returns a binding only when each one is present, so any instance holds
 * non-null views from one tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Stores sixteen public final child references next to the private root. None can be replaced
 * after bind() creates the object.
 */
public final class WidgetDialogLessonFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedbackDesc;

  @NonNull
  public final View feedbackDivider;

  /**
   * A ConstraintLayout Group; visibility set on it is applied to each view it references.
   */
  @NonNull
  public final Group feedbackStateGroup;

  @NonNull
  public final ImageView feedbackStateIcon;

  /**
   * Typed only as View, so bind() accepts any view class with this id.
   */
  @NonNull
  public final View feedbackStateMask;

  @NonNull
  public final TextView feedbackStateText;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView optBoring;

  @NonNull
  public final TextView optBusy;

  @NonNull
  public final TextView optDislike;

  @NonNull
  public final TextView optEasy;

  /**
   * A Flow is a ConstraintLayout helper view that lays out the views it references in a chain that
   * can wrap. Because it is a view, bind() requires it like any other child.
   */
  @NonNull
  public final Flow optFlow;

  @NonNull
  public final TextView optHard;

  @NonNull
  public final TextView optOther;

  @NonNull
  public final TextView optUseless;

  @NonNull
  public final TextView submit;

  /**
   * Private, so instances come only from bind() with arguments already checked against null.
   */
  private WidgetDialogLessonFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedbackDesc, @NonNull View feedbackDivider,
      @NonNull Group feedbackStateGroup, @NonNull ImageView feedbackStateIcon,
      @NonNull View feedbackStateMask, @NonNull TextView feedbackStateText,
      @NonNull TextView feedbackTitle, @NonNull TextView optBoring, @NonNull TextView optBusy,
      @NonNull TextView optDislike, @NonNull TextView optEasy, @NonNull Flow optFlow,
      @NonNull TextView optHard, @NonNull TextView optOther, @NonNull TextView optUseless,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.feedbackDesc = feedbackDesc;
    this.feedbackDivider = feedbackDivider;
    this.feedbackStateGroup = feedbackStateGroup;
    this.feedbackStateIcon = feedbackStateIcon;
    this.feedbackStateMask = feedbackStateMask;
    this.feedbackStateText = feedbackStateText;
    this.feedbackTitle = feedbackTitle;
    this.optBoring = optBoring;
    this.optBusy = optBusy;
    this.optDislike = optDislike;
    this.optEasy = optEasy;
    this.optFlow = optFlow;
    this.optHard = optHard;
    this.optOther = optOther;
    this.optUseless = optUseless;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDialogLessonFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root comes back detached, with no LayoutParams taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDialogLessonFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root even when parent is supplied. Attaching
    // is done by hand afterwards, and bind() always receives the inflated root.
    View root = inflater.inflate(R.layout.widget_dialog_lesson_feedback, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDialogLessonFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Every null lookup jumps past the constructor call at the end of this labelled block to the
    // exception code below it.
    missingId: {
      // Assigned before the lookup, so after a break id holds the child that was not found. With
      // several missing, only the earliest in this sequence is reported.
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

      id = R.id.feedbackTitle;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.optBoring;
      TextView optBoring = ViewBindings.findChildViewById(rootView, id);
      if (optBoring == null) {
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
      // The generic result is checked against Flow on assignment. A view of another class under
      // optFlow throws ClassCastException rather than being treated as missing.
      Flow optFlow = ViewBindings.findChildViewById(rootView, id);
      if (optFlow == null) {
        break missingId;
      }

      id = R.id.optHard;
      TextView optHard = ViewBindings.findChildViewById(rootView, id);
      if (optHard == null) {
        break missingId;
      }

      id = R.id.optOther;
      TextView optOther = ViewBindings.findChildViewById(rootView, id);
      if (optOther == null) {
        break missingId;
      }

      id = R.id.optUseless;
      TextView optUseless = ViewBindings.findChildViewById(rootView, id);
      if (optUseless == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Runs only once all sixteen children are found. It casts rootView, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new WidgetDialogLessonFeedbackBinding((ConstraintLayout) rootView, feedbackDesc,
          feedbackDivider, feedbackStateGroup, feedbackStateIcon, feedbackStateMask,
          feedbackStateText, feedbackTitle, optBoring, optBusy, optDislike, optEasy, optFlow,
          optHard, optOther, optUseless, submit);
    }
    // getResourceName gives the id's full resource name for the message in place of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

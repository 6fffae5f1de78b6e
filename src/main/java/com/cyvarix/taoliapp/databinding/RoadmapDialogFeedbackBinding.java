/*
 * Binds the roadmap_dialog_feedback layout, a ConstraintLayout root holding fifteen required
 * views. These cover a close button, a text input with its title, two item labels and a Group, a
 * rating bar with its title and text, a state area with icon, mask, text and Group, a submit label
 * and a title. Either inflate overload produces the view tree and passes it to bind. bind resolves
 * each view in a fixed order and builds an immutable holder, or throws naming the first missing
 * id.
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
 * Holds only view references; it keeps no rating, input or state values of its own.
 */
public final class RoadmapDialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedbackClose;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final Group feedbackInputGroup;

  @NonNull
  public final TextView feedbackInputItem1;

  @NonNull
  public final TextView feedbackInputItem2;

  @NonNull
  public final TextView feedbackInputTitle;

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
   * Typed as plain View, so any view class with this id is accepted here without a cast failing.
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
   * Takes all fifteen child views in the same order bind looks them up. Only bind calls it, so
   * none of the arguments is null.
   */
  private RoadmapDialogFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedbackClose, @NonNull EditText feedbackInput,
      @NonNull Group feedbackInputGroup, @NonNull TextView feedbackInputItem1,
      @NonNull TextView feedbackInputItem2, @NonNull TextView feedbackInputTitle,
      @NonNull ScaleRatingBar feedbackRatingBar, @NonNull TextView feedbackRatingText,
      @NonNull TextView feedbackRatingTitle, @NonNull Group feedbackStateGroup,
      @NonNull ImageView feedbackStateIcon, @NonNull View feedbackStateMask,
      @NonNull TextView feedbackStateText, @NonNull TextView feedbackSubmit,
      @NonNull TextView feedbackTitle) {
    this.rootView = rootView;
    this.feedbackClose = feedbackClose;
    this.feedbackInput = feedbackInput;
    this.feedbackInputGroup = feedbackInputGroup;
    this.feedbackInputItem1 = feedbackInputItem1;
    this.feedbackInputItem2 = feedbackInputItem2;
    this.feedbackInputTitle = feedbackInputTitle;
    this.feedbackRatingBar = feedbackRatingBar;
    this.feedbackRatingText = feedbackRatingText;
    this.feedbackRatingTitle = feedbackRatingTitle;
    this.feedbackStateGroup = feedbackStateGroup;
    this.feedbackStateIcon = feedbackStateIcon;
    this.feedbackStateMask = feedbackStateMask;
    this.feedbackStateText = feedbackStateText;
    this.feedbackSubmit = feedbackSubmit;
    this.feedbackTitle = feedbackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes the root's layout
    // params, and attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.roadmap_dialog_feedback, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapDialogFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id must be assigned before each lookup, because the code after the labelled block reads it
      // to name the view that was missing. Swapping the order of these steps changes which id is
      // reported when several views are absent.
      id = R.id.feedbackClose;
      ImageView feedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (feedbackClose == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      // Must be an EditText, or the assignment throws ClassCastException.
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.feedbackInputGroup;
      // Group lookups work like any other view: each Group must carry its own id under the root.
      Group feedbackInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputGroup == null) {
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

      id = R.id.feedbackInputTitle;
      TextView feedbackInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputTitle == null) {
        break missingId;
      }

      id = R.id.feedbackRatingBar;
      // The view found under feedbackRatingBar must be a ScaleRatingBar or a subclass for the cast
      // on assignment to succeed.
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
      // Unlike the typed lookups, this one can only fail by returning null, since any view matches
      // View.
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

      // All fifteen lookups have passed here. The cast needs rootView to be the ConstraintLayout
      // at the top of the layout, or ClassCastException is thrown.
      return new RoadmapDialogFeedbackBinding((ConstraintLayout) rootView, feedbackClose,
          feedbackInput, feedbackInputGroup, feedbackInputItem1, feedbackInputItem2,
          feedbackInputTitle, feedbackRatingBar, feedbackRatingText, feedbackRatingTitle,
          feedbackStateGroup, feedbackStateIcon, feedbackStateMask, feedbackStateText,
          feedbackSubmit, feedbackTitle);
    }
    // For example, if every view up to feedbackStateIcon is present but feedbackStateMask is not,
    // id holds R.id.feedbackStateMask. The message then ends in ":id/feedbackStateMask".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the practice_match_item_text layout to typed fields under a ConstraintLayout root: a card
 * view, a debug TextView, two Ind views, a result ImageView and a FlowLayout text container.
 * inflate creates the tree and forwards the root to bind. bind finds the six children in a set
 * order and builds the holder only if none is missing; otherwise it throws with the missing
 * child's resource name. getRoot returns the root so callers can place it in a parent.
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

import org.apmem.tools.layouts.FlowLayout;

public final class PracticeMatchItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View matchCard;

  @NonNull
  public final TextView matchDebug;

  @NonNull
  public final View matchIndEnd;

  @NonNull
  public final View matchIndStart;

  @NonNull
  public final ImageView matchResult;

  @NonNull
  public final FlowLayout matchTextContainer;

  /**
   * Kept private so that every instance has passed bind's checks for all six views.
   */
  private PracticeMatchItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull View matchCard,
      @NonNull TextView matchDebug, @NonNull View matchIndEnd, @NonNull View matchIndStart,
      @NonNull ImageView matchResult, @NonNull FlowLayout matchTextContainer) {
    this.rootView = rootView;
    this.matchCard = matchCard;
    this.matchDebug = matchDebug;
    this.matchIndEnd = matchIndEnd;
    this.matchIndStart = matchIndStart;
    this.matchResult = matchResult;
    this.matchTextContainer = matchTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeMatchItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeMatchItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means only layout params come from the parent; attaching is done by addView when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.practice_match_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeMatchItemTextBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets a break report exactly which view failed. For example, if
    // the first five are found but matchTextContainer is absent, the message names
    // matchTextContainer.
    missingId: {
      id = R.id.matchCard;
      View matchCard = ViewBindings.findChildViewById(rootView, id);
      if (matchCard == null) {
        break missingId;
      }

      id = R.id.matchDebug;
      TextView matchDebug = ViewBindings.findChildViewById(rootView, id);
      if (matchDebug == null) {
        break missingId;
      }

      id = R.id.matchIndEnd;
      View matchIndEnd = ViewBindings.findChildViewById(rootView, id);
      if (matchIndEnd == null) {
        break missingId;
      }

      id = R.id.matchIndStart;
      View matchIndStart = ViewBindings.findChildViewById(rootView, id);
      if (matchIndStart == null) {
        break missingId;
      }

      id = R.id.matchResult;
      ImageView matchResult = ViewBindings.findChildViewById(rootView, id);
      if (matchResult == null) {
        break missingId;
      }

      id = R.id.matchTextContainer;
      // A view with this ID that is not a FlowLayout throws ClassCastException on assignment
      // instead of reaching the missing-view path.
      FlowLayout matchTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchTextContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PracticeMatchItemTextBinding((ConstraintLayout) rootView, matchCard, matchDebug,
          matchIndEnd, matchIndStart, matchResult, matchTextContainer);
    }
    // Formats the failing ID as package:type/name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

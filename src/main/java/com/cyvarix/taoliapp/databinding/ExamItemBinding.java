/*
 * Binds the exam_item layout, rooted in a ConstraintLayout, to four TextView and three ImageView
 * fields. inflate builds the view tree, optionally attaches it, and forwards it to bind. bind
 * looks up the seven ids in order and creates the binding only when all are present; otherwise it
 * throws, naming the first missing id.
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

public final class ExamItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final ImageView completedState;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView hskLevel2;

  @NonNull
  public final ImageView startAction;

  /**
   * Called only from bind once every lookup has returned a non-null view, so no public field is
   * ever null.
   */
  private ExamItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coinIcon,
      @NonNull TextView coinText, @NonNull ImageView completedState, @NonNull TextView count,
      @NonNull TextView date, @NonNull TextView hskLevel2, @NonNull ImageView startAction) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.coinText = coinText;
    this.completedState = completedState;
    this.count = count;
    this.date = date;
    this.hskLevel2 = hskLevel2;
    this.startAction = startAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout parameters from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters for the root; attachment follows through
    // addView. A true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.exam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.coinIcon;
      // The generic lookup is cast to ImageView on assignment; a view of an incompatible class
      // under this id throws ClassCastException instead of reaching the break.
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.completedState;
      ImageView completedState = ViewBindings.findChildViewById(rootView, id);
      if (completedState == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hskLevel2;
      TextView hskLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (hskLevel2 == null) {
        break missingId;
      }

      id = R.id.startAction;
      ImageView startAction = ViewBindings.findChildViewById(rootView, id);
      if (startAction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here
      // even when all seven children exist.
      return new ExamItemBinding((ConstraintLayout) rootView, coinIcon, coinText, completedState,
          count, date, hskLevel2, startAction);
    }
    // Reached only by a break, so id is the first missing view: with coinIcon, coinText and
    // completedState found but count absent, id is R.id.count, date, hskLevel2 and startAction are
    // never checked, and the message names count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

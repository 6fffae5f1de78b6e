/*
 * Gives typed access to the wordbook_finish_study_dialog layout: two anchor views, an image, four
 * TextViews and a Barrier under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind, which searches for the eight children by id and throws on the first absent one. Otherwise
 * bind hands them all to the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookFinishStudyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under confirmBottomAnchor is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View confirmBottomAnchor;

  @NonNull
  public final TextView confirmDesc;

  @NonNull
  public final ImageView confirmImg;

  @NonNull
  public final TextView confirmNegative;

  @NonNull
  public final TextView confirmPositive;

  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final View confirmTopAnchor;

  /**
   * A ConstraintLayout Barrier, a helper view that still needs its own id in the tree, so a layout
   * without it fails bind like a missing visible view.
   */
  @NonNull
  public final Barrier confirmTopBarrier;

  private WordbookFinishStudyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View confirmBottomAnchor, @NonNull TextView confirmDesc,
      @NonNull ImageView confirmImg, @NonNull TextView confirmNegative,
      @NonNull TextView confirmPositive, @NonNull TextView confirmTitle,
      @NonNull View confirmTopAnchor, @NonNull Barrier confirmTopBarrier) {
    this.rootView = rootView;
    this.confirmBottomAnchor = confirmBottomAnchor;
    this.confirmDesc = confirmDesc;
    this.confirmImg = confirmImg;
    this.confirmNegative = confirmNegative;
    this.confirmPositive = confirmPositive;
    this.confirmTitle = confirmTitle;
    this.confirmTopAnchor = confirmTopAnchor;
    this.confirmTopBarrier = confirmTopBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookFinishStudyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookFinishStudyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach; the addView below does that and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wordbook_finish_study_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookFinishStudyDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The first lookup is confirmBottomAnchor. If it and confirmDesc are found but confirmImg is
    // not, id is left as R.id.confirmImg and the five later ids are never searched for.
    missingId: {
      id = R.id.confirmBottomAnchor;
      View confirmBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottomAnchor == null) {
        break missingId;
      }

      id = R.id.confirmDesc;
      TextView confirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmDesc == null) {
        break missingId;
      }

      id = R.id.confirmImg;
      ImageView confirmImg = ViewBindings.findChildViewById(rootView, id);
      if (confirmImg == null) {
        break missingId;
      }

      id = R.id.confirmNegative;
      TextView confirmNegative = ViewBindings.findChildViewById(rootView, id);
      if (confirmNegative == null) {
        break missingId;
      }

      id = R.id.confirmPositive;
      TextView confirmPositive = ViewBindings.findChildViewById(rootView, id);
      if (confirmPositive == null) {
        break missingId;
      }

      id = R.id.confirmTitle;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.confirmTopAnchor;
      View confirmTopAnchor = ViewBindings.findChildViewById(rootView, id);
      if (confirmTopAnchor == null) {
        break missingId;
      }

      id = R.id.confirmTopBarrier;
      Barrier confirmTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (confirmTopBarrier == null) {
        break missingId;
      }

      // Every lookup succeeded to reach here; the root is cast only now, so a root other than a
      // ConstraintLayout throws ClassCastException after all eight children were found.
      return new WordbookFinishStudyDialogBinding((ConstraintLayout) rootView,
          confirmBottomAnchor, confirmDesc, confirmImg, confirmNegative, confirmPositive,
          confirmTitle, confirmTopAnchor, confirmTopBarrier);
    }
    // id still holds the failed constant, which getResourceName renders as package:type/entry,
    // ending in id/confirmImg for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

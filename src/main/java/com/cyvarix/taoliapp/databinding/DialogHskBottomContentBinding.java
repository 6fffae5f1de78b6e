/*
 * Binds dialog_hsk_bottom_content to typed references for its ConstraintLayout root and four
 * descendants: a CardView, an AppCompatTextView, a RecyclerView and a Space. Instances come only
 * from bind, reached directly or through inflate, and hold no state beyond these final references.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DialogHskBottomContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView hskBottomCancelCv;

  @NonNull
  public final AppCompatTextView hskBottomCancelTv;

  /**
   * Bound as found; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView hskBottomRv;

  @NonNull
  public final Space hskBottomTopSpace;

  private DialogHskBottomContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView hskBottomCancelCv, @NonNull AppCompatTextView hskBottomCancelTv,
      @NonNull RecyclerView hskBottomRv, @NonNull Space hskBottomTopSpace) {
    this.rootView = rootView;
    this.hskBottomCancelCv = hskBottomCancelCv;
    this.hskBottomCancelTv = hskBottomCancelTv;
    this.hskBottomRv = hskBottomRv;
    this.hskBottomTopSpace = hskBottomTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHskBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are discarded and the eventual container's
    // defaults apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHskBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root; the addView afterwards throws
    // NullPointerException when attaching to a null parent is requested.
    View root = inflater.inflate(R.layout.dialog_hsk_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHskBottomContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    // Checks run in alphabetical id order; with hskBottomRv and hskBottomTopSpace both absent, the
    // exception names hskBottomRv.
    missingId: {
      id = R.id.hskBottomCancelCv;
      CardView hskBottomCancelCv = ViewBindings.findChildViewById(rootView, id);
      if (hskBottomCancelCv == null) {
        break missingId;
      }

      id = R.id.hskBottomCancelTv;
      // The declared type is checked at this assignment: if hskBottomCancelTv were a plain
      // TextView in the layout, a ClassCastException would surface here rather than the
      // missing-view error.
      AppCompatTextView hskBottomCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (hskBottomCancelTv == null) {
        break missingId;
      }

      id = R.id.hskBottomRv;
      RecyclerView hskBottomRv = ViewBindings.findChildViewById(rootView, id);
      if (hskBottomRv == null) {
        break missingId;
      }

      id = R.id.hskBottomTopSpace;
      Space hskBottomTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (hskBottomTopSpace == null) {
        break missingId;
      }

      return new DialogHskBottomContentBinding((ConstraintLayout) rootView, hskBottomCancelCv,
          hskBottomCancelTv, hskBottomRv, hskBottomTopSpace);
    }
    // Only reachable through a break, so id is the failed lookup; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the practice_match_item_image layout: a card view, a debug TextView, a
 * ShapeableImageView, two Ind views and a result ImageView, all under a ConstraintLayout root.
 * Both inflate overloads produce the view tree and pass its root to bind. bind resolves the six
 * children one after another and either returns a filled holder or throws with the name of the
 * first absent ID. The fields are final, so a holder always refers to the views found when it was
 * built.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class PracticeMatchItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View matchCard;

  @NonNull
  public final TextView matchDebug;

  @NonNull
  public final ShapeableImageView matchImg;

  @NonNull
  public final View matchIndEnd;

  @NonNull
  public final View matchIndStart;

  @NonNull
  public final ImageView matchResult;

  /**
   * Only bind calls this, after confirming each of the six children exists.
   */
  private PracticeMatchItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View matchCard, @NonNull TextView matchDebug,
      @NonNull ShapeableImageView matchImg, @NonNull View matchIndEnd, @NonNull View matchIndStart,
      @NonNull ImageView matchResult) {
    this.rootView = rootView;
    this.matchCard = matchCard;
    this.matchDebug = matchDebug;
    this.matchImg = matchImg;
    this.matchIndEnd = matchIndEnd;
    this.matchIndStart = matchIndStart;
    this.matchResult = matchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeMatchItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeMatchItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does so when attachToParent is true, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.practice_match_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeMatchItemImageBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so a break names it. For example, if matchCard and
    // matchDebug are found but matchImg is not, the message names matchImg and the remaining three
    // IDs are skipped.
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

      id = R.id.matchImg;
      // The generic lookup returns whatever view has this ID, and the assignment throws
      // ClassCastException if that view is not a ShapeableImageView.
      ShapeableImageView matchImg = ViewBindings.findChildViewById(rootView, id);
      if (matchImg == null) {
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

      // Casting the root to ConstraintLayout fails with ClassCastException for any other root
      // type.
      return new PracticeMatchItemImageBinding((ConstraintLayout) rootView, matchCard, matchDebug,
          matchImg, matchIndEnd, matchIndStart, matchResult);
    }
    // Reached only when a lookup broke out, with id holding the absent child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_essayreading_answer_area layout, whose root is a NestedScrollView holding
 * three FrameLayout regions. inflate builds the tree and hands it to bind. bind looks up the
 * regions among the root's children and throws, naming the first ID it cannot find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeEssayreadingAnswerAreaBinding implements ViewBinding {
  /**
   * The same object as nsvAnswer, since bind passes the cast root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flChildAnswerRegion;

  @NonNull
  public final FrameLayout flChildOptionsRegion;

  @NonNull
  public final FrameLayout flChildStemRegion;

  /**
   * Not a child but the root scroll view itself, exposed under its own name.
   */
  @NonNull
  public final NestedScrollView nsvAnswer;

  private IncludeEssayreadingAnswerAreaBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flChildAnswerRegion, @NonNull FrameLayout flChildOptionsRegion,
      @NonNull FrameLayout flChildStemRegion, @NonNull NestedScrollView nsvAnswer) {
    this.rootView = rootView;
    this.flChildAnswerRegion = flChildAnswerRegion;
    this.flChildOptionsRegion = flChildOptionsRegion;
    this.flChildStemRegion = flChildStemRegion;
    this.nsvAnswer = nsvAnswer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEssayreadingAnswerAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEssayreadingAnswerAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attaching is left to the check below so root
    // stays the new view.
    View root = inflater.inflate(R.layout.include_essayreading_answer_area, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEssayreadingAnswerAreaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break skips the return, so the throw below reports whichever of the three IDs id last
    // held.
    missingId: {
      id = R.id.fl_child_answer_region;
      FrameLayout flChildAnswerRegion = ViewBindings.findChildViewById(rootView, id);
      if (flChildAnswerRegion == null) {
        break missingId;
      }

      id = R.id.fl_child_options_region;
      FrameLayout flChildOptionsRegion = ViewBindings.findChildViewById(rootView, id);
      if (flChildOptionsRegion == null) {
        break missingId;
      }

      id = R.id.fl_child_stem_region;
      FrameLayout flChildStemRegion = ViewBindings.findChildViewById(rootView, id);
      if (flChildStemRegion == null) {
        break missingId;
      }

      // Taken from rootView, not looked up, after the three children are found, so a root that is
      // not a NestedScrollView fails only here.
      NestedScrollView nsvAnswer = (NestedScrollView) rootView;

      return new IncludeEssayreadingAnswerAreaBinding((NestedScrollView) rootView,
          flChildAnswerRegion, flChildOptionsRegion, flChildStemRegion, nsvAnswer);
    }
    // Example: if only fl_child_stem_region is missing, the first two lookups succeed and the
    // message names fl_child_stem_region.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a NestedScrollView containing three required FrameLayout regions.
 * bind finds the regions by id in a fixed order, then builds the instance. The root is stored
 * twice, as the private root and as the public nsvAnswer field, so both refer to the same object.
 * A missing region stops binding with a NullPointerException naming its id.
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

public final class IncludeFatherchildMatchAnswerAreaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flChildAnswerRegion;

  @NonNull
  public final FrameLayout flChildOptionsRegion;

  @NonNull
  public final FrameLayout flChildStemRegion;

  @NonNull
  public final NestedScrollView nsvAnswer;

  private IncludeFatherchildMatchAnswerAreaBinding(@NonNull NestedScrollView rootView,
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
  public static IncludeFatherchildMatchAnswerAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFatherchildMatchAnswerAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout parameters here; a true attachToParent with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.include_fatherchild_match_answer_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFatherchildMatchAnswerAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the first missing id in the order answer, options, stem is reported, because each break
    // leaves the block at once.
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

      // nsvAnswer is the root itself, taken by cast because findChildViewById searches only below
      // the root; a root of any other class throws ClassCastException here, before the constructor
      // call.
      NestedScrollView nsvAnswer = (NestedScrollView) rootView;

      return new IncludeFatherchildMatchAnswerAreaBinding((NestedScrollView) rootView,
          flChildAnswerRegion, flChildOptionsRegion, flChildStemRegion, nsvAnswer);
    }
    // Runs only after a break, turning the recorded numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

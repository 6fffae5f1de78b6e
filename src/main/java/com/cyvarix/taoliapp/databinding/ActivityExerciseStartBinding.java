/*
 * Binds activity_exercise_start, a ConstraintLayout root holding three TextViews and an ImageView.
 * bind looks them up in a set order (countdown_tv, splashTitle, time_tv, top_iv) and throws on the
 * first missing one, naming its id. Otherwise it casts the root and builds the binding; both
 * inflate overloads create the tree and finish in bind.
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

public final class ActivityExerciseStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final TextView splashTitle;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView topIv;

  private ActivityExerciseStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownTv, @NonNull TextView splashTitle, @NonNull TextView timeTv,
      @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
    this.splashTitle = splashTitle;
    this.timeTv = timeTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, the inflater uses it only for layout parameters and does not attach
    // the view. Attaching happens below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exercise_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseStartBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // id is updated before every lookup, so breaking out of this block reports exactly the view
    // that was missing. For example, if countdown_tv and splashTitle are found but time_tv is not,
    // the message names time_tv.
    missingId: {
      id = R.id.countdown_tv;
      TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.splashTitle;
      TextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // after all four lookups have succeeded.
      return new ActivityExerciseStartBinding((ConstraintLayout) rootView, countdownTv, splashTitle,
          timeTv, topIv);
    }
    // Only failed lookups reach this point; the message carries the resource name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

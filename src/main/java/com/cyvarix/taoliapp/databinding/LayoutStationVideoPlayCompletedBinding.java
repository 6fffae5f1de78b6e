/*
 * Binds the layout_station_video_play_completed layout, a ConstraintLayout root with a replay card
 * and an enter-practice text, to typed fields. inflate creates the view tree and passes it to
 * bind. bind looks up cvAgain, then tvEnterPractice, and throws with the resource name of
 * whichever is missing first.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutStationVideoPlayCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAgain;

  @NonNull
  public final TextView tvEnterPractice;

  private LayoutStationVideoPlayCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvAgain, @NonNull TextView tvEnterPractice) {
    this.rootView = rootView;
    this.cvAgain = cvAgain;
    this.tvEnterPractice = tvEnterPractice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStationVideoPlayCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStationVideoPlayCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_station_video_play_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStationVideoPlayCompletedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first; a null result breaks out with id naming that view for the
    // exception text.
    missingId: {
      id = R.id.cvAgain;
      CardView cvAgain = ViewBindings.findChildViewById(rootView, id);
      if (cvAgain == null) {
        break missingId;
      }

      id = R.id.tvEnterPractice;
      TextView tvEnterPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPractice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutStationVideoPlayCompletedBinding((ConstraintLayout) rootView, cvAgain,
          tvEnterPractice);
    }
    // Example: if cvAgain is missing, id is R.id.cvAgain and tvEnterPractice is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

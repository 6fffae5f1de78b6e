/*
 * Binds the layout_station_video_back_dialog layout, a FrameLayout root holding a confirm card and
 * two texts, to typed fields. inflate produces the view tree and passes it to bind. bind checks
 * cvConfirm, desc and tvContinue in that order and builds the binding only when all three are
 * found. Otherwise it throws with the first missing id's resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutStationVideoBackDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView tvContinue;

  private LayoutStationVideoBackDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvConfirm, @NonNull TextView desc, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.cvConfirm = cvConfirm;
    this.desc = desc;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStationVideoBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStationVideoBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a parent is used only for layout params, and when
    // attachToParent is true it must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_station_video_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStationVideoBackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id last looked up, so a break reports exactly the view that was missing.
    missingId: {
      id = R.id.cvConfirm;
      CardView cvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException on this cast.
      return new LayoutStationVideoBackDialogBinding((FrameLayout) rootView, cvConfirm, desc,
          tvContinue);
    }
    // Example: with cvConfirm present but desc absent, the exception names R.id.desc and
    // tvContinue is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the six views of the roadmap_station_intro_activity layout, whose root
 * must be a ConstraintLayout. inflate inflates the layout, attaches it to the parent only when
 * asked, and passes the root to bind. bind looks up rv, share, startContainer, startMask,
 * startStudy and statefulView in that order. The holder is built only when all six are found;
 * otherwise a NullPointerException names the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

/**
 * Instances only come from bind, so all six view fields are non-null in any holder a caller
 * receives.
 */
public final class RoadmapStationIntroActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView share;

  /**
   * A Group whose visibility drives that of the views it references, so showing or hiding it
   * affects several views at once.
   */
  @NonNull
  public final Group startContainer;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View startMask;

  @NonNull
  public final TextView startStudy;

  @NonNull
  public final StatefulView statefulView;

  private RoadmapStationIntroActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView share, @NonNull Group startContainer,
      @NonNull View startMask, @NonNull TextView startStudy, @NonNull StatefulView statefulView) {
    this.rootView = rootView;
    this.rv = rv;
    this.share = share;
    this.startContainer = startContainer;
    this.startMask = startMask;
    this.startStudy = startStudy;
    this.statefulView = statefulView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapStationIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned. Attaching happens below only on
    // request, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.roadmap_station_intro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapStationIntroActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the throw, with id naming that lookup; for
    // example, a missing share is reported even if statefulView is also missing.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.startContainer;
      Group startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.startMask;
      View startMask = ViewBindings.findChildViewById(rootView, id);
      if (startMask == null) {
        break missingId;
      }

      id = R.id.startStudy;
      TextView startStudy = ViewBindings.findChildViewById(rootView, id);
      if (startStudy == null) {
        break missingId;
      }

      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new RoadmapStationIntroActivityBinding((ConstraintLayout) rootView, rv, share,
          startContainer, startMask, startStudy, statefulView);
    }
    // The resource name of the first id that was not found becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

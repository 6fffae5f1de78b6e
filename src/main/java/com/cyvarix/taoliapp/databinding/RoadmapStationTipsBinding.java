/*
 * Holds typed references to the four views of the roadmap_station_tips layout, whose views are
 * added directly to a parent supplied by the caller. inflate attaches the layout's views to that
 * parent and then hands the same parent to bind, so the binding's root is the caller's container.
 * bind resolves each required id in turn and throws a NullPointerException naming the first one it
 * cannot find. A returned binding therefore has every field non-null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * A view binding class for the included layout. This provides direct access
 * to the subviews and has a {@link #getRoot() root view} to inflate or include.
 */
public final class RoadmapStationTipsBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; when created through inflate, this is the caller's parent
   * rather than a view of the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tipsAnchor;

  @NonNull
  public final Group tipsGroup;

  @NonNull
  public final View tipsMask;

  @NonNull
  public final TextView tipsText;

  private RoadmapStationTipsBinding(@NonNull View rootView, @NonNull ImageView tipsAnchor,
      @NonNull Group tipsGroup, @NonNull View tipsMask, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.tipsAnchor = tipsAnchor;
    this.tipsGroup = tipsGroup;
    this.tipsMask = tipsMask;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapStationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added to it and then looked up inside
    // it. Without a parent there would be nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent. That is why bind(parent) below
    // finds them among parent's descendants.
    inflater.inflate(R.layout.roadmap_station_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapStationTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // Unlike the other bindings, this one does no cast on rootView, so any view containing the
    // four ids can be bound. For example, a parent holding tipsAnchor but not tipsGroup leaves
    // with id equal to R.id.tipsGroup.
    missingId: {
      id = R.id.tipsAnchor;
      ImageView tipsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tipsAnchor == null) {
        break missingId;
      }

      id = R.id.tipsGroup;
      Group tipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipsGroup == null) {
        break missingId;
      }

      id = R.id.tipsMask;
      View tipsMask = ViewBindings.findChildViewById(rootView, id);
      if (tipsMask == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new RoadmapStationTipsBinding(rootView, tipsAnchor, tipsGroup, tipsMask, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

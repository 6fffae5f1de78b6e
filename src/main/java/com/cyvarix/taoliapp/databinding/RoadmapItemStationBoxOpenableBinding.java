/*
 * Binds the openable station box views, which are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns that parent as a plain View. The three fields are children
 * found under it, and bind throws a NullPointerException naming the first of the three ids it
 * cannot find.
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

public final class RoadmapItemStationBoxOpenableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView openableArrow;

  @NonNull
  public final Group openableGroup;

  @NonNull
  public final TextView openableText;

  private RoadmapItemStationBoxOpenableBinding(@NonNull View rootView,
      @NonNull ImageView openableArrow, @NonNull Group openableGroup,
      @NonNull TextView openableText) {
    this.rootView = rootView;
    this.openableArrow = openableArrow;
    this.openableGroup = openableGroup;
    this.openableText = openableText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapItemStationBoxOpenableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the new views
    // become parent's children and there is no separate root to add.
    inflater.inflate(R.layout.roadmap_item_station_box_openable, parent);
    // If parent already held views with these ids, the lookups in bind return the first match in
    // child order, which need not be a view just inflated.
    return bind(parent);
  }

  @NonNull
  public static RoadmapItemStationBoxOpenableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.openableArrow;
      ImageView openableArrow = ViewBindings.findChildViewById(rootView, id);
      if (openableArrow == null) {
        break missingId;
      }

      id = R.id.openableGroup;
      Group openableGroup = ViewBindings.findChildViewById(rootView, id);
      if (openableGroup == null) {
        break missingId;
      }

      id = R.id.openableText;
      TextView openableText = ViewBindings.findChildViewById(rootView, id);
      if (openableText == null) {
        break missingId;
      }

      return new RoadmapItemStationBoxOpenableBinding(rootView, openableArrow, openableGroup,
          openableText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

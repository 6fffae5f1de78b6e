/*
 * Binds one entry item layout, exposing description, icon, mask and name views under a
 * ConstraintLayout root. Instances come from inflate, which builds the tree and calls bind, or
 * from bind on an already inflated tree. bind requires all four children and throws, naming the
 * first missing id, so the fields are always non-null in a returned binding.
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

public final class RoadmapEntryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView entryDesc;

  @NonNull
  public final ImageView entryIcon;

  /**
   * Typed as plain View, so any view under the entryMask id satisfies the lookup.
   */
  @NonNull
  public final View entryMask;

  @NonNull
  public final TextView entryName;

  private RoadmapEntryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView entryDesc, @NonNull ImageView entryIcon, @NonNull View entryMask,
      @NonNull TextView entryName) {
    this.rootView = rootView;
    this.entryDesc = entryDesc;
    this.entryIcon = entryIcon;
    this.entryMask = entryMask;
    this.entryName = entryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent supply layout params; addView attaches only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapEntryItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Children are searched among the root's descendants in field order. If entryIcon is missing,
    // the thrown message names entryIcon and entryMask is never looked up.
    missingId: {
      id = R.id.entryDesc;
      TextView entryDesc = ViewBindings.findChildViewById(rootView, id);
      if (entryDesc == null) {
        break missingId;
      }

      id = R.id.entryIcon;
      ImageView entryIcon = ViewBindings.findChildViewById(rootView, id);
      if (entryIcon == null) {
        break missingId;
      }

      id = R.id.entryMask;
      View entryMask = ViewBindings.findChildViewById(rootView, id);
      if (entryMask == null) {
        break missingId;
      }

      id = R.id.entryName;
      TextView entryName = ViewBindings.findChildViewById(rootView, id);
      if (entryName == null) {
        break missingId;
      }

      return new RoadmapEntryItemBinding((ConstraintLayout) rootView, entryDesc, entryIcon,
          entryMask, entryName);
    }
    // Reached only through a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

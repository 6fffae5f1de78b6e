/*
 * Holds the views of the discover_item_dubber_content layout: a ShapeableImageView cover and three
 * text views, desc, title and visitedCount, under a ConstraintLayout root. inflate builds the
 * layout and passes it to bind, which verifies each child by id and either returns the filled
 * holder or throws naming the missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class DiscoverItemDubberContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView visitedCount;

  private DiscoverItemDubberContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover, @NonNull TextView desc, @NonNull TextView title,
      @NonNull TextView visitedCount) {
    this.rootView = rootView;
    this.cover = cover;
    this.desc = desc;
    this.title = title;
    this.visitedCount = visitedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemDubberContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the result is not attached anywhere and its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemDubberContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the actual attach happens below and requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.discover_item_dubber_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemDubberContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view, so the exception names the
    // first missing one in the order cover, desc, title, visitedCount; with desc absent, the
    // message ends in its resource name.
    missingId: {
      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visitedCount;
      TextView visitedCount = ViewBindings.findChildViewById(rootView, id);
      if (visitedCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DiscoverItemDubberContentBinding((ConstraintLayout) rootView, cover, desc, title,
          visitedCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

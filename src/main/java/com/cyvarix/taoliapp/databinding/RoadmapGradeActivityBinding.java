/*
 * Gives typed, non-null access to the nine child views of the roadmap_grade_activity layout, whose
 * root must be a ConstraintLayout. Either inflate overload builds the tree and forwards it to
 * bind, which can also wrap a tree the caller inflated. bind checks each child before the private
 * constructor runs, so a returned binding never holds a null, and a layout missing any of the ids
 * throws instead.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

public final class RoadmapGradeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout indContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView previewAction;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView progressCount;

  @NonNull
  public final TextView state;

  /**
   * Adjacent TextView parameters such as progressCount and state could be swapped without a
   * compile error, so bind has to keep this order.
   */
  private RoadmapGradeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull TextView desc, @NonNull LinearLayout indContainer, @NonNull TextView name,
      @NonNull ViewPager2 pager, @NonNull TextView previewAction,
      @NonNull LinearProgressIndicator progress, @NonNull TextView progressCount,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.action = action;
    this.desc = desc;
    this.indContainer = indContainer;
    this.name = name;
    this.pager = pager;
    this.previewAction = previewAction;
    this.progress = progress;
    this.progressCount = progressCount;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapGradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapGradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the inflated view rather than the parent is the root
    // handed to bind, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.roadmap_grade_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapGradeActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The lookups run in field order and stop at the first miss, so with both desc and pager
    // absent the exception names desc.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.indContainer;
      LinearLayout indContainer = ViewBindings.findChildViewById(rootView, id);
      if (indContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pager;
      // ViewPager2 and the Material LinearProgressIndicator below are resolved like platform
      // views, and a view that has this id but another class throws ClassCastException at the
      // assignment.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.previewAction;
      TextView previewAction = ViewBindings.findChildViewById(rootView, id);
      if (previewAction == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressCount;
      TextView progressCount = ViewBindings.findChildViewById(rootView, id);
      if (progressCount == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new RoadmapGradeActivityBinding((ConstraintLayout) rootView, action, desc, indContainer,
          name, pager, previewAction, progress, progressCount, state);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

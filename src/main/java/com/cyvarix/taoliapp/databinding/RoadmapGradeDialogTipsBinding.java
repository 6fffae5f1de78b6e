/*
 * Holds typed references to the views of the roadmap grade tips dialog layout. The inflate methods
 * build the view tree and pass its root to bind, which looks up each required child by id. bind
 * then returns a binding, or throws naming the first id it could not find. The root
 * ConstraintLayout is exposed both through getRoot and as gradeGuideRoot, so callers reach the
 * same object either way.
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

public final class RoadmapGradeDialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView desc;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it among the
   * children.
   */
  @NonNull
  public final ConstraintLayout gradeGuideRoot;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private RoadmapGradeDialogTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView desc,
      @NonNull ConstraintLayout gradeGuideRoot, @NonNull ImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.desc = desc;
    this.gradeGuideRoot = gradeGuideRoot;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapGradeDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapGradeDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the call returns the
    // layout's own root (with layout params resolved against parent) rather than parent, which is
    // what bind needs. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.roadmap_grade_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapGradeDialogTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block leaves it at the id that failed
    // and the code after the block can name it. Lookups run in the order written, so the first
    // absent view is the one reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Cast instead of looked up because findChildViewById searches only the root's descendants,
      // not the root itself. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout gradeGuideRoot = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RoadmapGradeDialogTipsBinding((ConstraintLayout) rootView, cancel, confirm, desc,
          gradeGuideRoot, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the six child views of the layout
 * wordbook_study_layout_guide_study_word_1, so callers can reach them without their own lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind resolves each
 * child by id and then either returns a new holder or throws an exception naming the first id it
 * could not find. Every field is final and set once by the private constructor, so bind is the
 * only way to get an instance.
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

public final class WordbookStudyLayoutGuideStudyWord1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final View viewHolder;

  private WordbookStudyLayoutGuideStudyWord1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivGuide, @NonNull ImageView ivStar,
      @NonNull TextView tvContent, @NonNull TextView tvStep, @NonNull View viewHolder) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivGuide = ivGuide;
    this.ivStar = ivStar;
    this.tvContent = tvContent;
    this.tvStep = tvStep;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookStudyLayoutGuideStudyWord1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are not turned into params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookStudyLayoutGuideStudyWord1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching LayoutParams for the root;
    // attaching is left to the next step so that both paths give bind the bare root.
    View root = inflater.inflate(R.layout.wordbook_study_layout_guide_study_word_1, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookStudyLayoutGuideStudyWord1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the missing view's id.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both iv_guide and tv_step were absent, the message
      // would name iv_guide because the block exits at the first null.
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires rootView to be a
      // ConstraintLayout, or a ClassCastException escapes instead of the missing-view error.
      return new WordbookStudyLayoutGuideStudyWord1Binding((ConstraintLayout) rootView, ivArrow,
          ivGuide, ivStar, tvContent, tvStep, viewHolder);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like Missing required view with ID: <package>:id/iv_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

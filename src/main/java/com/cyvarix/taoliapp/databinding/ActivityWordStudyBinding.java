/*
 * Wraps the views of the activity_word_study layout in typed public fields, so callers reach the
 * bottom bar, the two text views, the list, the included title bar and the frame layout without
 * looking them up by id. Both inflate methods build the view tree and pass its root to bind. bind
 * looks up each child id in a fixed order and either returns a fully filled binding or throws,
 * naming the first id it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityWordStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView preTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding rather than a raw view, so the title bar's own children are reached
   * through it. It is built inside bind from the included view.
   */
  @NonNull
  public final LayoutWordTitleBarBinding titleInclude;

  @NonNull
  public final FrameLayout vocabularyPaintFl;

  private ActivityWordStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomCl, @NonNull TextView nextTv, @NonNull TextView preTv,
      @NonNull RecyclerView recyclerView, @NonNull LayoutWordTitleBarBinding titleInclude,
      @NonNull FrameLayout vocabularyPaintFl) {
    this.rootView = rootView;
    this.bottomCl = bottomCl;
    this.nextTv = nextTv;
    this.preTv = preTv;
    this.recyclerView = recyclerView;
    this.titleInclude = titleInclude;
    this.vocabularyPaintFl = vocabularyPaintFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters for the root,
   * then adds the root by hand when asked. Passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityWordStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordStudyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomCl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.pre_tv;
      TextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_include;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // If a view inside the included title bar is missing, this nested bind throws its own
      // exception before vocabularyPaintFl is checked.
      LayoutWordTitleBarBinding binding_titleInclude = LayoutWordTitleBarBinding.bind(titleInclude);

      id = R.id.vocabularyPaintFl;
      FrameLayout vocabularyPaintFl = ViewBindings.findChildViewById(rootView, id);
      if (vocabularyPaintFl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. A root of another type given to
      // bind ends in a ClassCastException here instead of the missing-view exception.
      return new ActivityWordStudyBinding((ConstraintLayout) rootView, bottomCl, nextTv, preTv,
          recyclerView, binding_titleInclude, vocabularyPaintFl);
    }
    // For example, if only pre_tv is absent, id still holds R.id.pre_tv here and the message ends
    // in a name of the form package:id/pre_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

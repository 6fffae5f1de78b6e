/*
 * Binds the course header layout, a ConstraintLayout holding two RecyclerViews and two TextViews,
 * to typed public fields so callers need no repeated id lookups. Either inflate overload builds
 * the view tree from R.layout.layout_course_header and passes its root to bind. bind can also be
 * called directly on a view inflated elsewhere. It resolves all four children and builds an
 * immutable holder, or fails with a NullPointerException naming the first id it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvColumn;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvStudyGuide;

  @NonNull
  public final TextView tvTitle;

  private LayoutCourseHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvColumn, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvStudyGuide, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvColumn = rvColumn;
    this.rvRecommend = rvRecommend;
    this.tvStudyGuide = tvStudyGuide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no LayoutParams from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done by hand, so root is the layout's own root
    // rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseHeaderBinding bind(@NonNull View rootView) {
    // Remember which id is missing so the exception can name it.
    int id;
    missingId: {
      // Lookups run in field order, so when rvColumn and tvTitle are both absent the message names
      // rvColumn and tvTitle is never searched.
      id = R.id.rvColumn;
      RecyclerView rvColumn = ViewBindings.findChildViewById(rootView, id);
      if (rvColumn == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tvStudyGuide;
      TextView tvStudyGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyGuide == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type passed to
      // bind throws ClassCastException here.
      return new LayoutCourseHeaderBinding((ConstraintLayout) rootView, rvColumn, rvRecommend,
          tvStudyGuide, tvTitle);
    }
    // This point is reached only through a break, so id holds the lookup that returned null;
    // getResourceName turns that int into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

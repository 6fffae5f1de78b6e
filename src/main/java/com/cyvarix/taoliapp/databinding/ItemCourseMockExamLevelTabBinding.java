/*
 * Gives typed access to the item_course_mock_exam_level_tab layout, a FrameLayout root holding an
 * inner FrameLayout and a name text. Instances come from inflate, which calls bind, or from bind
 * on an existing root; bind throws NullPointerException naming the first ID it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemCourseMockExamLevelTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTabLevel;

  @NonNull
  public final TextView tvName;

  private ItemCourseMockExamLevelTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTabLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flTabLevel = flTabLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseMockExamLevelTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseMockExamLevelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters to the inflated root; the root is not attached at this
    // step.
    View root = inflater.inflate(R.layout.item_course_mock_exam_level_tab, parent, false);
    // Attaching calls parent.addView, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseMockExamLevelTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_tab_level;
      FrameLayout flTabLevel = ViewBindings.findChildViewById(rootView, id);
      if (flTabLevel == null) {
        break missingId;
      }

      // If fl_tab_level was found but tv_name is missing, id ends as R.id.tv_name and the
      // exception message names that view.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new ItemCourseMockExamLevelTabBinding((FrameLayout) rootView, flTabLevel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

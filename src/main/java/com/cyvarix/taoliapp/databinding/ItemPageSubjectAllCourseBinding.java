/*
 * Binds the item_page_subject_all_course page layout: a ConstraintLayout root holding a
 * RecyclerView and an included empty-state layout. The included layout is exposed as its own
 * binding, StatefulLayoutEmptyTopBinding, not as a raw view. inflate builds the tree and calls
 * bind. bind resolves layoutEmpty, wraps it, then resolves rv_all_course, and throws on the first
 * id it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.databinding.StatefulLayoutEmptyTopBinding;

public final class ItemPageSubjectAllCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatefulLayoutEmptyTopBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvAllCourse;

  private ItemPageSubjectAllCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatefulLayoutEmptyTopBinding layoutEmpty, @NonNull RecyclerView rvAllCourse) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvAllCourse = rvAllCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageSubjectAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageSubjectAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Adding to it happens next, and only
    // when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_page_subject_all_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageSubjectAllCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      // Found as a plain View because it is the root of an included layout. Only the nested
      // binding below knows its inner structure.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before rv_all_course is checked. So the included layout is processed
      // even if the RecyclerView then turns out to be missing.
      StatefulLayoutEmptyTopBinding binding_layoutEmpty = StatefulLayoutEmptyTopBinding.bind(layoutEmpty);

      id = R.id.rv_all_course;
      RecyclerView rvAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvAllCourse == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. The layout's root must be of that
      // type, or a ClassCastException is thrown.
      return new ItemPageSubjectAllCourseBinding((ConstraintLayout) rootView, binding_layoutEmpty,
          rvAllCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

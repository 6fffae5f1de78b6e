/*
 * Gives typed access to the fragment_lesson_list layout: an empty-state FrameLayout, a
 * MaterialToolbar and a RecyclerView, all held under a ConstraintLayout root. Callers either
 * inflate, which builds the tree and then binds it, or call bind on a view tree they already have.
 * Binding succeeds only if all three children are found, so every public field is non-null
 * afterward.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.R.id;

public final class FragmentLessonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLessonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout emptyStateFl, @NonNull MaterialToolbar materialToolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyStateFl = emptyStateFl;
    this.materialToolbar = materialToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for the parent without attaching it.
    // The attach, if asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_lesson_list, parent, false);
    // This branch needs a non-null parent, since the one-argument overload passes null together
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order is emptyStateFl, then materialToolbar, then recyclerView. For example, if only the
    // toolbar is absent, id holds R.id.materialToolbar when the block is left.
    missingId: {
      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast ties this binding to layouts whose root is a ConstraintLayout.
      return new FragmentLessonListBinding((ConstraintLayout) rootView, emptyStateFl,
          materialToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not a custom type, so callers that catch it
    // must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

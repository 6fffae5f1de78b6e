/*
 * Binds fragment_course_mock_exam, a FrameLayout root holding a FrameLayout and a RecyclerView.
 * inflate produces the view tree and hands it to bind. bind requires both children by id and
 * either returns a fully populated binding or throws a NullPointerException naming the missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/** {@link ViewBinding} for {@code fragment_course_mock_exam.xml}。 */
public final class FragmentCourseMockExamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout distinct from the root FrameLayout; bind finds it by fl_mock_exam below
   * rootView, not by casting the root.
   */
  @NonNull
  public final FrameLayout flMockExam;

  @NonNull
  public final RecyclerView rvMockExam;

  private FragmentCourseMockExamBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMockExam, @NonNull RecyclerView rvMockExam) {
    this.rootView = rootView;
    this.flMockExam = flMockExam;
    this.rvMockExam = rvMockExam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_mock_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseMockExamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // fl_mock_exam is checked before rv_mock_exam, so if both are absent the message names only
    // fl_mock_exam.
    missingId: {
      id = R.id.fl_mock_exam;
      FrameLayout flMockExam = ViewBindings.findChildViewById(rootView, id);
      if (flMockExam == null) {
        break missingId;
      }

      id = R.id.rv_mock_exam;
      RecyclerView rvMockExam = ViewBindings.findChildViewById(rootView, id);
      if (rvMockExam == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what makes the @NonNull field
      // annotations hold.
      return new FragmentCourseMockExamBinding((FrameLayout) rootView, flMockExam, rvMockExam);
    }
    // id here is whichever lookup failed, since the block exits right after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

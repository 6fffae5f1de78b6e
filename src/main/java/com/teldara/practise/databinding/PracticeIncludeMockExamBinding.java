/*
 * Binds the practice_include_mock_exam layout, whose LinearLayout root also serves as llMockExam.
 * inflate builds the tree, and bind resolves the RecyclerView and the tips text before calling the
 * private constructor. If either view is absent, bind throws and no binding is created.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeIncludeMockExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, taken by a cast in bind, so llMockExam and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llMockExam;

  @NonNull
  public final RecyclerView rvMockExam;

  @NonNull
  public final TextView tvMockExamTips;

  private PracticeIncludeMockExamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMockExam, @NonNull RecyclerView rvMockExam,
      @NonNull TextView tvMockExamTips) {
    this.rootView = rootView;
    this.llMockExam = llMockExam;
    this.rvMockExam = rvMockExam;
    this.tvMockExamTips = tvMockExamTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeIncludeMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeIncludeMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, comes back. Attaching is
    // then done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.practice_include_mock_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeIncludeMockExamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs first, so a root of another type fails with ClassCastException before either
      // child is looked up.
      LinearLayout llMockExam = (LinearLayout) rootView;

      // Setting id before the lookup lets the throw below name this view if it is missing. For
      // example, an absent rv_mock_exam ends the block with id equal to R.id.rv_mock_exam.
      id = R.id.rv_mock_exam;
      RecyclerView rvMockExam = ViewBindings.findChildViewById(rootView, id);
      if (rvMockExam == null) {
        break missingId;
      }

      id = R.id.tv_mock_exam_tips;
      TextView tvMockExamTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMockExamTips == null) {
        break missingId;
      }

      return new PracticeIncludeMockExamBinding((LinearLayout) rootView, llMockExam, rvMockExam,
          tvMockExamTips);
    }
    // Runs only after a break; the resource name makes the message say which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

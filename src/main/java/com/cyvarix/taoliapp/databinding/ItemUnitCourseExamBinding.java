/*
 * Binds the item_unit_course_exam layout. inflate builds the tree and passes its root to bind,
 * which finds eight descendant views by ID and stores them with the root in final fields. Uses the
 * same pattern as the course item binding: every lookup must succeed, or bind throws with the
 * missing view's resource name.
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

public final class ItemUnitCourseExamBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as chileLayoutRootLl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * Filled by casting the root, not by an ID search.
   */
  @NonNull
  public final ConstraintLayout chileLayoutRootLl;

  @NonNull
  public final ConstraintLayout itemChildContentCl;

  @NonNull
  public final ConstraintLayout mockExamCl;

  @NonNull
  public final TextView mockExamTv;

  @NonNull
  public final ImageView mockIconIv;

  @NonNull
  public final ImageView mockLockedIv;

  @NonNull
  public final TextView mockUnlockTimesTv;

  @NonNull
  public final TextView mockUnlockTv;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private ItemUnitCourseExamBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ConstraintLayout chileLayoutRootLl, @NonNull ConstraintLayout itemChildContentCl,
      @NonNull ConstraintLayout mockExamCl, @NonNull TextView mockExamTv,
      @NonNull ImageView mockIconIv, @NonNull ImageView mockLockedIv,
      @NonNull TextView mockUnlockTimesTv, @NonNull TextView mockUnlockTv) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.chileLayoutRootLl = chileLayoutRootLl;
    this.itemChildContentCl = itemChildContentCl;
    this.mockExamCl = mockExamCl;
    this.mockExamTv = mockExamTv;
    this.mockIconIv = mockIconIv;
    this.mockLockedIv = mockLockedIv;
    this.mockUnlockTimesTv = mockUnlockTimesTv;
    this.mockUnlockTv = mockUnlockTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitCourseExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitCourseExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_unit_course_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitCourseExamBinding bind(@NonNull View rootView) {
    // Updated before each search, so it names the failed view after a break.
    int id;
    // Any null lookup breaks out of this block to the throw. Falling through to the return means
    // all eight views were found.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, so the root is cast instead. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout chileLayoutRootLl = (ConstraintLayout) rootView;

      id = R.id.itemChildContentCl;
      ConstraintLayout itemChildContentCl = ViewBindings.findChildViewById(rootView, id);
      if (itemChildContentCl == null) {
        break missingId;
      }

      id = R.id.mock_exam_cl;
      ConstraintLayout mockExamCl = ViewBindings.findChildViewById(rootView, id);
      if (mockExamCl == null) {
        break missingId;
      }

      id = R.id.mock_exam_tv;
      TextView mockExamTv = ViewBindings.findChildViewById(rootView, id);
      if (mockExamTv == null) {
        break missingId;
      }

      id = R.id.mock_icon_iv;
      ImageView mockIconIv = ViewBindings.findChildViewById(rootView, id);
      if (mockIconIv == null) {
        break missingId;
      }

      id = R.id.mock_locked_iv;
      ImageView mockLockedIv = ViewBindings.findChildViewById(rootView, id);
      if (mockLockedIv == null) {
        break missingId;
      }

      id = R.id.mock_unlock_times_tv;
      TextView mockUnlockTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (mockUnlockTimesTv == null) {
        break missingId;
      }

      id = R.id.mock_unlock_tv;
      TextView mockUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (mockUnlockTv == null) {
        break missingId;
      }

      return new ItemUnitCourseExamBinding((ConstraintLayout) rootView, bottomView,
          chileLayoutRootLl, itemChildContentCl, mockExamCl, mockExamTv, mockIconIv, mockLockedIv,
          mockUnlockTimesTv, mockUnlockTv);
    }
    // Example: with mock_icon_iv absent, bottomView, itemChildContentCl, mock_exam_cl and
    // mock_exam_tv are found first, and the message ends in package:id/mock_icon_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_unit_course_detail layout, a FrameLayout root whose required children are two
 * images, two text views, a constraint layout and a recycler view. inflate builds the tree and
 * hands it to bind. bind looks up each required view by id in a fixed order, then either returns a
 * binding holding all of them or throws an exception naming the first id it could not find. The
 * root FrameLayout also serves as contentFl.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityUnitCourseDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final RecyclerView courseDetailRecyclerview;

  @NonNull
  public final ImageView courseDetailTopIv;

  @NonNull
  public final TextView lessonNameTv;

  @NonNull
  public final TextView unitCourseTv;

  private ActivityUnitCourseDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout contentFl,
      @NonNull RecyclerView courseDetailRecyclerview, @NonNull ImageView courseDetailTopIv,
      @NonNull TextView lessonNameTv, @NonNull TextView unitCourseTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.constraintLayout = constraintLayout;
    this.contentFl = contentFl;
    this.courseDetailRecyclerview = courseDetailRecyclerview;
    this.courseDetailTopIv = courseDetailTopIv;
    this.lessonNameTv = lessonNameTv;
    this.unitCourseTv = unitCourseTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so only the attachToParent flag decides whether the view joins
    // the parent, while a non-null parent still supplies layout parameters. A true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_unit_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, so reaching
    // the return means every required view was found.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // contentFl is not searched for by id: it is the root FrameLayout itself, so a root of any
      // other type throws ClassCastException here.
      FrameLayout contentFl = (FrameLayout) rootView;

      id = R.id.course_detail_recyclerview;
      RecyclerView courseDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailRecyclerview == null) {
        break missingId;
      }

      id = R.id.course_detail_top_iv;
      ImageView courseDetailTopIv = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTopIv == null) {
        break missingId;
      }

      id = R.id.lesson_name_tv;
      TextView lessonNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lessonNameTv == null) {
        break missingId;
      }

      id = R.id.unit_course_tv;
      TextView unitCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (unitCourseTv == null) {
        break missingId;
      }

      return new ActivityUnitCourseDetailBinding((FrameLayout) rootView, backIv, constraintLayout,
          contentFl, courseDetailRecyclerview, courseDetailTopIv, lessonNameTv, unitCourseTv);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing
    // lesson_name_tv gives a message ending in id/lesson_name_tv. If back_iv and unit_course_tv
    // were both absent, only back_iv is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_main_item_header layout, exposing its ConstraintLayout root, two RecyclerViews
 * and two TextViews as final typed fields. inflate creates the tree and passes it to bind, which
 * can also wrap a view inflated elsewhere. bind looks up the four children by id in a fixed order
 * and throws on the first absent one. Because of this, any binding it returns holds only non-null
 * views.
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

public final class CourseMainItemHeaderBinding implements ViewBinding {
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

  /**
   * Private constructor; bind is the only path in and has checked every view for null before
   * calling it.
   */
  private CourseMainItemHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static CourseMainItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMainItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView call does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.course_main_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMainItemHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break reports the first failure; e.g. if rvColumn and
    // rvRecommend are found but tvStudyGuide is not, id is R.id.tvStudyGuide and tvTitle is not
    // searched.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CourseMainItemHeaderBinding((ConstraintLayout) rootView, rvColumn, rvRecommend,
          tvStudyGuide, tvTitle);
    }
    // Turns the failing id into its resource name so the exception message identifies the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

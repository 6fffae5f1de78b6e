/*
 * Binds the exercise report item layout, whose root is a FrameLayout holding a TextView found by
 * the id `question_number_tv`. The `chileLayoutRootLl` field is the root itself, so it and
 * `getRoot()` return the same object. Only the text view needs a lookup, and if it is absent
 * `bind` throws a NullPointerException naming that id.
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

public final class ItemExerciseReportLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chileLayoutRootLl;

  @NonNull
  public final TextView questionNumberTv;

  private ItemExerciseReportLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chileLayoutRootLl, @NonNull TextView questionNumberTv) {
    this.rootView = rootView;
    this.chileLayoutRootLl = chileLayoutRootLl;
    this.questionNumberTv = questionNumberTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the FrameLayout root; it is added to the parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exercise_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseReportLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // No lookup here: the root itself becomes `chileLayoutRootLl`. A root that is not a
      // FrameLayout therefore throws ClassCastException at this line, before any id is checked.
      FrameLayout chileLayoutRootLl = (FrameLayout) rootView;

      // The only id looked up; if it is absent, the message names `question_number_tv`.
      id = R.id.question_number_tv;
      TextView questionNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTv == null) {
        break missingId;
      }

      // The same root view is passed twice, once as the binding's root and once as
      // `chileLayoutRootLl`.
      return new ItemExerciseReportLayoutBinding((FrameLayout) rootView, chileLayoutRootLl,
          questionNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

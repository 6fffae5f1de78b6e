/*
 * Holds references to the six text views of a wrong-question record item inside a LinearLayout
 * root. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which resolves every child by ID before building
 * the immutable holder, so no field is ever left null.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemWrongQuestionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLesson;

  @NonNull
  public final TextView tvQuestionName;

  @NonNull
  public final TextView tvResolved;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWrongTip;

  private ItemWrongQuestionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLesson, @NonNull TextView tvQuestionName, @NonNull TextView tvResolved,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvWrongTip) {
    this.rootView = rootView;
    this.tvLesson = tvLesson;
    this.tvQuestionName = tvQuestionName;
    this.tvResolved = tvResolved;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvWrongTip = tvWrongTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it. Passing
    // false keeps the inflater from attaching the view; addView below does that when requested.
    View root = inflater.inflate(R.layout.item_wrong_question_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionRecordBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that, after a break, it still names the lookup that
    // failed. For example, if the first three text views exist but tv_time does not, id holds
    // tv_time.
    int id;
    missingId: {
      id = R.id.tv_lesson;
      TextView tvLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvLesson == null) {
        break missingId;
      }

      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      id = R.id.tv_resolved;
      TextView tvResolved = ViewBindings.findChildViewById(rootView, id);
      if (tvResolved == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_wrong_tip;
      TextView tvWrongTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTip == null) {
        break missingId;
      }

      return new ItemWrongQuestionRecordBinding((LinearLayout) rootView, tvLesson, tvQuestionName,
          tvResolved, tvTime, tvUnit, tvWrongTip);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // exception is thrown instead of returning a partly bound holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

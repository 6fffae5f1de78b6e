/*
 * Binds the practice_item_real_question_wrong_record_child layout: a LinearLayout root holding a
 * RoundFrameLayout and five TextViews, located by snake_case ids and exposed as camelCase fields.
 * inflate builds the tree and hands it to bind. bind checks the six ids in field order and returns
 * a binding only when all are found; otherwise it throws an exception naming the first missing
 * one.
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

import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;
import com.teldara.practise.R;

public final class PracticeItemRealQuestionWrongRecordChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.question_name_rl. The field name does not match the layout id, so search
   * the layout for the snake_case form when tracing it.
   */
  @NonNull
  public final RoundFrameLayout questionNameRl;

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

  private PracticeItemRealQuestionWrongRecordChildBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout questionNameRl, @NonNull TextView tvQuestionName,
      @NonNull TextView tvResolved, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvWrongTip) {
    this.rootView = rootView;
    this.questionNameRl = questionNameRl;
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
  public static PracticeItemRealQuestionWrongRecordChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached, with no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemRealQuestionWrongRecordChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attachment is done by addView afterwards,
    // so the method still binds the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.practice_item_real_question_wrong_record_child, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemRealQuestionWrongRecordChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for error reporting. With tv_time and tv_unit both absent, the break
    // happens at tv_time and the message names tv_time.
    missingId: {
      id = R.id.question_name_rl;
      RoundFrameLayout questionNameRl = ViewBindings.findChildViewById(rootView, id);
      if (questionNameRl == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new PracticeItemRealQuestionWrongRecordChildBinding((LinearLayout) rootView,
          questionNameRl, tvQuestionName, tvResolved, tvTime, tvUnit, tvWrongTip);
    }
    // The id held at the break is turned into its resource name, for example one ending in
    // id/tv_time, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small item layout with a LinearLayout root and three text views, exposed as final
 * fields. bind finds each child in order and throws, naming the first missing id. Both inflate
 * overloads inflate the layout detached and then delegate to bind.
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

public final class PracticeItemRealQuestionFavoriteChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWrongTip;

  private PracticeItemRealQuestionFavoriteChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvWrongTip) {
    this.rootView = rootView;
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
  public static PracticeItemRealQuestionFavoriteChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemRealQuestionFavoriteChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is attached below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.practice_item_real_question_favorite_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemRealQuestionFavoriteChildBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    // The ids here are snake case (tv_time, tv_unit, tv_wrong_tip) while the fields are camel
    // case. The first lookup that returns null breaks to the throw below.
    missingId: {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after the three
      // lookups succeed.
      return new PracticeItemRealQuestionFavoriteChildBinding((LinearLayout) rootView, tvTime,
          tvUnit, tvWrongTip);
    }
    // id holds the constant that failed, so a missing tv_unit yields a message ending in
    // id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

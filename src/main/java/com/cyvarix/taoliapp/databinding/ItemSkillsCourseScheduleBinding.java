/*
 * Binds the item_skills_course_schedule layout: a FrameLayout root with a LinearLayout,
 * ll_free_trial, and four TextViews. bind resolves the five children one at a time, stopping at
 * the first ID that is absent. It either builds a binding holding all five plus the root or throws
 * a NullPointerException carrying that ID's resource name. Both inflate overloads only create the
 * view tree and defer to bind, so all lookup rules live in one place.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemSkillsCourseScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFreeTrial;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  private ItemSkillsCourseScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llFreeTrial, @NonNull TextView tvLearned, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llFreeTrial = llFreeTrial;
    this.tvLearned = tvLearned;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillsCourseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillsCourseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the following addView rather than by the inflater. Passing true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_skills_course_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillsCourseScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching. A failure anywhere leaves id pointing at that child,
      // so if tv_num alone is missing, the message names tv_num even though three earlier lookups
      // succeeded.
      id = R.id.ll_free_trial;
      LinearLayout llFreeTrial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      TextView tvLearned = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only once all five lookups returned non-null. The FrameLayout cast throws
      // ClassCastException if the layout's root is some other type.
      return new ItemSkillsCourseScheduleBinding((FrameLayout) rootView, llFreeTrial, tvLearned,
          tvName, tvNum, tvTime);
    }
    // Shared failure path for every break above. The numeric id becomes its resource name so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

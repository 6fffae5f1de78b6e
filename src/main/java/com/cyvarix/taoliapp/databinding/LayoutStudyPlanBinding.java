/*
 * Binds the layout_study_plan layout, a LinearLayout root with a duration grid selector, a close
 * icon, a target-level selector and a send text, to typed fields. inflate builds the view tree and
 * passes it to bind. bind looks up the four children in order and constructs the binding only if
 * each is found. Otherwise it throws with the resource name of the first missing one.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.study.collect.GridSelectorView;
import com.cyvarix.taoliapp.study.collect.TargetLevelSelectorView;

public final class LayoutStudyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridSelectorView durationOption;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TargetLevelSelectorView targetLevelSelector;

  @NonNull
  public final TextView tvPlanSend;

  private LayoutStudyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull GridSelectorView durationOption, @NonNull ImageView ivClose,
      @NonNull TargetLevelSelectorView targetLevelSelector, @NonNull TextView tvPlanSend) {
    this.rootView = rootView;
    this.durationOption = durationOption;
    this.ivClose = ivClose;
    this.targetLevelSelector = targetLevelSelector;
    this.tvPlanSend = tvPlanSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, so attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.layout_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup lets the shared error path report the exact missing view.
    missingId: {
      id = R.id.duration_option;
      // durationOption must be the custom GridSelectorView; a different view class at this id
      // fails the typed assignment rather than returning null.
      GridSelectorView durationOption = ViewBindings.findChildViewById(rootView, id);
      if (durationOption == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.target_level_selector;
      // Likewise requires the custom TargetLevelSelectorView at target_level_selector.
      TargetLevelSelectorView targetLevelSelector = ViewBindings.findChildViewById(rootView, id);
      if (targetLevelSelector == null) {
        break missingId;
      }

      id = R.id.tv_plan_send;
      TextView tvPlanSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSend == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout.
      return new LayoutStudyPlanBinding((LinearLayout) rootView, durationOption, ivClose,
          targetLevelSelector, tvPlanSend);
    }
    // Example: with duration_option and iv_close present but target_level_selector absent, the
    // exception names R.id.target_level_selector and tv_plan_send is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds settings_remind_item, a ConstraintLayout-rooted layout, to an ImageView, a TextView and a
 * plain View. inflate builds the tree and calls bind. bind checks iv_selected, tv_time and
 * view_line_time in that order and constructs the instance only when all three exist. Otherwise it
 * throws with the first missing id.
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

public final class SettingsRemindItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvTime;

  /**
   * Has the same field name as one in SettingsRemindActivityV1Binding, but here it is looked up by
   * R.id.view_line_time, a different id from R.id.viewLineTime.
   */
  @NonNull
  public final View viewLineTime;

  private SettingsRemindItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvTime, @NonNull View viewLineTime) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvTime = tvTime;
    this.viewLineTime = viewLineTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root LayoutParams from that parent but
   * leaves adding it to the caller. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static SettingsRemindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_remind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRemindItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing child.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line_time;
      View viewLineTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SettingsRemindItemBinding((ConstraintLayout) rootView, ivSelected, tvTime,
          viewLineTime);
    }
    // Example: if tv_time is absent, id was set to R.id.tv_time before the break, so its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_skills_course_hsk_level_settings layout, a LinearLayout root with
 * one TextView, tv_name. inflate creates the tree and delegates to bind, which finds tv_name by ID
 * and wraps it with the root, or throws naming the ID it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemSkillsCourseHskLevelSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemSkillsCourseHskLevelSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillsCourseHskLevelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillsCourseHskLevelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent is honoured by the
    // explicit addView, so a null parent must come with false.
    View root = inflater.inflate(R.layout.item_skills_course_hsk_level_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillsCourseHskLevelSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A missing tv_name breaks out of this block to the error path below, with id already holding
    // R.id.tv_name for the message.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Here the root must be a LinearLayout, unlike the FrameLayout roots of the sibling item
      // bindings. A mismatch throws ClassCastException.
      return new ItemSkillsCourseHskLevelSettingsBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_skills_course_hsk_level_settings layout, a FrameLayout root holding a
 * FrameLayout flCancel and a RecyclerView rvHskLevels. inflate creates the views and delegates to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when both are
 * found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/** {@link ViewBinding} for {@code dialog_skills_course_hsk_level_settings.xml}。 */
public final class DialogSkillsCourseHskLevelSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCancel;

  /**
   * Non-null after construction, since bind does not call the constructor while any lookup
   * returned null.
   */
  @NonNull
  public final RecyclerView rvHskLevels;

  private DialogSkillsCourseHskLevelSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCancel, @NonNull RecyclerView rvHskLevels) {
    this.rootView = rootView;
    this.flCancel = flCancel;
    this.rvHskLevels = rvHskLevels;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkillsCourseHskLevelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkillsCourseHskLevelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_skills_course_hsk_level_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkillsCourseHskLevelSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path with id still set to the failed lookup; for example, if fl_cancel is found but
    // rv_hsk_levels is not, id holds rv_hsk_levels.
    missingId: {
      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.rv_hsk_levels;
      RecyclerView rvHskLevels = ViewBindings.findChildViewById(rootView, id);
      if (rvHskLevels == null) {
        break missingId;
      }

      return new DialogSkillsCourseHskLevelSettingsBinding((FrameLayout) rootView, flCancel,
          rvHskLevels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_debug_settings, whose LinearLayout root holds an included top toolbar and a
 * TextView. bind looks up each required view in a fixed order, wraps the toolbar's view in its own
 * IncludeTopToolbarBinding, and throws, naming the first id it cannot find. Both inflate overloads
 * end in bind.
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
import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding;

public final class ActivityDebugSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTopToolbarBinding includeDebugTopToolbar;

  @NonNull
  public final TextView tvPractice;

  private ActivityDebugSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTopToolbarBinding includeDebugTopToolbar, @NonNull TextView tvPractice) {
    this.rootView = rootView;
    this.includeDebugTopToolbar = includeDebugTopToolbar;
    this.tvPractice = tvPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the single error path after it, and id
    // still holds the id that failed. For example, if the toolbar is found but tv_practice is not,
    // the message names tv_practice.
    missingId: {
      id = R.id.include_debug_top_toolbar;
      View includeDebugTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeDebugTopToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound through its own binding class, which checks the views inside
      // it. Because this runs before tv_practice is looked up, a fault inside the toolbar shows up
      // first.
      IncludeTopToolbarBinding binding_includeDebugTopToolbar = IncludeTopToolbarBinding.bind(includeDebugTopToolbar);

      id = R.id.tv_practice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityDebugSettingsBinding((LinearLayout) rootView, binding_includeDebugTopToolbar,
          tvPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

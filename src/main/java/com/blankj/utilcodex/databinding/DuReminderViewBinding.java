/*
 * Binds du_reminder_view, a LinearLayout whose single looked-up child is a switch, exposed as
 * reminderNoMoreSwitch. Both inflate overloads inflate the layout and pass the root to bind, which
 * confirms the switch exists before building the holder. getRoot returns the LinearLayout.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;

public final class DuReminderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch reminderNoMoreSwitch;

  private DuReminderViewBinding(@NonNull LinearLayout rootView,
      @NonNull Switch reminderNoMoreSwitch) {
    this.rootView = rootView;
    this.reminderNoMoreSwitch = reminderNoMoreSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuReminderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuReminderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.du_reminder_view, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuReminderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its id can be reported.
    int id;
    // With one child to check, id can only be R.id.reminderNoMoreSwitch when the block exits, so
    // the error always names the switch.
    missingId: {
      id = R.id.reminderNoMoreSwitch;
      Switch reminderNoMoreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reminderNoMoreSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DuReminderViewBinding((LinearLayout) rootView, reminderNoMoreSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

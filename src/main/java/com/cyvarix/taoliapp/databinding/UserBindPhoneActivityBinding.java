/*
 * Inflates the phone-binding screen layout and binds its single FrameLayout container under the
 * ConstraintLayout root. inflate calls bind, which returns the binding when that container is
 * found and otherwise throws, naming its id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class UserBindPhoneActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bindPhoneContainer;

  private UserBindPhoneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bindPhoneContainer) {
    this.rootView = rootView;
    this.bindPhoneContainer = bindPhoneContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind expects, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.user_bind_phone_activity, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBindPhoneActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bindPhoneContainer;
      FrameLayout bindPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new UserBindPhoneActivityBinding((ConstraintLayout) rootView, bindPhoneContainer);
    }
    // bindPhoneContainer is the only lookup, so a failure here always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

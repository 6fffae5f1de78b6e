/*
 * Binding for the common_activity_title_stub_no_scroll layout, whose single bound view is the root
 * FrameLayout itself. bind performs no child lookups: it only rejects a null root and casts it. So
 * commonTitleContentView and the root are the same object.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcodex.R;

@SuppressWarnings("ALL")
public final class CommonActivityTitleStubNoScrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commonTitleContentView;

  private CommonActivityTitleStubNoScrollBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commonTitleContentView) {
    this.rootView = rootView;
    this.commonTitleContentView = commonTitleContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityTitleStubNoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityTitleStubNoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_activity_title_stub_no_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityTitleStubNoScrollBinding bind(@NonNull View rootView) {
    // No id lookup can fail here, so the only check is on the argument itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout, for instance when
    // binding a view from another layout.
    FrameLayout commonTitleContentView = (FrameLayout) rootView;

    return new CommonActivityTitleStubNoScrollBinding((FrameLayout) rootView,
        commonTitleContentView);
  }
}

/*
 * Binds the du_debug_device_info layout, which consists of a single RecyclerView serving as its
 * own root. Both inflate overloads end in bind. bind casts the root and stores it twice, so
 * deviceInfoRv and getRoot return one object.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcodex.R;

public final class DuDebugDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView deviceInfoRv;

  private DuDebugDeviceInfoBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView deviceInfoRv) {
    this.rootView = rootView;
    this.deviceInfoRv = deviceInfoRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DuDebugDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuDebugDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. A non-null parent is needed only when attachToParent is
    // true, for addView below.
    View root = inflater.inflate(R.layout.du_debug_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuDebugDeviceInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search here because the root itself is the list. A view of another type
    // throws ClassCastException.
    RecyclerView deviceInfoRv = (RecyclerView) rootView;

    return new DuDebugDeviceInfoBinding((RecyclerView) rootView, deviceInfoRv);
  }
}

/*
 * Wraps the home_main_entrance_item_mock layout, whose root is a ScrollView and which exposes no
 * child views, so binding needs no id lookups and consists of a single null check and a cast.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemMockBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private HomeMainEntranceItemMockBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainEntranceItemMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params here. Attaching is done
    // separately by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_main_entrance_item_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainEntranceItemMockBinding bind(@NonNull View rootView) {
    // This null check stands in for the child lookups the other bindings perform. A non-null root
    // that is not a ScrollView passes the check and then fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeMainEntranceItemMockBinding((ScrollView) rootView);
  }
}

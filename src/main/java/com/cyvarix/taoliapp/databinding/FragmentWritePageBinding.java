/*
 * Binds the fragment_write_page layout, whose root is itself a ViewPager2. bind does no child
 * lookups: the root fills both the root field and viewPage2, so getRoot and viewPage2 return the
 * same object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

public final class FragmentWritePageBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPage2;

  private FragmentWritePageBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWritePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWritePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_write_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWritePageBinding bind(@NonNull View rootView) {
    // Without child lookups this is the only check, so a null root fails here with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewPage2 is the root cast, not a child, so the layout root must be a ViewPager2 or this
    // throws ClassCastException.
    ViewPager2 viewPage2 = (ViewPager2) rootView;

    return new FragmentWritePageBinding((ViewPager2) rootView, viewPage2);
  }
}

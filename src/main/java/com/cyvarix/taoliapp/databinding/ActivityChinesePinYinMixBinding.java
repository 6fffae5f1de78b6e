/*
 * Wraps the activity_chinese_pin_yin_mix layout, whose root is itself a FragmentContainerView. The
 * inflate overloads inflate that layout and call bind, which does no child lookup and exposes the
 * root as chinesePinYinMixFcv.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class ActivityChinesePinYinMixBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final FragmentContainerView chinesePinYinMixFcv;

  private ActivityChinesePinYinMixBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView chinesePinYinMixFcv) {
    this.rootView = rootView;
    this.chinesePinYinMixFcv = chinesePinYinMixFcv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChinesePinYinMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChinesePinYinMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chinese_pin_yin_mix, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChinesePinYinMixBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this check gives a null argument a
    // clear message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Unchecked cast: a root of any other type throws ClassCastException.
    FragmentContainerView chinesePinYinMixFcv = (FragmentContainerView) rootView;

    return new ActivityChinesePinYinMixBinding((FragmentContainerView) rootView,
        chinesePinYinMixFcv);
  }
}

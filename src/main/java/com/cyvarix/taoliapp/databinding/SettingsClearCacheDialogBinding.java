/*
 * Binds the settings_clear_cache_dialog layout, whose root is a LinearLayout, to its three Button
 * children. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * btn_clear_banner, btn_clear_clock_in and btn_clear_wordbook in that order and builds an instance
 * only if all three exist. The first absent one ends the binding with an exception that names it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class SettingsClearCacheDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearBanner;

  @NonNull
  public final Button btnClearClockIn;

  @NonNull
  public final Button btnClearWordbook;

  /**
   * Reached only from bind, after all three buttons were found.
   */
  private SettingsClearCacheDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearBanner, @NonNull Button btnClearClockIn,
      @NonNull Button btnClearWordbook) {
    this.rootView = rootView;
    this.btnClearBanner = btnClearBanner;
    this.btnClearClockIn = btnClearClockIn;
    this.btnClearWordbook = btnClearWordbook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsClearCacheDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsClearCacheDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and parent only gives the root its LayoutParams. If
    // attachToParent is true while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.settings_clear_cache_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsClearCacheDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the missing button.
    missingId: {
      id = R.id.btn_clear_banner;
      Button btnClearBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnClearBanner == null) {
        break missingId;
      }

      id = R.id.btn_clear_clock_in;
      Button btnClearClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnClearClockIn == null) {
        break missingId;
      }

      id = R.id.btn_clear_wordbook;
      Button btnClearWordbook = ViewBindings.findChildViewById(rootView, id);
      if (btnClearWordbook == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new SettingsClearCacheDialogBinding((LinearLayout) rootView, btnClearBanner,
          btnClearClockIn, btnClearWordbook);
    }
    // Example: if only btn_clear_wordbook is absent, id ends as R.id.btn_clear_wordbook, and its
    // full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

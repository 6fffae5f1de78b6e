/*
 * Binds the dialog_practice_settings layout, a FrameLayout root with two ImageViews and two
 * LinearLayouts, to typed public fields. inflate creates the view tree and passes its root to
 * bind. bind resolves the four children in a fixed order and builds the binding only when every
 * one is found; otherwise it reports the first missing id through a NullPointerException.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class DialogPracticeSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSettingSwitch;

  @NonNull
  public final LinearLayout llReportErrors;

  @NonNull
  public final LinearLayout llViewAnswers;

  /**
   * Private, so instances come only from bind, which ensures each argument is non-null.
   */
  private DialogPracticeSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSettingSwitch, @NonNull LinearLayout llReportErrors,
      @NonNull LinearLayout llViewAnswers) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSettingSwitch = ivSettingSwitch;
    this.llReportErrors = llReportErrors;
    this.llViewAnswers = llViewAnswers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPracticeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPracticeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater: the parent, if any, only yields layout params. The
    // addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_practice_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPracticeSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw below; id keeps the id of
    // the failed lookup.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_setting_switch;
      ImageView ivSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingSwitch == null) {
        break missingId;
      }

      id = R.id.ll_report_errors;
      LinearLayout llReportErrors = ViewBindings.findChildViewById(rootView, id);
      if (llReportErrors == null) {
        break missingId;
      }

      id = R.id.ll_view_answers;
      LinearLayout llViewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llViewAnswers == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout, or the cast throws ClassCastException.
      return new DialogPracticeSettingsBinding((FrameLayout) rootView, ivClose, ivSettingSwitch,
          llReportErrors, llViewAnswers);
    }
    // If iv_close and iv_setting_switch resolve but ll_report_errors does not, ll_view_answers is
    // never looked up and the message names ll_report_errors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

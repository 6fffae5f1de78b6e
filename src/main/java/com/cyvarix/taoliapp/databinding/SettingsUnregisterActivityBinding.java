/*
 * Binds the settings_unregister_activity layout, exposing its eleven named children as final
 * public fields. The inflate overloads delegate to bind, which looks up each child in declaration
 * order and throws on the first one that is absent. A constructed instance therefore holds a
 * reference to every view. The root must be a ConstraintLayout because bind casts it to that type.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

@SuppressWarnings("ALL")
public final class SettingsUnregisterActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyForUnregister;

  /**
   * Declared as plain View, so any view type carrying this ID satisfies the lookup. loginBg works
   * the same way.
   */
  @NonNull
  public final View clearDataBg;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final View loginBg;

  @NonNull
  public final TextView tvClearDesc;

  @NonNull
  public final TextView tvClearTitle;

  @NonNull
  public final TextView tvDangerDesc;

  @NonNull
  public final TextView tvDangerTitle;

  @NonNull
  public final TextView tvLoginDesc;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Only bind calls this, after confirming that none of the views is null.
   */
  private SettingsUnregisterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyForUnregister, @NonNull View clearDataBg,
      @NonNull NestedScrollView container, @NonNull ImageView ivTips, @NonNull View loginBg,
      @NonNull TextView tvClearDesc, @NonNull TextView tvClearTitle, @NonNull TextView tvDangerDesc,
      @NonNull TextView tvDangerTitle, @NonNull TextView tvLoginDesc,
      @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.applyForUnregister = applyForUnregister;
    this.clearDataBg = clearDataBg;
    this.container = container;
    this.ivTips = ivTips;
    this.loginBg = loginBg;
    this.tvClearDesc = tvClearDesc;
    this.tvClearTitle = tvClearTitle;
    this.tvDangerDesc = tvDangerDesc;
    this.tvDangerTitle = tvDangerTitle;
    this.tvLoginDesc = tvLoginDesc;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsUnregisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsUnregisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's root. The parent, when
    // given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.settings_unregister_activity, parent, false);
    // A true flag with a null parent fails at addView, so callers that pass true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception comes when the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static SettingsUnregisterActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id set to the ID that failed. If both tv_clear_desc and tv_login_title
    // are missing, tv_clear_desc is reported because it is looked up first.
    missingId: {
      id = R.id.apply_for_unregister;
      TextView applyForUnregister = ViewBindings.findChildViewById(rootView, id);
      if (applyForUnregister == null) {
        break missingId;
      }

      id = R.id.clear_data_bg;
      View clearDataBg = ViewBindings.findChildViewById(rootView, id);
      if (clearDataBg == null) {
        break missingId;
      }

      id = R.id.container;
      // The typed local means the found view must really be a NestedScrollView. A view of another
      // type here fails with ClassCastException rather than the missing-view message.
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.login_bg;
      View loginBg = ViewBindings.findChildViewById(rootView, id);
      if (loginBg == null) {
        break missingId;
      }

      id = R.id.tv_clear_desc;
      TextView tvClearDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClearDesc == null) {
        break missingId;
      }

      id = R.id.tv_clear_title;
      TextView tvClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTitle == null) {
        break missingId;
      }

      id = R.id.tv_danger_desc;
      TextView tvDangerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerDesc == null) {
        break missingId;
      }

      id = R.id.tv_danger_title;
      TextView tvDangerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_desc;
      TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout fails this cast.
      return new SettingsUnregisterActivityBinding((ConstraintLayout) rootView, applyForUnregister,
          clearDataBg, container, ivTips, loginBg, tvClearDesc, tvClearTitle, tvDangerDesc,
          tvDangerTitle, tvLoginDesc, tvLoginTitle);
    }
    // The resource name, not the raw integer, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed holder for the common_dialog_content layout: a RelativeLayout root containing three
 * RelativeLayouts and four TextViews. Both inflate overloads feed bind, which looks up all seven
 * children in a fixed order. It builds the holder only when every lookup succeeds. A missing view
 * ends the lookups early and surfaces as a NullPointerException carrying that view's resource
 * name.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;

@SuppressWarnings("ALL")
public final class CommonDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cdcBottomNegativeTv;

  @NonNull
  public final TextView cdcBottomPositiveTv;

  /**
   * The RelativeLayout sections are bound alongside their TextViews, so callers can act on a whole
   * section as well as on its text.
   */
  @NonNull
  public final RelativeLayout cdcBottomRl;

  @NonNull
  public final RelativeLayout cdcContentRl;

  @NonNull
  public final TextView cdcContentTv;

  @NonNull
  public final RelativeLayout cdcTitleRl;

  @NonNull
  public final TextView cdcTitleTv;

  private CommonDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cdcBottomNegativeTv, @NonNull TextView cdcBottomPositiveTv,
      @NonNull RelativeLayout cdcBottomRl, @NonNull RelativeLayout cdcContentRl,
      @NonNull TextView cdcContentTv, @NonNull RelativeLayout cdcTitleRl,
      @NonNull TextView cdcTitleTv) {
    this.rootView = rootView;
    this.cdcBottomNegativeTv = cdcBottomNegativeTv;
    this.cdcBottomPositiveTv = cdcBottomPositiveTv;
    this.cdcBottomRl = cdcBottomRl;
    this.cdcContentRl = cdcContentRl;
    this.cdcContentTv = cdcContentTv;
    this.cdcTitleRl = cdcTitleRl;
    this.cdcTitleTv = cdcTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is added by hand when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.common_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order: the bottom TextViews, the bottom section, the content section
    // and TextView, then the title section and TextView. The first null decides which id is
    // reported.
    missingId: {
      id = R.id.cdcBottomNegativeTv;
      TextView cdcBottomNegativeTv = ViewBindings.findChildViewById(rootView, id);
      if (cdcBottomNegativeTv == null) {
        break missingId;
      }

      id = R.id.cdcBottomPositiveTv;
      TextView cdcBottomPositiveTv = ViewBindings.findChildViewById(rootView, id);
      if (cdcBottomPositiveTv == null) {
        break missingId;
      }

      id = R.id.cdcBottomRl;
      RelativeLayout cdcBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (cdcBottomRl == null) {
        break missingId;
      }

      id = R.id.cdcContentRl;
      RelativeLayout cdcContentRl = ViewBindings.findChildViewById(rootView, id);
      if (cdcContentRl == null) {
        break missingId;
      }

      id = R.id.cdcContentTv;
      TextView cdcContentTv = ViewBindings.findChildViewById(rootView, id);
      if (cdcContentTv == null) {
        break missingId;
      }

      id = R.id.cdcTitleRl;
      RelativeLayout cdcTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (cdcTitleRl == null) {
        break missingId;
      }

      id = R.id.cdcTitleTv;
      TextView cdcTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cdcTitleTv == null) {
        break missingId;
      }

      // The root is not looked up but cast, so a non-RelativeLayout root throws ClassCastException
      // rather than the missing-view error.
      return new CommonDialogContentBinding((RelativeLayout) rootView, cdcBottomNegativeTv,
          cdcBottomPositiveTv, cdcBottomRl, cdcContentRl, cdcContentTv, cdcTitleRl, cdcTitleTv);
    }
    // For example, if cdcContentTv is missing, id was last set to R.id.cdcContentTv and the later
    // title lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

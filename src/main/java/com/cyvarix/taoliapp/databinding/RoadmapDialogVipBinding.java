/*
 * Wraps the VIP dialog layout, a FrameLayout root with continue, description and title text views.
 * inflate builds the tree and hands it to bind. bind finds each TextView by id and either returns
 * a binding holding all three or throws, naming the first one missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RoadmapDialogVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each TextView field is assigned once in the private constructor and is never replaced.
   */
  @NonNull
  public final TextView vipContinue;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final TextView vipTitle;

  private RoadmapDialogVipBinding(@NonNull FrameLayout rootView, @NonNull TextView vipContinue,
      @NonNull TextView vipDesc, @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.vipContinue = vipContinue;
    this.vipDesc = vipDesc;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapDialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapDialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the inflater uses parent only for layout params, so the addView below is
    // the only attach and runs at most once.
    View root = inflater.inflate(R.layout.roadmap_dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapDialogVipBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order is vipContinue, vipDesc, vipTitle; a missing vipDesc stops the walk before
    // vipTitle is checked.
    missingId: {
      id = R.id.vipContinue;
      TextView vipContinue = ViewBindings.findChildViewById(rootView, id);
      if (vipContinue == null) {
        break missingId;
      }

      id = R.id.vipDesc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vipTitle;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      return new RoadmapDialogVipBinding((FrameLayout) rootView, vipContinue, vipDesc, vipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binding for the common_dialog_loading layout: a FrameLayout root with one required TextView.
 * inflate builds the tree and hands the root to bind. bind looks up the TextView and, if it is
 * absent, throws NullPointerException naming its resource.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;

@SuppressWarnings("ALL")
public final class CommonDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView utilActionLoadingMsgTv;

  private CommonDialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView utilActionLoadingMsgTv) {
    this.rootView = rootView;
    this.utilActionLoadingMsgTv = utilActionLoadingMsgTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added to parent here,
    // which then must not be null.
    View root = inflater.inflate(R.layout.common_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.utilActionLoadingMsgTv;
      TextView utilActionLoadingMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (utilActionLoadingMsgTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the TextView is found, so a wrong-typed root
      // with the TextView present throws ClassCastException.
      return new CommonDialogLoadingBinding((FrameLayout) rootView, utilActionLoadingMsgTv);
    }
    // With a single lookup, id is always R.id.utilActionLoadingMsgTv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_word_title_bar layout, a LinearLayout root holding a ConstraintLayout title bar
 * with back, import and more icons, a cancel text, a title text and a ConstraintLayout Group. The
 * inflate methods inflate the layout and pass the root to bind, which can also take an existing
 * root. bind looks up all seven children in order and either returns a binding whose fields are
 * all non-null or throws a NullPointerException naming the first missing ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutWordTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView importWordIv;

  @NonNull
  public final ImageView moreIv;

  /**
   * The Group is looked up like any ordinary view, so the layout must contain a view with the
   * right_group ID for bind to succeed.
   */
  @NonNull
  public final Group rightGroup;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleTv;

  private LayoutWordTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView cancelTv, @NonNull ImageView importWordIv, @NonNull ImageView moreIv,
      @NonNull Group rightGroup, @NonNull ConstraintLayout titleBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cancelTv = cancelTv;
    this.importWordIv = importWordIv;
    this.moreIv = moreIv;
    this.rightGroup = rightGroup;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_word_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Every ID here except titleBar uses a snake_case name while the fields are camelCase, and the
    // error reports the resource name; for example a missing back_iv produces a message ending in
    // id/back_iv, not backIv.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.import_word_iv;
      ImageView importWordIv = ViewBindings.findChildViewById(rootView, id);
      if (importWordIv == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.right_group;
      Group rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // titleBar is a ConstraintLayout nested inside the LinearLayout root, so it is found by
      // search like the other children rather than taken from the root.
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutWordTitleBarBinding((LinearLayout) rootView, backIv, cancelTv, importWordIv,
          moreIv, rightGroup, titleBar, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

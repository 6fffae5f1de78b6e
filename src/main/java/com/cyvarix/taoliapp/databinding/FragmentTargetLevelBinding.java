/*
 * Gives typed access to the fragment_target_level layout, a LinearLayout root holding five
 * required views. These are a FrameLayout, an ImageView, a MessageListView, a
 * TargetLevelSelectorView and a TextView. inflate builds the tree and passes the root to bind,
 * which resolves the views in order and calls the private constructor only once all five are
 * found. A missing id stops creation with a NullPointerException naming it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.study.collect.MessageListView;
import com.cyvarix.taoliapp.study.collect.TargetLevelSelectorView;

public final class FragmentTargetLevelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a differently typed root
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTargetLevel;

  @NonNull
  public final ImageView ivClickHint;

  @NonNull
  public final MessageListView messageList;

  /**
   * Resolved from R.id.target_level_selector; a view with that id but another class fails on
   * assignment in bind.
   */
  @NonNull
  public final TargetLevelSelectorView targetLevelSelector;

  @NonNull
  public final TextView tvSend;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private FragmentTargetLevelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTargetLevel, @NonNull ImageView ivClickHint,
      @NonNull MessageListView messageList,
      @NonNull TargetLevelSelectorView targetLevelSelector, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.flTargetLevel = flTargetLevel;
    this.ivClickHint = ivClickHint;
    this.messageList = messageList;
    this.targetLevelSelector = targetLevelSelector;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTargetLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own top view; attaching
    // follows only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_target_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup returning null breaks out with id still set to it. For example, if
    // fl_target_level is present but iv_click_hint is absent, id is R.id.iv_click_hint, and the
    // message_list, target_level_selector and tv_send lookups are skipped.
    missingId: {
      id = R.id.fl_target_level;
      FrameLayout flTargetLevel = ViewBindings.findChildViewById(rootView, id);
      if (flTargetLevel == null) {
        break missingId;
      }

      id = R.id.iv_click_hint;
      ImageView ivClickHint = ViewBindings.findChildViewById(rootView, id);
      if (ivClickHint == null) {
        break missingId;
      }

      id = R.id.message_list;
      MessageListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.target_level_selector;
      TargetLevelSelectorView targetLevelSelector = ViewBindings.findChildViewById(rootView, id);
      if (targetLevelSelector == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Runs only after all five views were found.
      return new FragmentTargetLevelBinding((LinearLayout) rootView, flTargetLevel, ivClickHint,
          messageList, targetLevelSelector, tvSend);
    }
    // Converts the numeric id into its full resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

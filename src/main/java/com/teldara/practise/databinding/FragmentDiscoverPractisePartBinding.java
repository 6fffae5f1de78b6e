/*
 * Binds the fragment_discover_practise_part layout: a FrameLayout root holding a back container, a
 * continue button, a toolbar, a top image and two text views, each exposed as a final field.
 * Callers use one of the inflate overloads or call bind on a view that is already inflated. Every
 * route ends in bind, which requires all six children and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.teldara.practise.R;

public final class FragmentDiscoverPractisePartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backFl;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tvAnswerTip;

  @NonNull
  public final TextView tvPartTips;

  private FragmentDiscoverPractisePartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backFl, @NonNull Button btnContinue,
      @NonNull MaterialToolbar materialToolbar, @NonNull ImageView topIv,
      @NonNull TextView tvAnswerTip, @NonNull TextView tvPartTips) {
    this.rootView = rootView;
    this.backFl = backFl;
    this.btnContinue = btnContinue;
    this.materialToolbar = materialToolbar;
    this.topIv = topIv;
    this.tvAnswerTip = tvAnswerTip;
    this.tvPartTips = tvPartTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverPractisePartBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverPractisePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, and attaching is done by addView below, so bind
    // always gets the inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.fragment_discover_practise_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverPractisePartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order shown, and the first null breaks out; a layout missing both
    // btn_continue and tv_part_tips reports only btn_continue.
    missingId: {
      id = R.id.backFl;
      FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      // XML IDs in snake_case, such as btn_continue, map to camelCase fields.
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.tv_answer_tip;
      TextView tvAnswerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTip == null) {
        break missingId;
      }

      id = R.id.tv_part_tips;
      TextView tvPartTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTips == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so bind must receive the layout's root, not one of its
      // children or the parent.
      return new FragmentDiscoverPractisePartBinding((FrameLayout) rootView, backFl, btnContinue,
          materialToolbar, topIv, tvAnswerTip, tvPartTips);
    }
    // The resource name is appended to the message of the NullPointerException thrown to the
    // caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

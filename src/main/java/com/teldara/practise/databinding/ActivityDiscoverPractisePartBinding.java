/*
 * Binds the part-intro layout to typed fields: a FrameLayout root holding a continue button, an
 * included top toolbar, a top image and two tip texts. Both inflate overloads inflate the layout,
 * optionally attach it, and hand the root to bind. bind looks up each child by id in turn and
 * builds the object only when every one is found; otherwise it throws, naming the first missing
 * id.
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

import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding;
import com.teldara.practise.R;

public final class ActivityDiscoverPractisePartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final IncludeTopToolbarBinding inTlwlTopToolbar;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView tvAnswerTip;

  @NonNull
  public final TextView tvPartTips;

  private ActivityDiscoverPractisePartBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnContinue, @NonNull IncludeTopToolbarBinding inTlwlTopToolbar,
      @NonNull ImageView topIv, @NonNull TextView tvAnswerTip, @NonNull TextView tvPartTips) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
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
  public static ActivityDiscoverPractisePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverPractisePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // bind needs. Attaching is done by hand afterwards, and a true flag with a null parent fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_discover_practise_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverPractisePartBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past this block with id still set to the view that was not found.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.in_tlwl_top_toolbar;
      View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding at once; that bind can itself throw if
      // the toolbar layout lacks a required child.
      IncludeTopToolbarBinding binding_inTlwlTopToolbar = IncludeTopToolbarBinding.bind(inTlwlTopToolbar);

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

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDiscoverPractisePartBinding((FrameLayout) rootView, btnContinue,
          binding_inTlwlTopToolbar, topIv, tvAnswerTip, tvPartTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

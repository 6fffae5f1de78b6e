/*
 * Inflates the activity_collect layout, or wraps one that is already inflated, and exposes its
 * FrameLayout root plus nine required descendants as final public fields. Both inflate overloads
 * end in bind, and bind is the only place the fields are looked up, so a binding never exists with
 * a missing view. Callers keep the returned object and read views from its fields instead of
 * calling findViewById again.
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

/**
 * Instances are immutable holders, and the private constructor means bind is the only way to get
 * one.
 */
public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final FrameLayout flBubble;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvSkip;

  private ActivityCollectBinding(@NonNull FrameLayout rootView, @NonNull TextView bubbleText,
      @NonNull FrameLayout flBubble, @NonNull FrameLayout flFragmentContainer,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llGuide, @NonNull ImageView topBg, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.bubbleText = bubbleText;
    this.flBubble = flBubble;
    this.flFragmentContainer = flFragmentContainer;
    this.icon = icon;
    this.image = image;
    this.llContent = llContent;
    this.llGuide = llGuide;
    this.topBg = topBg;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater size the root from the parent's
    // layout params without attaching it, and attaching then happens by hand. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit. Each lookup sets id first, so when a lookup
    // returns null and breaks out, id still holds the ID of the missing view. Lookups run in field
    // order, so only the first absent view is reported.
    missingId: {
      id = R.id.bubble_text;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.fl_bubble;
      FrameLayout flBubble = ViewBindings.findChildViewById(rootView, id);
      if (flBubble == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root element is
      // another view type.
      return new ActivityCollectBinding((FrameLayout) rootView, bubbleText, flBubble,
          flFragmentContainer, icon, image, llContent, llGuide, topBg, tvSkip);
    }
    // getResourceName turns the numeric ID into its type/entry name, so a missing tv_skip is
    // reported as id/tv_skip rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

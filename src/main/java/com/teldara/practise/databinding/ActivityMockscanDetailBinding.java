/*
 * Binds the activity_mockscan_detail layout, whose root is a ConstraintLayout. The inflate
 * overloads only create the tree and delegate to bind. bind looks up six required views in a fixed
 * order and builds the holder only when every one is present. getRoot returns the ConstraintLayout
 * itself, so callers get that type without a cast.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.teldara.practise.R;

public final class ActivityMockscanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailContentLl;

  @NonNull
  public final FrameLayout emptyContentFl;

  @NonNull
  public final MaterialToolbar inTlwlTopToolbar;

  @NonNull
  public final LinearLayout itemAnswer;

  @NonNull
  public final LinearLayout itemAudio;

  @NonNull
  public final TextView titleTv;

  private ActivityMockscanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailContentLl, @NonNull FrameLayout emptyContentFl,
      @NonNull MaterialToolbar inTlwlTopToolbar, @NonNull LinearLayout itemAnswer,
      @NonNull LinearLayout itemAudio, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.detailContentLl = detailContentLl;
    this.emptyContentFl = emptyContentFl;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.itemAnswer = itemAnswer;
    this.itemAudio = itemAudio;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockscanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is an unattached root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockscanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. The addView below then honors attachToParent and needs a non-null parent when it is
    // true.
    View root = inflater.inflate(R.layout.activity_mockscan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockscanDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      // The detail container and the empty container are both required. bind never picks between
      // them, so the layout must carry each one regardless of which the screen shows later.
      id = R.id.detailContentLl;
      LinearLayout detailContentLl = ViewBindings.findChildViewById(rootView, id);
      if (detailContentLl == null) {
        break missingId;
      }

      id = R.id.emptyContentFl;
      FrameLayout emptyContentFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentFl == null) {
        break missingId;
      }

      // in_tlwl_top_toolbar is read as a MaterialToolbar here. The cast comes from the assignment
      // type, so a view of another class under this ID throws ClassCastException.
      id = R.id.in_tlwl_top_toolbar;
      MaterialToolbar inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }

      id = R.id.item_answer;
      LinearLayout itemAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswer == null) {
        break missingId;
      }

      id = R.id.item_audio;
      LinearLayout itemAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemAudio == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails this cast even after
      // all six lookups succeed.
      return new ActivityMockscanDetailBinding((ConstraintLayout) rootView, detailContentLl,
          emptyContentFl, inTlwlTopToolbar, itemAnswer, itemAudio, titleTv);
    }
    // Example: a layout lacking only title_tv passes five lookups. id then holds R.id.title_tv,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

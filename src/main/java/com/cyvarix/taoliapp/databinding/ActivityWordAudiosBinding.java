/*
 * Binds the activity_word_audios layout, a ConstraintLayout root with a detail LinearLayout, an
 * empty-state FrameLayout, a toolbar, an audio row and a title TextView, to final typed fields.
 * Each inflate overload funnels into bind. bind looks the children up in declaration order, stops
 * at the first id that is absent and reports it by resource name, so only a complete set yields an
 * instance.
 */
package com.cyvarix.taoliapp.databinding;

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
import com.cyvarix.taoliapp.R;

public final class ActivityWordAudiosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailContentLl;

  @NonNull
  public final FrameLayout emptyContentFl;

  @NonNull
  public final MaterialToolbar inTlwlTopToolbar;

  @NonNull
  public final LinearLayout itemAudio;

  @NonNull
  public final TextView titleTv;

  private ActivityWordAudiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailContentLl, @NonNull FrameLayout emptyContentFl,
      @NonNull MaterialToolbar inTlwlTopToolbar, @NonNull LinearLayout itemAudio,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.detailContentLl = detailContentLl;
    this.emptyContentFl = emptyContentFl;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.itemAudio = itemAudio;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params for, so the root's layout_
    // attributes are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_audios, parent, false);
    // Attaching is done here rather than by the inflater so the method still binds the inflated
    // root; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordAudiosBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first null ends the search, so only one missing id is ever reported even when several
    // are absent.
    missingId: {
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

      id = R.id.in_tlwl_top_toolbar;
      MaterialToolbar inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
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

      return new ActivityWordAudiosBinding((ConstraintLayout) rootView, detailContentLl,
          emptyContentFl, inTlwlTopToolbar, itemAudio, titleTv);
    }
    // getResourceName gives the package:type/entry form of the failed id, so for a missing title
    // the entry part is title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_mockscan_audio_list layout. inflate creates the tree, and bind finds the
 * toolbar and then the RecyclerView beneath the LinearLayout root. The constructor runs only when
 * both views exist, so a layout lacking either fails at bind time instead of leaving a null field.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.teldara.practise.R;

public final class ActivityMockscanAudioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar inTlwlTopToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMockscanAudioListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar inTlwlTopToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockscanAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockscanAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout root itself is returned. Attaching to
    // parent, when requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mockscan_audio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockscanAudioListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.in_tlwl_top_toolbar;
      // The toolbar is checked first, so when both views are absent the exception names
      // in_tlwl_top_toolbar, not recyclerView.
      MaterialToolbar inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityMockscanAudioListBinding((LinearLayout) rootView, inTlwlTopToolbar,
          recyclerView);
    }
    // getResourceName turns the failing int ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

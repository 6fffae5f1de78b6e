/*
 * Binds the activity_mockscan_question_list layout with the same two-view pattern as the audio
 * list: a toolbar and a RecyclerView under a LinearLayout root. Both are required before the
 * constructor is reached. Both inflate overloads funnel into bind, so a missing view surfaces the
 * same way whichever entry point is used.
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

public final class ActivityMockscanQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar inTlwlTopToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMockscanQuestionListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMockscanQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockscanQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root comes back. addView below attaches
    // it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mockscan_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockscanQuestionListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.in_tlwl_top_toolbar;
      MaterialToolbar inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Reached only after the toolbar was found. If this lookup fails, id holds R.id.recyclerView
      // for the message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMockscanQuestionListBinding((LinearLayout) rootView, inTlwlTopToolbar,
          recyclerView);
    }
    // The resource name is resolved from the ID that failed, giving package:id/entry text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

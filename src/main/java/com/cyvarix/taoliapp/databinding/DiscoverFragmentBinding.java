/*
 * Holds typed references to the discover screen layout: a RecyclerView, a SmartRefreshLayout and a
 * top background image, all under a constraint layout root. The inflate overloads create the view
 * tree and hand it to bind. bind finds the three children by id in order and builds the binding,
 * or throws an exception that names the first absent id. Every instance therefore holds non-null
 * references to all three views.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;

public final class DiscoverFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView discovers;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topBg;

  private DiscoverFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView discovers, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.discovers = discovers;
    this.refreshLayout = refreshLayout;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the root, so a parent, when given, only
    // supplies layout params. Attaching happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.discover_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The ids are checked in the order discovers, refreshLayout, topBg. If only topBg is absent,
      // id ends as R.id.topBg and the message names it.
      id = R.id.discovers;
      RecyclerView discovers = ViewBindings.findChildViewById(rootView, id);
      if (discovers == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // The root is cast only after the lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new DiscoverFragmentBinding((ConstraintLayout) rootView, discovers, refreshLayout,
          topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds operate_party_list_activity, a ConstraintLayout screen holding a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads build the tree and end in bind. bind looks up
 * partyList before partyRefresh and throws with the resource name of the first one that is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;

public final class OperatePartyListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView partyList;

  @NonNull
  public final SmartRefreshLayout partyRefresh;

  private OperatePartyListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView partyList, @NonNull SmartRefreshLayout partyRefresh) {
    this.rootView = rootView;
    this.partyList = partyList;
    this.partyRefresh = partyRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatePartyListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatePartyListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is returned for binding. A true
    // attachToParent then adds the root to the parent, which must not be null.
    View root = inflater.inflate(R.layout.operate_party_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatePartyListActivityBinding bind(@NonNull View rootView) {
    int id;
    // With partyList present and partyRefresh absent, id is R.id.partyRefresh when the break
    // fires, so the message names partyRefresh.
    missingId: {
      id = R.id.partyList;
      // Lookups search every descendant of rootView, so partyList is found even if it is nested
      // inside partyRefresh.
      RecyclerView partyList = ViewBindings.findChildViewById(rootView, id);
      if (partyList == null) {
        break missingId;
      }

      id = R.id.partyRefresh;
      SmartRefreshLayout partyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (partyRefresh == null) {
        break missingId;
      }

      // The cast accepts only a ConstraintLayout root; any other root type throws
      // ClassCastException here.
      return new OperatePartyListActivityBinding((ConstraintLayout) rootView, partyList,
          partyRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

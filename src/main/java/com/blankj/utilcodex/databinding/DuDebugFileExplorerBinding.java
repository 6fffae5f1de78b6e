/*
 * Binds the du_debug_file_explorer layout, a RelativeLayout root holding a file list RecyclerView
 * and a SearchEditText. inflate builds the tree and defers to bind, which finds the list and then
 * the search field by ID. bind returns a binding only when both exist. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing view.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;
import com.blankj.utildebug.base.view.SearchEditText;

public final class DuDebugFileExplorerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fileExplorerRv;

  @NonNull
  public final SearchEditText fileExplorerSearchEt;

  private DuDebugFileExplorerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fileExplorerRv, @NonNull SearchEditText fileExplorerSearchEt) {
    this.rootView = rootView;
    this.fileExplorerRv = fileExplorerRv;
    this.fileExplorerSearchEt = fileExplorerSearchEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuDebugFileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuDebugFileExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.du_debug_file_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuDebugFileExplorerBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id on the view not found. If fileExplorerRv is missing, the search field
    // is never looked up.
    missingId: {
      id = R.id.fileExplorerRv;
      RecyclerView fileExplorerRv = ViewBindings.findChildViewById(rootView, id);
      if (fileExplorerRv == null) {
        break missingId;
      }

      id = R.id.fileExplorerSearchEt;
      SearchEditText fileExplorerSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (fileExplorerSearchEt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DuDebugFileExplorerBinding((RelativeLayout) rootView, fileExplorerRv,
          fileExplorerSearchEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

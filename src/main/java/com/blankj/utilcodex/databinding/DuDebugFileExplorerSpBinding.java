/*
 * Typed holder for the du_debug_file_explorer_sp layout: a RelativeLayout root with a
 * RecyclerView, a SearchEditText and a title TextView. inflate hands the inflated root to bind,
 * which fetches the three children by id in a fixed order and returns them together. Callers then
 * reach each view through a final field instead of repeating lookups.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;
import com.blankj.utildebug.base.view.SearchEditText;

public final class DuDebugFileExplorerSpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView spViewRv;

  @NonNull
  public final SearchEditText spViewSearchEt;

  @NonNull
  public final TextView spViewTitle;

  private DuDebugFileExplorerSpBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView spViewRv, @NonNull SearchEditText spViewSearchEt,
      @NonNull TextView spViewTitle) {
    this.rootView = rootView;
    this.spViewRv = spViewRv;
    this.spViewSearchEt = spViewSearchEt;
    this.spViewTitle = spViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuDebugFileExplorerSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuDebugFileExplorerSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached so that addView below decides; if attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.du_debug_file_explorer_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuDebugFileExplorerSpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before the null test, so after a break id names the first child
    // that is absent. For example, if the list is found but the search field is not, the message
    // names spViewSearchEt and the title is never looked up.
    missingId: {
      id = R.id.spViewRv;
      RecyclerView spViewRv = ViewBindings.findChildViewById(rootView, id);
      if (spViewRv == null) {
        break missingId;
      }

      id = R.id.spViewSearchEt;
      SearchEditText spViewSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (spViewSearchEt == null) {
        break missingId;
      }

      id = R.id.spViewTitle;
      TextView spViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (spViewTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new DuDebugFileExplorerSpBinding((RelativeLayout) rootView, spViewRv, spViewSearchEt,
          spViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

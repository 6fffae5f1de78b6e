/*
 * Typed holder for the du_debug_file_explorer_sp_modify layout: a RelativeLayout root with a
 * title, a FloatEditText, and cancel and confirm TextViews. Callers use either inflate overload,
 * which delegates to bind, or call bind directly on a view already inflated from this layout. bind
 * resolves the four children in order and throws on the first one not found, so a returned holder
 * has every field set.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;
import com.blankj.utildebug.base.view.FloatEditText;

public final class DuDebugFileExplorerSpModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView spModifyCancelTv;

  @NonNull
  public final FloatEditText spModifyEt;

  @NonNull
  public final TextView spModifyTitleTv;

  @NonNull
  public final TextView spModifyYesTv;

  private DuDebugFileExplorerSpModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView spModifyCancelTv, @NonNull FloatEditText spModifyEt,
      @NonNull TextView spModifyTitleTv, @NonNull TextView spModifyYesTv) {
    this.rootView = rootView;
    this.spModifyCancelTv = spModifyCancelTv;
    this.spModifyEt = spModifyEt;
    this.spModifyTitleTv = spModifyTitleTv;
    this.spModifyYesTv = spModifyYesTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuDebugFileExplorerSpModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuDebugFileExplorerSpModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching follows as a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.du_debug_file_explorer_sp_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuDebugFileExplorerSpModifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one error path, with id keeping the
    // resource of the view that was not found. If only spModifyYesTv is absent, the first three
    // lookups succeed and the message names spModifyYesTv.
    missingId: {
      id = R.id.spModifyCancelTv;
      TextView spModifyCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (spModifyCancelTv == null) {
        break missingId;
      }

      id = R.id.spModifyEt;
      FloatEditText spModifyEt = ViewBindings.findChildViewById(rootView, id);
      if (spModifyEt == null) {
        break missingId;
      }

      id = R.id.spModifyTitleTv;
      TextView spModifyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (spModifyTitleTv == null) {
        break missingId;
      }

      id = R.id.spModifyYesTv;
      TextView spModifyYesTv = ViewBindings.findChildViewById(rootView, id);
      if (spModifyYesTv == null) {
        break missingId;
      }

      return new DuDebugFileExplorerSpModifyBinding((RelativeLayout) rootView, spModifyCancelTv,
          spModifyEt, spModifyTitleTv, spModifyYesTv);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list screen to typed fields for a selector image, text and container, an empty-state
 * frame, a toolbar, a RecyclerView and a SmartRefreshLayout, all under a ConstraintLayout root.
 * Callers use either inflate overload or pass an inflated root to bind. bind resolves the seven
 * children in declaration order and stops at the first absent one, reporting it by resource name.
 * The resulting object is immutable, and every public field is guaranteed non-null because
 * construction happens only after all lookups pass.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;

public final class FragmentStrokeHanZiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView HskSelectIv;

  @NonNull
  public final AppCompatTextView HskSelectTv;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final ConstraintLayout hskSelectCl;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container is bound like any other child. It is looked up last, so any earlier
   * missing view hides whether it exists.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentStrokeHanZiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView HskSelectIv, @NonNull AppCompatTextView HskSelectTv,
      @NonNull FrameLayout emptyStateFl, @NonNull ConstraintLayout hskSelectCl,
      @NonNull MaterialToolbar materialToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.HskSelectIv = HskSelectIv;
    this.HskSelectTv = HskSelectTv;
    this.emptyStateFl = emptyStateFl;
    this.hskSelectCl = hskSelectCl;
    this.materialToolbar = materialToolbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrokeHanZiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrokeHanZiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at the inflater so the returned view is the layout root handed to
    // bind. Real attachment is the separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stroke_han_zi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrokeHanZiListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and id tracks the current one, so the reported id is always
      // the earliest missing view in this sequence.
      id = R.id.HskSelectIv;
      AppCompatImageView HskSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (HskSelectIv == null) {
        break missingId;
      }

      id = R.id.HskSelectTv;
      AppCompatTextView HskSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (HskSelectTv == null) {
        break missingId;
      }

      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      id = R.id.hskSelectCl;
      ConstraintLayout hskSelectCl = ViewBindings.findChildViewById(rootView, id);
      if (hskSelectCl == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children exist, so a wrong root
      // type fails here with ClassCastException.
      return new FragmentStrokeHanZiListBinding((ConstraintLayout) rootView, HskSelectIv,
          HskSelectTv, emptyStateFl, hskSelectCl, materialToolbar, recyclerView, refreshLayout);
    }
    // Only the first missing view is reported. For example, if recyclerView and refreshLayout are
    // both absent, id is R.id.recyclerView and refreshLayout is never checked, so restoring one
    // view can expose the next on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

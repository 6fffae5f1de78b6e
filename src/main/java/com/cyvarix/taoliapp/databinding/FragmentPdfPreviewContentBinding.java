/*
 * Gives typed access to the nine required children of the fragment_pdf_preview_content layout:
 * back controls, a title TextView, a RecyclerView, a FrameLayout container, and the buy-now
 * ConstraintLayout, FrameLayout and two TextViews. inflate builds the view tree and hands its root
 * to bind. bind resolves each id in turn and calls the private constructor only after all nine
 * were found, so a live instance always has every field filled. This binding has no nested
 * bindings; every field is a plain View subtype.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentPdfPreviewContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView buyItNowDescTv;

  @NonNull
  public final FrameLayout buyItNowFl;

  @NonNull
  public final TextView buyItNowTv;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout pdfBottomBuyCl;

  @NonNull
  public final TextView pdfTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * callers never receive a half-filled binding.
   */
  private FragmentPdfPreviewContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backFl, @NonNull ImageView backIv, @NonNull TextView buyItNowDescTv,
      @NonNull FrameLayout buyItNowFl, @NonNull TextView buyItNowTv,
      @NonNull FrameLayout flContainer, @NonNull ConstraintLayout pdfBottomBuyCl,
      @NonNull TextView pdfTitleTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backFl = backFl;
    this.backIv = backIv;
    this.buyItNowDescTv = buyItNowDescTv;
    this.buyItNowFl = buyItNowFl;
    this.buyItNowTv = buyItNowTv;
    this.flContainer = flContainer;
    this.pdfBottomBuyCl = pdfBottomBuyCl;
    this.pdfTitleTv = pdfTitleTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfPreviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfPreviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so inflate always returns the root
    // itself. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pdf_preview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfPreviewContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break exits to the throw with id still holding the failing lookup. For example, if back_iv
    // is absent, id equals R.id.back_iv when the break fires, and the checks for buyItNowDescTv
    // through recyclerView are skipped.
    missingId: {
      // The ids mix snake_case (back_fl, back_iv, fl_container) with camelCase, while the fields
      // are camelCase either way. Renaming an id in the layout changes which R.id constant must be
      // looked up here.
      id = R.id.back_fl;
      FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.buyItNowDescTv;
      TextView buyItNowDescTv = ViewBindings.findChildViewById(rootView, id);
      if (buyItNowDescTv == null) {
        break missingId;
      }

      id = R.id.buyItNowFl;
      FrameLayout buyItNowFl = ViewBindings.findChildViewById(rootView, id);
      if (buyItNowFl == null) {
        break missingId;
      }

      id = R.id.buyItNowTv;
      TextView buyItNowTv = ViewBindings.findChildViewById(rootView, id);
      if (buyItNowTv == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pdfBottomBuyCl;
      // pdfBottomBuyCl is typed ConstraintLayout, so the view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      ConstraintLayout pdfBottomBuyCl = ViewBindings.findChildViewById(rootView, id);
      if (pdfBottomBuyCl == null) {
        break missingId;
      }

      id = R.id.pdfTitleTv;
      TextView pdfTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pdfTitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; another root type fails here even though all
      // nine children were found.
      return new FragmentPdfPreviewContentBinding((ConstraintLayout) rootView, backFl, backIv,
          buyItNowDescTv, buyItNowFl, buyItNowTv, flContainer, pdfBottomBuyCl, pdfTitleTv,
          recyclerView);
    }
    // The resource name, not the bare integer, goes into the message, so the failing id can be
    // read straight from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

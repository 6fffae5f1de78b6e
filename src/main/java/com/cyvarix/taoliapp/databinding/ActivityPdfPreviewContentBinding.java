/*
 * Exposes the activity_pdf_preview_content layout, a FrameLayout root wrapping a single
 * FrameLayout named pdfPreviewContentFl. Either inflate overload leads to bind, which returns a
 * binding only when that inner frame exists and otherwise throws with its resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityPdfPreviewContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pdfPreviewContentFl;

  /**
   * Only bind calls this, once the inner frame has been found.
   */
  private ActivityPdfPreviewContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pdfPreviewContentFl) {
    this.rootView = rootView;
    this.pdfPreviewContentFl = pdfPreviewContentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; adding it to the parent is handled just below.
    View root = inflater.inflate(R.layout.activity_pdf_preview_content, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Set before the search so a failed lookup leaves this id in place for the error message.
      id = R.id.pdfPreviewContentFl;
      FrameLayout pdfPreviewContentFl = ViewBindings.findChildViewById(rootView, id);
      if (pdfPreviewContentFl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new ActivityPdfPreviewContentBinding((FrameLayout) rootView, pdfPreviewContentFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

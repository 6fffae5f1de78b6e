/*
 * Binds the item_pdf_preview_content_image layout: one ImageView, normalPdfIv, under a
 * ConstraintLayout root. Both inflate overloads hand the new tree to bind, which throws a
 * NullPointerException naming normalPdfIv if it is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemPdfPreviewContentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView normalPdfIv;

  private ItemPdfPreviewContentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView normalPdfIv) {
    this.rootView = rootView;
    this.normalPdfIv = normalPdfIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPreviewContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPreviewContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_preview_content_image, parent, false);
    // The view is attached by hand after a non-attaching inflate, so bind gets the inflated root,
    // not the parent. A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPreviewContentImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.normalPdfIv;
      ImageView normalPdfIv = ViewBindings.findChildViewById(rootView, id);
      if (normalPdfIv == null) {
        break missingId;
      }

      // Unlike the FrameLayout-rooted items, this root is cast to ConstraintLayout. Any other root
      // type fails here with a ClassCastException.
      return new ItemPdfPreviewContentImageBinding((ConstraintLayout) rootView, normalPdfIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

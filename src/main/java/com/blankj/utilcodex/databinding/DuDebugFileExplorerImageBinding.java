/*
 * Wraps the du_debug_file_explorer_image layout, a RelativeLayout root holding a PhotoView, in a
 * typed holder. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * the PhotoView up by id and either builds the holder or throws an exception naming the missing
 * id.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class DuDebugFileExplorerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imageViewerPv;

  private DuDebugFileExplorerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView imageViewerPv) {
    this.rootView = rootView;
    this.imageViewerPv = imageViewerPv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuDebugFileExplorerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuDebugFileExplorerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attaching is done
    // separately below, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.du_debug_file_explorer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuDebugFileExplorerImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup fails, the break jumps past the return while id still holds the resource that
    // was not found, and that id is turned into a name for the message.
    missingId: {
      id = R.id.imageViewerPv;
      PhotoView imageViewerPv = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerPv == null) {
        break missingId;
      }

      return new DuDebugFileExplorerImageBinding((RelativeLayout) rootView, imageViewerPv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the du_debug_icon layout, which is inflated straight into a caller-supplied parent. The
 * parent itself therefore becomes the root, and the ImageView is found among its descendants.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;

public final class DuDebugIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView debugIconIv;

  private DuDebugIconBinding(@NonNull View rootView, @NonNull ImageView debugIconIv) {
    this.rootView = rootView;
    this.debugIconIv = debugIconIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DuDebugIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and then bound through it. The
    // explicit check fails fast even if the annotation is ignored.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.du_debug_icon, parent);
    // getRoot will return this parent, not a view created from the layout.
    return bind(parent);
  }

  @NonNull
  public static DuDebugIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.debugIconIv;
      ImageView debugIconIv = ViewBindings.findChildViewById(rootView, id);
      if (debugIconIv == null) {
        break missingId;
      }

      return new DuDebugIconBinding(rootView, debugIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

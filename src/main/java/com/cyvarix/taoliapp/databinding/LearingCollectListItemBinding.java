/*
 * Binds a ShadowLayout-rooted list item to its inner ConstraintLayout, a name text view and a
 * status image. Both inflate methods funnel into bind, which looks up the three children in a
 * fixed order and stops at the first that is missing. A completed binding therefore holds non-null
 * references to all three children and to the root.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cyvarix.taoliapp.R;

public final class LearingCollectListItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView statusIv;

  private LearingCollectListItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull TextView nameTv, @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.cl = cl;
    this.nameTv = nameTv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearingCollectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearingCollectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the parent contributes only layout
    // parameters; the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.learing_collect_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearingCollectListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so after a break it identifies exactly which of cl,
    // name_tv or status_iv was missing.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout, so a layout whose root has another type throws
      // ClassCastException here even when all three children were found.
      return new LearingCollectListItemBinding((ShadowLayout) rootView, cl, nameTv, statusIv);
    }
    // For example, if name_tv is missing, the search for cl has already succeeded, id still holds
    // name_tv, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

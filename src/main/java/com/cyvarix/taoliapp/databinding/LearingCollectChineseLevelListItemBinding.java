/*
 * Binds the list-item layout whose root is a ShadowLayout to typed references for two text views,
 * an inner ConstraintLayout and a status image. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated view straight to
 * bind. bind resolves every child once before construction, so the public fields are fixed
 * afterwards and a binding never holds a null view.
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

public final class LearingCollectChineseLevelListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the ShadowLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final ImageView statusIv;

  private LearingCollectChineseLevelListItemBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView describeTv, @NonNull TextView nameTv, @NonNull ConstraintLayout rootCl,
      @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.describeTv = describeTv;
    this.nameTv = nameTv;
    this.rootCl = rootCl;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearingCollectChineseLevelListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearingCollectChineseLevelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout parameters. The view is then
    // added by hand when requested, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.learing_collect_chinese_level_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearingCollectChineseLevelListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names the
    // first view that was not found; views found earlier are discarded.
    missingId: {
      id = R.id.describe_tv;
      TextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.root_cl;
      ConstraintLayout rootCl = ViewBindings.findChildViewById(rootView, id);
      if (rootCl == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShadowLayout; a different root type fails here with
      // ClassCastException instead of the missing-view error below.
      return new LearingCollectChineseLevelListItemBinding((ShadowLayout) rootView, describeTv,
          nameTv, rootCl, statusIv);
    }
    // Turns the failing id into its full resource name, so a layout lacking status_iv, after the
    // three earlier lookups succeed, yields a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

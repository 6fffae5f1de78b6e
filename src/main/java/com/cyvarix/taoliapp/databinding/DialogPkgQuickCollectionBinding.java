/*
 * Binds the dialog_pkg_quick_collection layout: a ConstraintLayout root with a background view,
 * two images, and texts for the title, a collect action and an unclaimed amount. Both inflate
 * overloads finish in bind, which can also wrap a root inflated elsewhere. bind looks up the six
 * children in a fixed order and throws on the first missing one, so construction happens only when
 * all of them are present.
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

import com.cyvarix.taoliapp.R;

public final class DialogPkgQuickCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView box;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unclaimedAmount;

  private DialogPkgQuickCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView box, @NonNull ImageView close, @NonNull TextView collect,
      @NonNull TextView title, @NonNull TextView unclaimedAmount) {
    this.rootView = rootView;
    this.bg = bg;
    this.box = box;
    this.close = close;
    this.collect = collect;
    this.title = title;
    this.unclaimedAmount = unclaimedAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkgQuickCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped; call the three-argument form with
    // a container to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkgQuickCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root; attaching, if asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.dialog_pkg_quick_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkgQuickCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup. If bg and box are found but close is absent, id ends as
    // R.id.close and that name goes into the exception.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.box;
      ImageView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unclaimedAmount;
      TextView unclaimedAmount = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedAmount == null) {
        break missingId;
      }

      return new DialogPkgQuickCollectionBinding((ConstraintLayout) rootView, bg, box, close,
          collect, title, unclaimedAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the clock_in_item_box layout, whose root is a ConstraintLayout, to typed fields for two
 * image views and two text views. inflate builds the tree and hands it to bind. bind checks four
 * child ids in order and throws with the first one absent; otherwise it returns an instance
 * holding only the references.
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

public final class ClockInItemBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView: bind assigns the cast root to both, so this view is
   * never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView obtainCoin;

  @NonNull
  public final TextView tvBoxDay;

  private ClockInItemBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBox, @NonNull ImageView ivCheckBox,
      @NonNull TextView obtainCoin, @NonNull TextView tvBoxDay) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBox = ivBox;
    this.ivCheckBox = ivCheckBox;
    this.obtainCoin = obtainCoin;
    this.tvBoxDay = tvBoxDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockInItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInItemBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // keeping the returned view the root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.clock_in_item_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInItemBoxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // before any missing-id error. findChildViewById searches only below the root, which is why
      // clRoot is taken from here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivBox;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.obtainCoin;
      TextView obtainCoin = ViewBindings.findChildViewById(rootView, id);
      if (obtainCoin == null) {
        break missingId;
      }

      id = R.id.tvBoxDay;
      TextView tvBoxDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxDay == null) {
        break missingId;
      }

      return new ClockInItemBoxBinding((ConstraintLayout) rootView, clRoot, ivBox, ivCheckBox,
          obtainCoin, tvBoxDay);
    }
    // Reached only through a break, with id holding the last value assigned. Example: it holds
    // R.id.obtainCoin when both image views were found but obtainCoin was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

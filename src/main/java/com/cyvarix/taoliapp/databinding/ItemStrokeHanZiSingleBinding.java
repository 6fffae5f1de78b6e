/*
 * Wraps the item_stroke_han_zi_single layout, a ConstraintLayout root with one AppCompatTextView,
 * in a typed holder. Both inflate overloads pass the inflated root to bind. bind resolves the text
 * view by ID and throws with that ID's resource name when the view is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemStrokeHanZiSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hanZiSingleCl;

  @NonNull
  public final AppCompatTextView hanZiSingleTv;

  private ItemStrokeHanZiSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hanZiSingleCl, @NonNull AppCompatTextView hanZiSingleTv) {
    this.rootView = rootView;
    // hanZiSingleCl refers to the root view itself, because bind casts the root rather than
    // looking up a child.
    this.hanZiSingleCl = hanZiSingleCl;
    this.hanZiSingleTv = hanZiSingleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrokeHanZiSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent set to
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrokeHanZiSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; any attaching is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.item_stroke_han_zi_single, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here, because addView is
      // called on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrokeHanZiSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When the text view is missing, the break leaves id set to R.id.hanZiSingleTv for the error
    // message after the block.
    missingId: {
      // A root of any other type throws ClassCastException here, before the child lookup runs.
      ConstraintLayout hanZiSingleCl = (ConstraintLayout) rootView;

      id = R.id.hanZiSingleTv;
      AppCompatTextView hanZiSingleTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hanZiSingleTv == null) {
        break missingId;
      }

      return new ItemStrokeHanZiSingleBinding((ConstraintLayout) rootView, hanZiSingleCl,
          hanZiSingleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the missing ID, and no holder is returned
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the single AppCompatTextView of the item_tag_touch_pick layout under its ConstraintLayout
 * root. Inflating through either overload, or calling bind on an existing root, yields a holder
 * whose tagTv is always set, or an exception naming the missing ID.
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

public final class ItemTagTouchPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tagTv;

  private ItemTagTouchPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagTouchPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagTouchPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the layout root is returned even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_tag_touch_pick, parent, false);
    if (attachToParent) {
      // This requires a non-null parent, because addView is called on it whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagTouchPickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only way out of this block without returning is the break taken when tagTv is missing,
    // which leaves id set for the message below.
    missingId: {
      id = R.id.tagTv;
      AppCompatTextView tagTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after tagTv is found, so a root of the wrong
      // type fails after the lookup.
      return new ItemTagTouchPickBinding((ConstraintLayout) rootView, tagTv);
    }
    // A missing tagTv surfaces as an exception with the ID's resource name, never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

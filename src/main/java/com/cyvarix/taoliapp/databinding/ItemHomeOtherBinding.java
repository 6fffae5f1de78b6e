/*
 * Holds typed references to the views of the item_home_other layout, whose root is a CardView.
 * Both inflate overloads end in bind, which can also be given a view inflated elsewhere. bind
 * looks up five child views by id, takes rootCv from the root itself, and throws an exception
 * naming the first id it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemHomeOtherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Space iconBottomSpace;

  @NonNull
  public final FrameLayout iconFl;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final ConstraintLayout rootCl;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView rootCv;

  private ItemHomeOtherBinding(@NonNull CardView rootView, @NonNull Space iconBottomSpace,
      @NonNull FrameLayout iconFl, @NonNull AppCompatImageView iconIv,
      @NonNull AppCompatTextView nameTv, @NonNull ConstraintLayout rootCl,
      @NonNull CardView rootCv) {
    this.rootView = rootView;
    this.iconBottomSpace = iconBottomSpace;
    this.iconFl = iconFl;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.rootCl = rootCl;
    this.rootCv = rootCv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params from the root's layout_ attributes,
    // so the container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params. The manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOtherBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break leaves it naming the first missing view. For
    // example, with iconIv present and nameTv absent, the message names nameTv and rootCl is never
    // checked.
    missingId: {
      id = R.id.iconBottomSpace;
      Space iconBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (iconBottomSpace == null) {
        break missingId;
      }

      id = R.id.iconFl;
      FrameLayout iconFl = ViewBindings.findChildViewById(rootView, id);
      if (iconFl == null) {
        break missingId;
      }

      id = R.id.iconIv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rootCl;
      ConstraintLayout rootCl = ViewBindings.findChildViewById(rootView, id);
      if (rootCl == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      CardView rootCv = (CardView) rootView;

      return new ItemHomeOtherBinding((CardView) rootView, iconBottomSpace, iconFl, iconIv, nameTv,
          rootCl, rootCv);
    }
    // getResourceName gives the full package:id/entry name, which turns the failing integer id
    // into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

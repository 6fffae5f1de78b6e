/*
 * Gives typed access to the views of the item_stroke_han_zi_list layout: a ConstraintLayout root
 * holding a FrameLayout, an AppCompatTextView, a RecyclerView and a TextView. Both inflate
 * overloads end in bind, and bind can also be called directly on a root that was inflated
 * elsewhere. bind looks up each child by ID and either returns a holder with every field set or
 * throws naming the first ID it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemStrokeHanZiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hanZiListCl;

  @NonNull
  public final FrameLayout hanZiPractiseFl;

  @NonNull
  public final AppCompatTextView hanZiPractiseTv;

  @NonNull
  public final RecyclerView hanZiRecyclerView;

  @NonNull
  public final TextView hanZiTitleTv;

  private ItemStrokeHanZiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hanZiListCl, @NonNull FrameLayout hanZiPractiseFl,
      @NonNull AppCompatTextView hanZiPractiseTv, @NonNull RecyclerView hanZiRecyclerView,
      @NonNull TextView hanZiTitleTv) {
    this.rootView = rootView;
    // hanZiListCl is the same object as rootView, because bind casts the root itself instead of
    // looking up a child for it.
    this.hanZiListCl = hanZiListCl;
    this.hanZiPractiseFl = hanZiPractiseFl;
    this.hanZiPractiseTv = hanZiPractiseTv;
    this.hanZiRecyclerView = hanZiRecyclerView;
    this.hanZiTitleTv = hanZiTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrokeHanZiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching, so the root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrokeHanZiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root rather than the
    // parent; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_stroke_han_zi_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrokeHanZiListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, so the code after the block can name it.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout hanZiListCl = (ConstraintLayout) rootView;

      id = R.id.hanZiPractiseFl;
      // The lookups run in a fixed order, so when several views are absent only the first one is
      // reported; for example, if both hanZiPractiseFl and hanZiTitleTv are absent, the message
      // names hanZiPractiseFl.
      FrameLayout hanZiPractiseFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (hanZiPractiseFl == null) {
        break missingId;
      }

      id = R.id.hanZiPractiseTv;
      AppCompatTextView hanZiPractiseTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hanZiPractiseTv == null) {
        break missingId;
      }

      id = R.id.hanZiRecyclerView;
      RecyclerView hanZiRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hanZiRecyclerView == null) {
        break missingId;
      }

      id = R.id.hanZiTitleTv;
      TextView hanZiTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hanZiTitleTv == null) {
        break missingId;
      }

      return new ItemStrokeHanZiListBinding((ConstraintLayout) rootView, hanZiListCl,
          hanZiPractiseFl, hanZiPractiseTv, hanZiRecyclerView, hanZiTitleTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than stored as null, so every public field
    // is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

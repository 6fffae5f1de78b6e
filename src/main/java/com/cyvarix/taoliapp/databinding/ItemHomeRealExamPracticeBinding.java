/*
 * Holds typed references to the views of the item_home_real_exam_practice layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which can also wrap a view inflated elsewhere.
 * bind looks up five child views by id, one of them the CardView rootCv, takes rootFl from the
 * root itself, and throws an exception naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemHomeRealExamPracticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Space iconBottomSpace;

  @NonNull
  public final FrameLayout iconFl;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final CardView rootCv;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout rootFl;

  private ItemHomeRealExamPracticeBinding(@NonNull FrameLayout rootView,
      @NonNull Space iconBottomSpace, @NonNull FrameLayout iconFl,
      @NonNull AppCompatImageView iconIv, @NonNull AppCompatTextView nameTv,
      @NonNull CardView rootCv, @NonNull FrameLayout rootFl) {
    this.rootView = rootView;
    this.iconBottomSpace = iconBottomSpace;
    this.iconFl = iconFl;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.rootCv = rootCv;
    this.rootFl = rootFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRealExamPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params from the root's layout_
    // attributes, so the container the root joins later decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRealExamPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so parent only supplies layout params. The manual addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_real_exam_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRealExamPracticeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it names the first missing view. For
    // example, if iconFl is absent, the message names iconFl and the three later ids are never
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

      // Unlike the card in item_home_other, rootCv here is a child found by id, not the root, so
      // it must exist under the FrameLayout root.
      id = R.id.rootCv;
      CardView rootCv = ViewBindings.findChildViewById(rootView, id);
      if (rootCv == null) {
        break missingId;
      }

      // This cast runs only after every lookup succeeds, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      FrameLayout rootFl = (FrameLayout) rootView;

      return new ItemHomeRealExamPracticeBinding((FrameLayout) rootView, iconBottomSpace, iconFl,
          iconIv, nameTv, rootCv, rootFl);
    }
    // The full package:id/entry resource name of the failing id is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

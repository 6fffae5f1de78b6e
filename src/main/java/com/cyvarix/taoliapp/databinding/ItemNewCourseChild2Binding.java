/*
 * Binds the item_new_course_child2 layout: a ConstraintLayout root with seven required children,
 * and the root itself is also exposed as rootCl. inflate builds the tree and passes its root to
 * bind. bind checks the children one by one in a fixed order, casts the root partway through, and
 * constructs the binding only when every step succeeds. A returned binding therefore has no null
 * field, and the first absent child is named in the exception otherwise.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemNewCourseChild2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyCl;

  @NonNull
  public final RoundedImageView bookIv;

  /**
   * A Space view, which takes up layout room but draws nothing; it still must be present for bind
   * to succeed.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final FrameLayout enterFl;

  @NonNull
  public final AppCompatImageView enterIv;

  /**
   * This is the same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so instances are created only through bind, after all of its checks have passed.
   */
  private ItemNewCourseChild2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyCl, @NonNull RoundedImageView bookIv,
      @NonNull Space bottomSpace, @NonNull AppCompatTextView descTv, @NonNull FrameLayout enterFl,
      @NonNull AppCompatImageView enterIv, @NonNull ConstraintLayout rootCl,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bodyCl = bodyCl;
    this.bookIv = bookIv;
    this.bottomSpace = bottomSpace;
    this.descTv = descTv;
    this.enterFl = enterFl;
    this.enterIv = enterIv;
    this.rootCl = rootCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCourseChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCourseChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only gives layout params; attaching is done
    // separately. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_new_course_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCourseChild2Binding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The lookups run in this order and the first failure is reported. For example, if both
      // descTv and titleTv are absent, the message names descTv.
      id = R.id.bodyCl;
      ConstraintLayout bodyCl = ViewBindings.findChildViewById(rootView, id);
      if (bodyCl == null) {
        break missingId;
      }

      id = R.id.bookIv;
      // The assignment throws ClassCastException if the view with this id is not a
      // RoundedImageView.
      RoundedImageView bookIv = ViewBindings.findChildViewById(rootView, id);
      if (bookIv == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.descTv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.enterFl;
      FrameLayout enterFl = ViewBindings.findChildViewById(rootView, id);
      if (enterFl == null) {
        break missingId;
      }

      id = R.id.enterIv;
      AppCompatImageView enterIv = ViewBindings.findChildViewById(rootView, id);
      if (enterIv == null) {
        break missingId;
      }

      // The cast runs after six lookups. A root that is not a ConstraintLayout but has all six of
      // those children throws ClassCastException here, while one missing bodyCl throws the
      // missing-view exception first.
      ConstraintLayout rootCl = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root appears twice in the call, once as rootView and once as rootCl.
      return new ItemNewCourseChild2Binding((ConstraintLayout) rootView, bodyCl, bookIv, bottomSpace,
          descTv, enterFl, enterIv, rootCl, titleTv);
    }
    // id still holds the id whose lookup failed, and getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

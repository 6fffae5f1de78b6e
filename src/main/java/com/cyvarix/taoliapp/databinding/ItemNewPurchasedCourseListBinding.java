/*
 * Binds the item_new_purchased_course_list layout into twelve typed fields plus the FrameLayout
 * root. The fields are text views, two ConstraintLayout areas, spacers, a divider-like View, a
 * RoundedImageView and a FrameLayout. inflate creates the tree and passes it to bind. bind looks
 * each id up in turn, abandons on the first absent one with a NullPointerException that names it,
 * and otherwise builds an immutable holder. No lookup is made for the root, which is only cast.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cyvarix.taoliapp.R;

public final class ItemNewPurchasedCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ConstraintLayout bottomAreaCl;

  @NonNull
  public final Space bottomSpace;

  /**
   * This field is held as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View courseCenterLine;

  /**
   * The lookup result is assigned straight to RoundedImageView, so a different view class at this
   * id fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView courseIv;

  @NonNull
  public final Space courseIvSpace;

  @NonNull
  public final FrameLayout coursePayDetailsFl;

  @NonNull
  public final TextView coursePayDetailsTv;

  @NonNull
  public final TextView coursePayStateTv;

  @NonNull
  public final TextView coursePayTimeTv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final ConstraintLayout topAreaCl;

  private ItemNewPurchasedCourseListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountTv, @NonNull ConstraintLayout bottomAreaCl,
      @NonNull Space bottomSpace, @NonNull View courseCenterLine, @NonNull RoundedImageView courseIv,
      @NonNull Space courseIvSpace, @NonNull FrameLayout coursePayDetailsFl,
      @NonNull TextView coursePayDetailsTv, @NonNull TextView coursePayStateTv,
      @NonNull TextView coursePayTimeTv, @NonNull TextView courseTitleTv,
      @NonNull ConstraintLayout topAreaCl) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.bottomAreaCl = bottomAreaCl;
    this.bottomSpace = bottomSpace;
    this.courseCenterLine = courseCenterLine;
    this.courseIv = courseIv;
    this.courseIvSpace = courseIvSpace;
    this.coursePayDetailsFl = coursePayDetailsFl;
    this.coursePayDetailsTv = coursePayDetailsTv;
    this.coursePayStateTv = coursePayStateTv;
    this.coursePayTimeTv = coursePayTimeTv;
    this.courseTitleTv = courseTitleTv;
    this.topAreaCl = topAreaCl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPurchasedCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPurchasedCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_purchased_course_list, parent, false);
    // The view is added only after inflating without attaching, so the returned binding wraps the
    // inflated root rather than the parent. A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPurchasedCourseListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // There are twelve lookups in alphabetical order of id name, and each sets id before
      // searching. If both amountTv and topAreaCl are absent, only amountTv is reported, because
      // the first null leaves the block.
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bottomAreaCl;
      ConstraintLayout bottomAreaCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomAreaCl == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.courseCenterLine;
      View courseCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (courseCenterLine == null) {
        break missingId;
      }

      id = R.id.courseIv;
      RoundedImageView courseIv = ViewBindings.findChildViewById(rootView, id);
      if (courseIv == null) {
        break missingId;
      }

      id = R.id.courseIvSpace;
      Space courseIvSpace = ViewBindings.findChildViewById(rootView, id);
      if (courseIvSpace == null) {
        break missingId;
      }

      id = R.id.coursePayDetailsFl;
      // The search covers the root's whole subtree, so views at any depth, including inside the
      // two ConstraintLayout areas, are found from the root.
      FrameLayout coursePayDetailsFl = ViewBindings.findChildViewById(rootView, id);
      if (coursePayDetailsFl == null) {
        break missingId;
      }

      id = R.id.coursePayDetailsTv;
      TextView coursePayDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (coursePayDetailsTv == null) {
        break missingId;
      }

      id = R.id.coursePayStateTv;
      TextView coursePayStateTv = ViewBindings.findChildViewById(rootView, id);
      if (coursePayStateTv == null) {
        break missingId;
      }

      id = R.id.coursePayTimeTv;
      TextView coursePayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (coursePayTimeTv == null) {
        break missingId;
      }

      id = R.id.courseTitleTv;
      TextView courseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTv == null) {
        break missingId;
      }

      id = R.id.topAreaCl;
      ConstraintLayout topAreaCl = ViewBindings.findChildViewById(rootView, id);
      if (topAreaCl == null) {
        break missingId;
      }

      // The holder is reached only after every lookup returned non-null, which is what keeps each
      // @NonNull field true. The root's FrameLayout type is checked only at this cast.
      return new ItemNewPurchasedCourseListBinding((FrameLayout) rootView, amountTv, bottomAreaCl,
          bottomSpace, courseCenterLine, courseIv, courseIvSpace, coursePayDetailsFl,
          coursePayDetailsTv, coursePayStateTv, coursePayTimeTv, courseTitleTv, topAreaCl);
    }
    // For an absent topAreaCl this gives com.cyvarix.taoliapp:id/topAreaCl in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

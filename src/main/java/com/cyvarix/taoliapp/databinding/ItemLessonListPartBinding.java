/*
 * Binds the item_lesson_list_part layout, whose root is a ConstraintLayout with ten required
 * children of several widget types. inflate builds the view tree and passes its root to bind. bind
 * looks up the children in a fixed order and builds the binding only when all ten are found.
 * Callers then read the public fields directly, and none of them is null on a returned binding,
 * because the private constructor is reached only through bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemLessonListPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind reuses the cast root for this field.
   */
  @NonNull
  public final ConstraintLayout itemPartCl;

  @NonNull
  public final AppCompatImageView partContentIv;

  @NonNull
  public final LinearLayoutCompat partContentLl;

  @NonNull
  public final AppCompatTextView partContentTv;

  /**
   * Declared only as View, so whatever widget class carries this id in the layout is accepted with
   * no narrower type check.
   */
  @NonNull
  public final View partLine;

  @NonNull
  public final AppCompatTextView partNameTv;

  @NonNull
  public final FrameLayout partReportFl;

  @NonNull
  public final AppCompatImageView partReportIv;

  @NonNull
  public final LinearLayoutCompat partReportLl;

  @NonNull
  public final AppCompatTextView partReportTv;

  @NonNull
  public final AppCompatImageView partStateIv;

  /**
   * Private, so every instance comes from bind, and the non-null annotations rest on bind's
   * checks.
   */
  private ItemLessonListPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPartCl, @NonNull AppCompatImageView partContentIv,
      @NonNull LinearLayoutCompat partContentLl, @NonNull AppCompatTextView partContentTv,
      @NonNull View partLine, @NonNull AppCompatTextView partNameTv,
      @NonNull FrameLayout partReportFl, @NonNull AppCompatImageView partReportIv,
      @NonNull LinearLayoutCompat partReportLl, @NonNull AppCompatTextView partReportTv,
      @NonNull AppCompatImageView partStateIv) {
    this.rootView = rootView;
    this.itemPartCl = itemPartCl;
    this.partContentIv = partContentIv;
    this.partContentLl = partContentLl;
    this.partContentTv = partContentTv;
    this.partLine = partLine;
    this.partNameTv = partNameTv;
    this.partReportFl = partReportFl;
    this.partReportIv = partReportIv;
    this.partReportLl = partReportLl;
    this.partReportTv = partReportTv;
    this.partStateIv = partStateIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonListPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonListPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens with addView below.
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_lesson_list_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonListPartBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // even when every child is present.
    ConstraintLayout itemPartCl = (ConstraintLayout) rootView;

    // On a missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The lookups run in this fixed order and the first one that fails is the one reported. For
      // example, if both partContentIv and partStateIv are missing, the message names
      // partContentIv.
      id = R.id.partContentIv;
      // If a view with this id exists but is not an AppCompatImageView, the assignment throws
      // ClassCastException instead of the missing-view exception.
      AppCompatImageView partContentIv = ViewBindings.findChildViewById(rootView, id);
      if (partContentIv == null) {
        break missingId;
      }

      id = R.id.partContentLl;
      LinearLayoutCompat partContentLl = ViewBindings.findChildViewById(rootView, id);
      if (partContentLl == null) {
        break missingId;
      }

      id = R.id.partContentTv;
      AppCompatTextView partContentTv = ViewBindings.findChildViewById(rootView, id);
      if (partContentTv == null) {
        break missingId;
      }

      id = R.id.partLine;
      View partLine = ViewBindings.findChildViewById(rootView, id);
      if (partLine == null) {
        break missingId;
      }

      id = R.id.partNameTv;
      AppCompatTextView partNameTv = ViewBindings.findChildViewById(rootView, id);
      if (partNameTv == null) {
        break missingId;
      }

      id = R.id.partReportFl;
      FrameLayout partReportFl = ViewBindings.findChildViewById(rootView, id);
      if (partReportFl == null) {
        break missingId;
      }

      id = R.id.partReportIv;
      AppCompatImageView partReportIv = ViewBindings.findChildViewById(rootView, id);
      if (partReportIv == null) {
        break missingId;
      }

      id = R.id.partReportLl;
      LinearLayoutCompat partReportLl = ViewBindings.findChildViewById(rootView, id);
      if (partReportLl == null) {
        break missingId;
      }

      id = R.id.partReportTv;
      AppCompatTextView partReportTv = ViewBindings.findChildViewById(rootView, id);
      if (partReportTv == null) {
        break missingId;
      }

      id = R.id.partStateIv;
      AppCompatImageView partStateIv = ViewBindings.findChildViewById(rootView, id);
      if (partStateIv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemPartCl.
      return new ItemLessonListPartBinding((ConstraintLayout) rootView, itemPartCl, partContentIv,
          partContentLl, partContentTv, partLine, partNameTv, partReportFl, partReportIv,
          partReportLl, partReportTv, partStateIv);
    }
    // By this point id holds the id of the lookup that failed, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

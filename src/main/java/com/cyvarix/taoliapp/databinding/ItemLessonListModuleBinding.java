/*
 * Binds the item_lesson_list_module layout: it inflates the layout or takes a root that is already
 * inflated, finds the two required children, and returns one object that holds them along with the
 * root. Both inflate overloads end in bind, and bind throws if a child is absent, so every field
 * of a returned binding is set.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemLessonListModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself for this field and
   * does not search the children for it.
   */
  @NonNull
  public final ConstraintLayout listModuleCl;

  @NonNull
  public final AppCompatTextView moduleNameTv;

  @NonNull
  public final AppCompatImageView moduleTagIv;

  private ItemLessonListModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listModuleCl, @NonNull AppCompatTextView moduleNameTv,
      @NonNull AppCompatImageView moduleTagIv) {
    this.rootView = rootView;
    this.listModuleCl = listModuleCl;
    this.moduleNameTv = moduleNameTv;
    this.moduleTagIv = moduleTagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonListModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonListModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; any attaching is done on
    // the next line. A null parent with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_lesson_list_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonListModuleBinding bind(@NonNull View rootView) {
    // If the layout root is not a ConstraintLayout, this throws ClassCastException before any
    // child is looked up.
    ConstraintLayout listModuleCl = (ConstraintLayout) rootView;

    // On a missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.moduleNameTv;
      AppCompatTextView moduleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (moduleNameTv == null) {
        break missingId;
      }

      id = R.id.moduleTagIv;
      AppCompatImageView moduleTagIv = ViewBindings.findChildViewById(rootView, id);
      if (moduleTagIv == null) {
        break missingId;
      }

      return new ItemLessonListModuleBinding((ConstraintLayout) rootView, listModuleCl, moduleNameTv,
          moduleTagIv);
    }
    // getResourceName turns the int id into its full resource name, so if only the moduleTagIv
    // lookup fails, the message names moduleTagIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the module_practice_item_real_question layout to one object whose public
 * fields give typed, non-null access to each required view. inflate builds the view tree and
 * passes its root to bind. bind looks up each id under that root in a fixed order. The two
 * included child blocks are bound by ModulePracticeItemRealQuestionChildBinding.bind, so their
 * views are checked before this binding is built. A missing view ends in a NullPointerException
 * that names its resource.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ModulePracticeItemRealQuestionBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind stores this same view in
   * itemRealQuestionRootCl as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemRealQuestionBackIv;

  /**
   * Nested bindings for the two included child layouts, each built by the child class's bind on
   * the view found under its include id.
   */
  @NonNull
  public final ModulePracticeItemRealQuestionChildBinding itemRealQuestionChildOne;

  @NonNull
  public final ModulePracticeItemRealQuestionChildBinding itemRealQuestionChildTwo;

  @NonNull
  public final ConstraintLayout itemRealQuestionCl;

  /**
   * Same object as rootView: bind gets it by casting the root, not by an id lookup, so it can
   * never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout itemRealQuestionRootCl;

  @NonNull
  public final Space itemRealQuestionSpace1;

  @NonNull
  public final Space itemRealQuestionSpace2;

  @NonNull
  public final AppCompatImageView itemRealQuestionTagIv;

  @NonNull
  public final LinearLayout itemRealQuestionTitleFl;

  @NonNull
  public final AppCompatTextView itemRealQuestionTitleTv;

  /**
   * Private, so instances come only from bind, which passes in only views it has already found.
   */
  private ModulePracticeItemRealQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemRealQuestionBackIv,
      @NonNull ModulePracticeItemRealQuestionChildBinding itemRealQuestionChildOne,
      @NonNull ModulePracticeItemRealQuestionChildBinding itemRealQuestionChildTwo,
      @NonNull ConstraintLayout itemRealQuestionCl,
      @NonNull ConstraintLayout itemRealQuestionRootCl, @NonNull Space itemRealQuestionSpace1,
      @NonNull Space itemRealQuestionSpace2, @NonNull AppCompatImageView itemRealQuestionTagIv,
      @NonNull LinearLayout itemRealQuestionTitleFl,
      @NonNull AppCompatTextView itemRealQuestionTitleTv) {
    this.rootView = rootView;
    this.itemRealQuestionBackIv = itemRealQuestionBackIv;
    this.itemRealQuestionChildOne = itemRealQuestionChildOne;
    this.itemRealQuestionChildTwo = itemRealQuestionChildTwo;
    this.itemRealQuestionCl = itemRealQuestionCl;
    this.itemRealQuestionRootCl = itemRealQuestionRootCl;
    this.itemRealQuestionSpace1 = itemRealQuestionSpace1;
    this.itemRealQuestionSpace2 = itemRealQuestionSpace2;
    this.itemRealQuestionTagIv = itemRealQuestionTagIv;
    this.itemRealQuestionTitleFl = itemRealQuestionTitleFl;
    this.itemRealQuestionTitleTv = itemRealQuestionTitleTv;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use constraint
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout params taken from a container.
   */
  @NonNull
  public static ModulePracticeItemRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, goes to LayoutInflater only so the root gets layout params that fit
   * it. Attaching is done here by addView, not by the inflater, and bind runs on the root either
   * way.
   */
  @NonNull
  public static ModulePracticeItemRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.id.itemRealQuestionChildOne and ChildTwo must both appear in this layout, because bind
    // treats each as required.
    View root = inflater.inflate(R.layout.module_practice_item_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePracticeItemRealQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Views are checked in a fixed order and the first absent one ends the search, so with both
    // Space views missing the error names itemRealQuestionSpace1.
    missingId: {
      id = R.id.itemRealQuestionBackIv;
      AppCompatImageView itemRealQuestionBackIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionBackIv == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildOne;
      View itemRealQuestionChildOne = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildOne == null) {
        break missingId;
      }
      // The child is bound as soon as its include is found. A view missing inside the first child
      // throws from the child's bind, naming a child id, before the second include or any later
      // view here is checked.
      ModulePracticeItemRealQuestionChildBinding binditemRealQuestionChildOne = ModulePracticeItemRealQuestionChildBinding.bind(itemRealQuestionChildOne);

      id = R.id.itemRealQuestionChildTwo;
      View itemRealQuestionChildTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildTwo == null) {
        break missingId;
      }
      ModulePracticeItemRealQuestionChildBinding binditemRealQuestionChildTwo = ModulePracticeItemRealQuestionChildBinding.bind(itemRealQuestionChildTwo);

      id = R.id.itemRealQuestionCl;
      ConstraintLayout itemRealQuestionCl = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionCl == null) {
        break missingId;
      }

      // If the layout root is some other type, this throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout itemRealQuestionRootCl = (ConstraintLayout) rootView;

      id = R.id.itemRealQuestionSpace1;
      Space itemRealQuestionSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionSpace1 == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionSpace2;
      Space itemRealQuestionSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionSpace2 == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionTagIv;
      AppCompatImageView itemRealQuestionTagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionTagIv == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionTitleFl;
      LinearLayout itemRealQuestionTitleFl = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionTitleFl == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionTitleTv;
      AppCompatTextView itemRealQuestionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionTitleTv == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so it and itemRealQuestionRootCl hold the same
      // view.
      return new ModulePracticeItemRealQuestionBinding((ConstraintLayout) rootView,
          itemRealQuestionBackIv, binditemRealQuestionChildOne, binditemRealQuestionChildTwo,
          itemRealQuestionCl, itemRealQuestionRootCl, itemRealQuestionSpace1, itemRealQuestionSpace2,
          itemRealQuestionTagIv, itemRealQuestionTitleFl, itemRealQuestionTitleTv);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full name, such as
    // com.teldara.practise:id/itemRealQuestionTagIv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

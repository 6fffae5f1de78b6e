/*
 * Wraps the item_home_today_vocabulary layout: a card with a body, a divider, a go button, a title
 * and two matching groups, learn and review, each with a description, a number and a total.
 * inflate builds the view tree and hands its root to bind. bind finds fifteen child views by id in
 * a fixed order and stops at the first one that is absent. The finished binding keeps every view
 * as a final field, so callers reach them without further lookups.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemHomeTodayVocabularyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The same object is also exposed as rootCv.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout bodyCl;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout goFl;

  @NonNull
  public final AppCompatImageView goIv;

  /**
   * The learn group: container, description, a number container with its number text, and a total.
   * The review fields below follow the same pattern.
   */
  @NonNull
  public final ConstraintLayout learnCl;

  @NonNull
  public final AppCompatTextView learnDescTv;

  @NonNull
  public final ConstraintLayout learnNumberCl;

  @NonNull
  public final AppCompatTextView learnNumberTv;

  @NonNull
  public final AppCompatTextView learnTotalTv;

  @NonNull
  public final ConstraintLayout reviewCl;

  @NonNull
  public final AppCompatTextView reviewDescTv;

  @NonNull
  public final ConstraintLayout reviewNumberCl;

  @NonNull
  public final AppCompatTextView reviewNumberTv;

  @NonNull
  public final AppCompatTextView reviewTotalTv;

  /**
   * Not a separate child. bind sets it to the root card itself, so rootCv and getRoot() return the
   * same object.
   */
  @NonNull
  public final CardView rootCv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ItemHomeTodayVocabularyBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bodyCl, @NonNull View divider, @NonNull FrameLayout goFl,
      @NonNull AppCompatImageView goIv, @NonNull ConstraintLayout learnCl,
      @NonNull AppCompatTextView learnDescTv, @NonNull ConstraintLayout learnNumberCl,
      @NonNull AppCompatTextView learnNumberTv, @NonNull AppCompatTextView learnTotalTv,
      @NonNull ConstraintLayout reviewCl, @NonNull AppCompatTextView reviewDescTv,
      @NonNull ConstraintLayout reviewNumberCl, @NonNull AppCompatTextView reviewNumberTv,
      @NonNull AppCompatTextView reviewTotalTv, @NonNull CardView rootCv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bodyCl = bodyCl;
    this.divider = divider;
    this.goFl = goFl;
    this.goIv = goIv;
    this.learnCl = learnCl;
    this.learnDescTv = learnDescTv;
    this.learnNumberCl = learnNumberCl;
    this.learnNumberTv = learnNumberTv;
    this.learnTotalTv = learnTotalTv;
    this.reviewCl = reviewCl;
    this.reviewDescTv = reviewDescTv;
    this.reviewNumberCl = reviewNumberCl;
    this.reviewNumberTv = reviewNumberTv;
    this.reviewTotalTv = reviewTotalTv;
    this.rootCv = rootCv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTodayVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built for any container and the view stays
    // unattached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTodayVocabularyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params of the
    // parent's type without adding the view. The addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_home_today_vocabulary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTodayVocabularyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before checking, so after a break, id still names the view that was
    // not found. Example: if bodyCl, divider and goFl exist but goIv is absent, id is left as
    // R.id.goIv and the message names that resource.
    missingId: {
      id = R.id.bodyCl;
      ConstraintLayout bodyCl = ViewBindings.findChildViewById(rootView, id);
      if (bodyCl == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goFl;
      FrameLayout goFl = ViewBindings.findChildViewById(rootView, id);
      if (goFl == null) {
        break missingId;
      }

      id = R.id.goIv;
      AppCompatImageView goIv = ViewBindings.findChildViewById(rootView, id);
      if (goIv == null) {
        break missingId;
      }

      id = R.id.learnCl;
      ConstraintLayout learnCl = ViewBindings.findChildViewById(rootView, id);
      if (learnCl == null) {
        break missingId;
      }

      id = R.id.learnDescTv;
      AppCompatTextView learnDescTv = ViewBindings.findChildViewById(rootView, id);
      if (learnDescTv == null) {
        break missingId;
      }

      id = R.id.learnNumberCl;
      ConstraintLayout learnNumberCl = ViewBindings.findChildViewById(rootView, id);
      if (learnNumberCl == null) {
        break missingId;
      }

      id = R.id.learnNumberTv;
      AppCompatTextView learnNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (learnNumberTv == null) {
        break missingId;
      }

      id = R.id.learnTotalTv;
      AppCompatTextView learnTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (learnTotalTv == null) {
        break missingId;
      }

      id = R.id.reviewCl;
      ConstraintLayout reviewCl = ViewBindings.findChildViewById(rootView, id);
      if (reviewCl == null) {
        break missingId;
      }

      id = R.id.reviewDescTv;
      AppCompatTextView reviewDescTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewDescTv == null) {
        break missingId;
      }

      id = R.id.reviewNumberCl;
      ConstraintLayout reviewNumberCl = ViewBindings.findChildViewById(rootView, id);
      if (reviewNumberCl == null) {
        break missingId;
      }

      id = R.id.reviewNumberTv;
      AppCompatTextView reviewNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewNumberTv == null) {
        break missingId;
      }

      id = R.id.reviewTotalTv;
      AppCompatTextView reviewTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTotalTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants. This also requires the view passed to bind to be a CardView.
      CardView rootCv = (CardView) rootView;

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and rootCv hold the
      // same card.
      return new ItemHomeTodayVocabularyBinding((CardView) rootView, bodyCl, divider, goFl, goIv,
          learnCl, learnDescTv, learnNumberCl, learnNumberTv, learnTotalTv, reviewCl, reviewDescTv,
          reviewNumberCl, reviewNumberTv, reviewTotalTv, rootCv, titleTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

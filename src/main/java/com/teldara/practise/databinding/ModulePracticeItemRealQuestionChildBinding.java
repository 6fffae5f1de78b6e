/*
 * Binds the views of the module_practice_item_real_question_child layout, a CardView with image,
 * text, progress and spacer views, to typed public fields. Instances come from inflate, which
 * inflates the layout and then calls bind. They also come straight from bind on an included view,
 * as the parent item binding does for both of its children. bind finds each required view by id
 * under the root in a set order, and it stops at the first one that is absent. That id is reported
 * in a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ModulePracticeItemRealQuestionChildBinding implements ViewBinding {
  /**
   * Layout root as a CardView; the same object is also exposed as itemRealQuestionChildRootCv.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemRealQuestionChildBackIv;

  @NonNull
  public final CardView itemRealQuestionChildLevelCv;

  @NonNull
  public final AppCompatTextView itemRealQuestionChildLevelTv;

  @NonNull
  public final AppCompatTextView itemRealQuestionChildNumberTv;

  @NonNull
  public final ContentLoadingProgressBar itemRealQuestionChildPb;

  @NonNull
  public final Space itemRealQuestionChildPbSpace;

  /**
   * Not looked up by id: bind casts the root into it, so it equals getRoot() and never raises the
   * missing-view error.
   */
  @NonNull
  public final CardView itemRealQuestionChildRootCv;

  @NonNull
  public final CardView itemRealQuestionChildStateCv;

  @NonNull
  public final Space itemRealQuestionChildStateSpace;

  @NonNull
  public final AppCompatTextView itemRealQuestionChildSubtitleTv;

  @NonNull
  public final LinearLayout itemRealQuestionChildTitleLl;

  @NonNull
  public final AppCompatTextView itemRealQuestionChildTitleTv;

  /**
   * Called only from bind, after each of the eleven id lookups has succeeded; every field is final
   * and set once here.
   */
  private ModulePracticeItemRealQuestionChildBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemRealQuestionChildBackIv,
      @NonNull CardView itemRealQuestionChildLevelCv,
      @NonNull AppCompatTextView itemRealQuestionChildLevelTv,
      @NonNull AppCompatTextView itemRealQuestionChildNumberTv,
      @NonNull ContentLoadingProgressBar itemRealQuestionChildPb,
      @NonNull Space itemRealQuestionChildPbSpace, @NonNull CardView itemRealQuestionChildRootCv,
      @NonNull CardView itemRealQuestionChildStateCv,
      @NonNull Space itemRealQuestionChildStateSpace,
      @NonNull AppCompatTextView itemRealQuestionChildSubtitleTv,
      @NonNull LinearLayout itemRealQuestionChildTitleLl,
      @NonNull AppCompatTextView itemRealQuestionChildTitleTv) {
    this.rootView = rootView;
    this.itemRealQuestionChildBackIv = itemRealQuestionChildBackIv;
    this.itemRealQuestionChildLevelCv = itemRealQuestionChildLevelCv;
    this.itemRealQuestionChildLevelTv = itemRealQuestionChildLevelTv;
    this.itemRealQuestionChildNumberTv = itemRealQuestionChildNumberTv;
    this.itemRealQuestionChildPb = itemRealQuestionChildPb;
    this.itemRealQuestionChildPbSpace = itemRealQuestionChildPbSpace;
    this.itemRealQuestionChildRootCv = itemRealQuestionChildRootCv;
    this.itemRealQuestionChildStateCv = itemRealQuestionChildStateCv;
    this.itemRealQuestionChildStateSpace = itemRealQuestionChildStateSpace;
    this.itemRealQuestionChildSubtitleTv = itemRealQuestionChildSubtitleTv;
    this.itemRealQuestionChildTitleLl = itemRealQuestionChildTitleLl;
    this.itemRealQuestionChildTitleTv = itemRealQuestionChildTitleTv;
  }

  /**
   * Returns CardView rather than ViewBinding's plain View, so card methods need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no container layout params.
   */
  @NonNull
  public static ModulePracticeItemRealQuestionChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; the view is attached by addView
   * afterwards when attachToParent is true.
   */
  @NonNull
  public static ModulePracticeItemRealQuestionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_practice_item_real_question_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePracticeItemRealQuestionChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order decides which id is reported: if both LevelCv and TitleTv are absent, the message
    // names itemRealQuestionChildLevelCv because it is checked first.
    missingId: {
      id = R.id.itemRealQuestionChildBackIv;
      AppCompatImageView itemRealQuestionChildBackIv = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildBackIv == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildLevelCv;
      CardView itemRealQuestionChildLevelCv = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildLevelCv == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildLevelTv;
      AppCompatTextView itemRealQuestionChildLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildLevelTv == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildNumberTv;
      AppCompatTextView itemRealQuestionChildNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildNumberTv == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildPb;
      // findChildViewById is generic, so the variable's type sets the cast. A view with this id
      // but another class fails here with ClassCastException, not with the missing-view message.
      ContentLoadingProgressBar itemRealQuestionChildPb = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildPb == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildPbSpace;
      Space itemRealQuestionChildPbSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildPbSpace == null) {
        break missingId;
      }

      // The root cast comes between lookups, so a non-CardView root throws ClassCastException
      // before StateCv and the later views are checked.
      CardView itemRealQuestionChildRootCv = (CardView) rootView;

      id = R.id.itemRealQuestionChildStateCv;
      CardView itemRealQuestionChildStateCv = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildStateCv == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildStateSpace;
      Space itemRealQuestionChildStateSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildStateSpace == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildSubtitleTv;
      AppCompatTextView itemRealQuestionChildSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildSubtitleTv == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildTitleLl;
      LinearLayout itemRealQuestionChildTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildTitleLl == null) {
        break missingId;
      }

      id = R.id.itemRealQuestionChildTitleTv;
      AppCompatTextView itemRealQuestionChildTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRealQuestionChildTitleTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly. The four AppCompatTextView and two
      // Space arguments share types, so a swap among them would still compile but bind the wrong
      // views.
      return new ModulePracticeItemRealQuestionChildBinding((CardView) rootView,
          itemRealQuestionChildBackIv, itemRealQuestionChildLevelCv, itemRealQuestionChildLevelTv,
          itemRealQuestionChildNumberTv, itemRealQuestionChildPb, itemRealQuestionChildPbSpace,
          itemRealQuestionChildRootCv, itemRealQuestionChildStateCv, itemRealQuestionChildStateSpace,
          itemRealQuestionChildSubtitleTv, itemRealQuestionChildTitleLl, itemRealQuestionChildTitleTv);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

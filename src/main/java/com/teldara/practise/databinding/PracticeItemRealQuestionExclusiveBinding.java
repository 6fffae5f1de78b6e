/*
 * Binds an item layout whose ConstraintLayout root holds a title, a description and an image. bind
 * looks up the three children in order and throws with the name of the first missing id. It reuses
 * the root itself as rootExclusiveCl, so getRoot() and that field return one object. The inflate
 * overloads only inflate and optionally attach before delegating to bind.
 */
package com.teldara.practise.databinding;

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

import com.teldara.practise.R;

public final class PracticeItemRealQuestionExclusiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exclusiveDescTv;

  @NonNull
  public final AppCompatImageView exclusiveIv;

  @NonNull
  public final AppCompatTextView exclusiveTitleTv;

  @NonNull
  public final ConstraintLayout rootExclusiveCl;

  private PracticeItemRealQuestionExclusiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView exclusiveDescTv, @NonNull AppCompatImageView exclusiveIv,
      @NonNull AppCompatTextView exclusiveTitleTv, @NonNull ConstraintLayout rootExclusiveCl) {
    this.rootView = rootView;
    this.exclusiveDescTv = exclusiveDescTv;
    this.exclusiveIv = exclusiveIv;
    this.exclusiveTitleTv = exclusiveTitleTv;
    this.rootExclusiveCl = rootExclusiveCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemRealQuestionExclusiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemRealQuestionExclusiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.practice_item_real_question_exclusive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemRealQuestionExclusiveBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    // A null from any lookup breaks to the throw, so the constructor runs only when all three
    // children are present.
    missingId: {
      id = R.id.exclusiveDescTv;
      AppCompatTextView exclusiveDescTv = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDescTv == null) {
        break missingId;
      }

      id = R.id.exclusiveIv;
      AppCompatImageView exclusiveIv = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveIv == null) {
        break missingId;
      }

      id = R.id.exclusiveTitleTv;
      AppCompatTextView exclusiveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveTitleTv == null) {
        break missingId;
      }

      // The root carries this id, so it is cast instead of searched for. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout rootExclusiveCl = (ConstraintLayout) rootView;

      return new PracticeItemRealQuestionExclusiveBinding((ConstraintLayout) rootView,
          exclusiveDescTv, exclusiveIv, exclusiveTitleTv, rootExclusiveCl);
    }
    // id still holds the constant whose lookup failed, for example R.id.exclusiveIv if the image
    // is absent. getResourceName turns it into the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

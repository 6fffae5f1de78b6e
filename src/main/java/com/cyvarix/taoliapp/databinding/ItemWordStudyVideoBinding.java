/*
 * Inflates or wraps the item_word_study_video layout and holds its ConstraintLayout root plus a
 * ShapeableImageView and two text views. bind looks up the image first, then explainPlayTv, then
 * explainTitleTv, and builds the holder only when all three are found. Otherwise it throws, naming
 * the first missing ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class ItemWordStudyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView explainIv;

  /**
   * Declared as a plain TextView, so only TextView methods are available through this field, while
   * explainTitleTv is an AppCompatTextView.
   */
  @NonNull
  public final TextView explainPlayTv;

  @NonNull
  public final AppCompatTextView explainTitleTv;

  private ItemWordStudyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView explainIv, @NonNull TextView explainPlayTv,
      @NonNull AppCompatTextView explainTitleTv) {
    this.rootView = rootView;
    this.explainIv = explainIv;
    this.explainPlayTv = explainPlayTv;
    this.explainTitleTv = explainTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_study_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup. So if explainIv is missing, the exception
    // names explainIv and the two text views are never searched.
    missingId: {
      id = R.id.explainIv;
      ShapeableImageView explainIv = ViewBindings.findChildViewById(rootView, id);
      if (explainIv == null) {
        break missingId;
      }

      id = R.id.explainPlayTv;
      TextView explainPlayTv = ViewBindings.findChildViewById(rootView, id);
      if (explainPlayTv == null) {
        break missingId;
      }

      id = R.id.explainTitleTv;
      AppCompatTextView explainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTitleTv == null) {
        break missingId;
      }

      return new ItemWordStudyVideoBinding((ConstraintLayout) rootView, explainIv, explainPlayTv,
          explainTitleTv);
    }
    // Only reached through a break; getResourceName turns the stored int ID into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

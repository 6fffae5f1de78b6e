/*
 * Binds the wordbook_my_item_wordbook_waiting layout: a ShapeableImageView, a plain ImageView and
 * three text views, held in final fields alongside a ConstraintLayout root. inflate creates the
 * tree and hands its root to bind. bind looks the children up in field order and either returns
 * the holder or throws a NullPointerException naming the first absent id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class WordbookMyItemWordbookWaitingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBook;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvGoStudy;

  @NonNull
  public final TextView tvStudyProgress;

  private WordbookMyItemWordbookWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBook, @NonNull ImageView ivDelete,
      @NonNull TextView tvBookName, @NonNull TextView tvGoStudy,
      @NonNull TextView tvStudyProgress) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.ivDelete = ivDelete;
    this.tvBookName = tvBookName;
    this.tvGoStudy = tvGoStudy;
    this.tvStudyProgress = tvStudyProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookMyItemWordbookWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookMyItemWordbookWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the caller decide. When attachToParent
    // is false, as in the one-argument inflate, the row is left detached for a container to add
    // later.
    View root = inflater.inflate(R.layout.wordbook_my_item_wordbook_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookMyItemWordbookWaitingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Only the first absent id is reported. For example, if tv_go_study and tv_study_progress are
    // both missing, the break fires with id set to R.id.tv_go_study.
    missingId: {
      id = R.id.iv_book;
      ShapeableImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      // findChildViewById returns an unchecked generic type. If the view under iv_delete were not
      // an ImageView, this assignment would throw ClassCastException instead of taking the
      // missing-id path.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView tvGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudy == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a ConstraintLayout for the cast
      // to hold.
      return new WordbookMyItemWordbookWaitingBinding((ConstraintLayout) rootView, ivBook, ivDelete,
          tvBookName, tvGoStudy, tvStudyProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

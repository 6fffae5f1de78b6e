/*
 * Binds the wordbook_my_item_wordbook_studying layout: a ShapeableImageView, a
 * LinearProgressIndicator and three text views. inflate builds the tree and calls bind. bind
 * resolves the children in the order iv_book, lpi_progress, tv_book_name, tv_study_progress,
 * tv_word_list and stops at the first one missing, throwing with its resource name. The holder
 * keeps the ConstraintLayout root and each child in final fields.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.cyvarix.taoliapp.R;

public final class WordbookMyItemWordbookStudyingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * WordbookMyItemWordbookWaitingBinding also resolves iv_book, tv_book_name and
   * tv_study_progress. Each bind searches only below its own root, so the same ids in the two
   * layouts do not interfere.
   */
  @NonNull
  public final ShapeableImageView ivBook;

  @NonNull
  public final LinearProgressIndicator lpiProgress;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvWordList;

  private WordbookMyItemWordbookStudyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBook, @NonNull LinearProgressIndicator lpiProgress,
      @NonNull TextView tvBookName, @NonNull TextView tvStudyProgress,
      @NonNull TextView tvWordList) {
    this.rootView = rootView;
    this.ivBook = ivBook;
    this.lpiProgress = lpiProgress;
    this.tvBookName = tvBookName;
    this.tvStudyProgress = tvStudyProgress;
    this.tvWordList = tvWordList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookMyItemWordbookStudyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookMyItemWordbookStudyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here. It is added only when
    // attachToParent is true, before bind runs.
    View root = inflater.inflate(R.layout.wordbook_my_item_wordbook_studying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookMyItemWordbookStudyingBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The order decides which id is named. If lpi_progress and tv_word_list are both absent, id
    // holds R.id.lpi_progress at the break, so only that id appears in the message; once it is
    // fixed, the next run reports tv_word_list.
    missingId: {
      id = R.id.iv_book;
      ShapeableImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.lpi_progress;
      LinearProgressIndicator lpiProgress = ViewBindings.findChildViewById(rootView, id);
      if (lpiProgress == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_word_list;
      TextView tvWordList = ViewBindings.findChildViewById(rootView, id);
      if (tvWordList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown here instead of the missing-id exception.
      return new WordbookMyItemWordbookStudyingBinding((ConstraintLayout) rootView, ivBook,
          lpiProgress, tvBookName, tvStudyProgress, tvWordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_practice_answer_sheet layout, a FrameLayout root with a button, an
 * AppCompatImageView and a RecyclerView, to typed fields. inflate creates the tree and bind checks
 * the three children by id in order. bind builds the binding only when all exist; otherwise it
 * throws NullPointerException with the first missing id's resource name.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class DialogPracticeAnswerSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvExercise;

  private DialogPracticeAnswerSheetBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvExercise) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.rvExercise = rvExercise;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPracticeAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPracticeAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done by the addView
    // below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_practice_answer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPracticeAnswerSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves by break to the throw after the block, so the return inside it
    // runs only on full success.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_exercise;
      RecyclerView rvExercise = ViewBindings.findChildViewById(rootView, id);
      if (rvExercise == null) {
        break missingId;
      }

      return new DialogPracticeAnswerSheetBinding((FrameLayout) rootView, btnSubmit, ivClose,
          rvExercise);
    }
    // When, say, rv_exercise alone is missing, the two earlier lookups succeed, id ends as
    // R.id.rv_exercise, and that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the dialog_stroke_study_mode_bottom layout under a ConstraintLayout root and binds four
 * required views: a FrameLayout, a plain View, a RecyclerView and a TextView. bind resolves them
 * once in a fixed order. Any absent view ends the lookup with a NullPointerException carrying that
 * id's resource name; otherwise the binding holds all four for direct field access.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DialogStrokeStudyModeBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout studyModeBottomCloseFl;

  @NonNull
  public final View studyModeBottomLine;

  /**
   * Only bound here. This class sets no adapter or layout manager on it, and a RecyclerView shows
   * no items until both are supplied.
   */
  @NonNull
  public final RecyclerView studyModeBottomRv;

  @NonNull
  public final TextView studyModeBottomTitleTv;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private DialogStrokeStudyModeBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout studyModeBottomCloseFl, @NonNull View studyModeBottomLine,
      @NonNull RecyclerView studyModeBottomRv, @NonNull TextView studyModeBottomTitleTv) {
    this.rootView = rootView;
    this.studyModeBottomCloseFl = studyModeBottomCloseFl;
    this.studyModeBottomLine = studyModeBottomLine;
    this.studyModeBottomRv = studyModeBottomRv;
    this.studyModeBottomTitleTv = studyModeBottomTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStrokeStudyModeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root's layout_ attributes are dropped until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStrokeStudyModeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the inflated root as the
    // value passed to bind. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_stroke_study_mode_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStrokeStudyModeBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the failing view. If only
    // studyModeBottomRv is missing, the first two lookups pass and the message names
    // studyModeBottomRv.
    missingId: {
      id = R.id.studyModeBottomCloseFl;
      FrameLayout studyModeBottomCloseFl = ViewBindings.findChildViewById(rootView, id);
      if (studyModeBottomCloseFl == null) {
        break missingId;
      }

      id = R.id.studyModeBottomLine;
      View studyModeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (studyModeBottomLine == null) {
        break missingId;
      }

      id = R.id.studyModeBottomRv;
      RecyclerView studyModeBottomRv = ViewBindings.findChildViewById(rootView, id);
      if (studyModeBottomRv == null) {
        break missingId;
      }

      id = R.id.studyModeBottomTitleTv;
      TextView studyModeBottomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (studyModeBottomTitleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogStrokeStudyModeBottomBinding((ConstraintLayout) rootView,
          studyModeBottomCloseFl, studyModeBottomLine, studyModeBottomRv, studyModeBottomTitleTv);
    }
    // getResourceName gives the package:type/entry form of id, which the message below appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

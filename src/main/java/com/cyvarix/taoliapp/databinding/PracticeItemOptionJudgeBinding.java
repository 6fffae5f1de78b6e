/*
 * Binds a two-choice layout whose options A and B each have a card view, a TextView container and
 * an ImageView for the result. The inflate methods create the layout and pass its root to bind,
 * and bind can also be called on a tree that already exists. bind checks the six children in turn.
 * It either returns a binding that holds them together with the root, or throws
 * NullPointerException naming the first child it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentConstraintLayout;

public final class PracticeItemOptionJudgeBinding implements ViewBinding {
  @NonNull
  private final IndependentConstraintLayout rootView;

  @NonNull
  public final View judgeCardA;

  @NonNull
  public final View judgeCardB;

  /**
   * Typed as TextView; bind throws ClassCastException if the view under this ID is of another
   * class.
   */
  @NonNull
  public final TextView judgeContainerA;

  @NonNull
  public final TextView judgeContainerB;

  @NonNull
  public final ImageView judgeResultA;

  @NonNull
  public final ImageView judgeResultB;

  private PracticeItemOptionJudgeBinding(@NonNull IndependentConstraintLayout rootView,
      @NonNull View judgeCardA, @NonNull View judgeCardB, @NonNull TextView judgeContainerA,
      @NonNull TextView judgeContainerB, @NonNull ImageView judgeResultA,
      @NonNull ImageView judgeResultB) {
    this.rootView = rootView;
    this.judgeCardA = judgeCardA;
    this.judgeCardB = judgeCardB;
    this.judgeContainerA = judgeContainerA;
    this.judgeContainerB = judgeContainerB;
    this.judgeResultA = judgeResultA;
    this.judgeResultB = judgeResultB;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemOptionJudgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemOptionJudgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; when attaching is asked for, the addView
    // call below does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.practice_item_option_judge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemOptionJudgeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id still set to the ID just searched, for
    // example R.id.judgeContainerA when that is the first view not found, and the code after the
    // block turns it into the error.
    missingId: {
      id = R.id.judgeCardA;
      View judgeCardA = ViewBindings.findChildViewById(rootView, id);
      if (judgeCardA == null) {
        break missingId;
      }

      id = R.id.judgeCardB;
      View judgeCardB = ViewBindings.findChildViewById(rootView, id);
      if (judgeCardB == null) {
        break missingId;
      }

      id = R.id.judgeContainerA;
      TextView judgeContainerA = ViewBindings.findChildViewById(rootView, id);
      if (judgeContainerA == null) {
        break missingId;
      }

      id = R.id.judgeContainerB;
      TextView judgeContainerB = ViewBindings.findChildViewById(rootView, id);
      if (judgeContainerB == null) {
        break missingId;
      }

      id = R.id.judgeResultA;
      ImageView judgeResultA = ViewBindings.findChildViewById(rootView, id);
      if (judgeResultA == null) {
        break missingId;
      }

      id = R.id.judgeResultB;
      ImageView judgeResultB = ViewBindings.findChildViewById(rootView, id);
      if (judgeResultB == null) {
        break missingId;
      }

      // The root is cast to IndependentConstraintLayout here, so a layout with another root class
      // fails with ClassCastException even after all the child lookups pass.
      return new PracticeItemOptionJudgeBinding((IndependentConstraintLayout) rootView, judgeCardA,
          judgeCardB, judgeContainerA, judgeContainerB, judgeResultA, judgeResultB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

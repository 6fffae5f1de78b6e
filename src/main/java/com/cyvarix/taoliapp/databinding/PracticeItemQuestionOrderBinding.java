/*
 * Binds the practice_item_question_order layout to an object with typed references to its scroll
 * root and four required child views, so callers need no id lookups of their own. Both inflate
 * overloads end in bind, which finds every child once and throws at once if any is absent. The
 * object never changes after that and only exposes the views as final fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentScrollView;

import org.apmem.tools.layouts.FlowLayout;

public final class PracticeItemQuestionOrderBinding implements ViewBinding {
  @NonNull
  private final IndependentScrollView rootView;

  @NonNull
  public final ImageView audioQuestion;

  @NonNull
  public final LottieAnimationView audioQuestionAnim;

  @NonNull
  public final FlowLayout textContainer;

  @NonNull
  public final TextView translateText;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private PracticeItemQuestionOrderBinding(@NonNull IndependentScrollView rootView,
      @NonNull ImageView audioQuestion, @NonNull LottieAnimationView audioQuestionAnim,
      @NonNull FlowLayout textContainer, @NonNull TextView translateText) {
    this.rootView = rootView;
    this.audioQuestion = audioQuestion;
    this.audioQuestionAnim = audioQuestionAnim;
    this.textContainer = textContainer;
    this.translateText = translateText;
  }

  @Override
  @NonNull
  public IndependentScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemQuestionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemQuestionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. Passing parent still
    // lets the inflater build layout params of the parent's type for the root.
    View root = inflater.inflate(R.layout.practice_item_question_order, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemQuestionOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so on break it holds the id whose view was not found. Checks
      // run in this fixed order, so only the first missing view is reported.
      id = R.id.audioQuestion;
      ImageView audioQuestion = ViewBindings.findChildViewById(rootView, id);
      if (audioQuestion == null) {
        break missingId;
      }

      id = R.id.audioQuestionAnim;
      LottieAnimationView audioQuestionAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioQuestionAnim == null) {
        break missingId;
      }

      id = R.id.textContainer;
      FlowLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.translateText;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView really is an IndependentScrollView, the
      // type getRoot returns.
      return new PracticeItemQuestionOrderBinding((IndependentScrollView) rootView, audioQuestion,
          audioQuestionAnim, textContainer, translateText);
    }
    // getResourceName gives the full package:type/entry name. For example, if only textContainer
    // is absent, the message ends in ":id/textContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

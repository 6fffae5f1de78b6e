/*
 * Binds the practice_item_question_text layout the same way: an IndependentScrollView root plus an
 * audio icon, its Lottie animation, a FlowLayout text container and a translation TextView.
 * inflate always builds the view tree detached and then calls bind. bind checks for all four
 * children before the constructor runs, so any instance it returns has every field filled.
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

public final class PracticeItemQuestionTextBinding implements ViewBinding {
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
   * Reached only through bind, after all four lookups have succeeded.
   */
  private PracticeItemQuestionTextBinding(@NonNull IndependentScrollView rootView,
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
  public static PracticeItemQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root's layout params come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params; attaching is left to the check
    // below, so the inflater never attaches on its own.
    View root = inflater.inflate(R.layout.practice_item_question_text, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so a null parent with attachToParent set to true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemQuestionTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each view is cast to its field type when it is assigned; a view of another class under
      // this id throws ClassCastException instead of reaching the break.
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

      // rootView itself is not looked up by id but cast, so it must be the IndependentScrollView
      // at the top of the layout.
      return new PracticeItemQuestionTextBinding((IndependentScrollView) rootView, audioQuestion,
          audioQuestionAnim, textContainer, translateText);
    }
    // Runs only after a break. For example, if audioQuestion and audioQuestionAnim are found but
    // textContainer is not, id still holds R.id.textContainer and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the practice_item_stem_text layout: an audio icon and its Lottie
 * animation, a FlowLayout text container and a translation TextView inside an
 * IndependentScrollView root. Either inflate overload creates the tree and delegates to bind. bind
 * checks each required child in turn and throws with that child's resource name if one is absent.
 * The resulting holder's fields never change, and getRoot returns the root for attaching to a
 * parent.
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

public final class PracticeItemStemTextBinding implements ViewBinding {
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
   * Private; bind is the single path to an instance, so no field can be null.
   */
  private PracticeItemStemTextBinding(@NonNull IndependentScrollView rootView,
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
  public static PracticeItemStemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemStemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching; when attachToParent is true, the
    // addView call below does it and requires a non-null parent.
    View root = inflater.inflate(R.layout.practice_item_stem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemStemTextBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each lookup, a break carries the ID that failed. For
    // example, with audioQuestion and audioQuestionAnim present but textContainer missing, the
    // message names textContainer and translateText is not checked.
    missingId: {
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

      // The cast expects an IndependentScrollView root; other root types throw ClassCastException.
      return new PracticeItemStemTextBinding((IndependentScrollView) rootView, audioQuestion,
          audioQuestionAnim, textContainer, translateText);
    }
    // Reached only by a break, with id holding the absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

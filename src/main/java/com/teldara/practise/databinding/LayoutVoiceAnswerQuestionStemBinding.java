/*
 * Binds the question stem layout, a LinearLayout holding a FlowLayout for the stem text and a
 * TextView for the translation, to typed fields. inflate creates the tree and delegates to bind,
 * which finds both children by ID and throws if either is absent.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class LayoutVoiceAnswerQuestionStemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout commonStemTextContainer;

  @NonNull
  public final TextView tvCommonTranslate;

  private LayoutVoiceAnswerQuestionStemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout commonStemTextContainer, @NonNull TextView tvCommonTranslate) {
    this.rootView = rootView;
    this.commonStemTextContainer = commonStemTextContainer;
    this.tvCommonTranslate = tvCommonTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceAnswerQuestionStemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceAnswerQuestionStemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent set layout params, while addView below does
    // the attaching. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_voice_answer_question_stem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceAnswerQuestionStemBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id set to whichever lookup failed first, and commonStemTextContainer is
    // checked before tvCommonTranslate, so the exception after the block reports that view.
    missingId: {
      id = R.id.commonStemTextContainer;
      FlowLayout commonStemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonStemTextContainer == null) {
        break missingId;
      }

      id = R.id.tvCommonTranslate;
      TextView tvCommonTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTranslate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutVoiceAnswerQuestionStemBinding((LinearLayout) rootView,
          commonStemTextContainer, tvCommonTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

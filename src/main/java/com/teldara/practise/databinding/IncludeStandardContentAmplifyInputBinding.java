/*
 * Binds the include_standard_content_amplify_input layout, a LinearLayout root, to an
 * AppCompatEditText, an ImageView, an inner LinearLayout and a TextView. inflate inflates the
 * layout and passes its root to bind, which finds the four views by ID in order. The first view
 * not found ends the search and is named in a NullPointerException, so a returned binding has all
 * four fields non-null.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeStandardContentAmplifyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view with ID et_answer_content must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etAnswerContent;

  @NonNull
  public final ImageView ivAmplify;

  @NonNull
  public final LinearLayout llAmplifyPrompt;

  @NonNull
  public final TextView tvPromptNumeral;

  private IncludeStandardContentAmplifyInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAnswerContent, @NonNull ImageView ivAmplify,
      @NonNull LinearLayout llAmplifyPrompt, @NonNull TextView tvPromptNumeral) {
    this.rootView = rootView;
    this.etAnswerContent = etAnswerContent;
    this.ivAmplify = ivAmplify;
    this.llAmplifyPrompt = llAmplifyPrompt;
    this.tvPromptNumeral = tvPromptNumeral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStandardContentAmplifyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStandardContentAmplifyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Any attaching is done below
    // by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_standard_content_amplify_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStandardContentAmplifyInputBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.et_answer_content;
      AppCompatEditText etAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerContent == null) {
        break missingId;
      }

      id = R.id.iv_amplify;
      ImageView ivAmplify = ViewBindings.findChildViewById(rootView, id);
      if (ivAmplify == null) {
        break missingId;
      }

      id = R.id.ll_amplify_prompt;
      LinearLayout llAmplifyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llAmplifyPrompt == null) {
        break missingId;
      }

      id = R.id.tv_prompt_numeral;
      TextView tvPromptNumeral = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptNumeral == null) {
        break missingId;
      }

      return new IncludeStandardContentAmplifyInputBinding((LinearLayout) rootView, etAnswerContent,
          ivAmplify, llAmplifyPrompt, tvPromptNumeral);
    }
    // For example, with iv_amplify absent, et_answer_content is found and the block breaks on
    // iv_amplify. The other two views are never searched, and getResourceName yields the full name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

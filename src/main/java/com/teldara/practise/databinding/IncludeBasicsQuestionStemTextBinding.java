/*
 * Gives code typed access to the FlowLayout container and translation TextView of an
 * include_basics_question_stem_text view tree. Both inflate overloads inflate the layout and pass
 * its root to bind, which also accepts a root inflated elsewhere. The constructor is private and
 * is reached only from bind, so every binding handed out has all of its fields set.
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

/** Typed handle to the views of include_basics_question_stem_text. */
public final class IncludeBasicsQuestionStemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout commonStemTextContainer;

  @NonNull
  public final TextView tvCommonTranslate;

  private IncludeBasicsQuestionStemTextBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout commonStemTextContainer, @NonNull TextView tvCommonTranslate) {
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
  public static IncludeBasicsQuestionStemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBasicsQuestionStemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from it without attaching it. The addView call below does the attaching, so attachToParent
    // true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.include_basics_question_stem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBasicsQuestionStemTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id on the first view not
    // found and the message names that ID.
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

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new IncludeBasicsQuestionStemTextBinding((LinearLayout) rootView, commonStemTextContainer, tvCommonTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

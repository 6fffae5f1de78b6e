/*
 * Connects the include_basics_question_stem_html layout, a LinearLayout root holding a TextView
 * and a WebView, to typed fields. inflate builds the tree and passes it to bind. bind finds both
 * children, fails with the id of the first one missing, and only then constructs the binding.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeBasicsQuestionStemHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommonTranslate;

  @NonNull
  public final WebView webView;

  private IncludeBasicsQuestionStemHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommonTranslate, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvCommonTranslate = tvCommonTranslate;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBasicsQuestionStemHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBasicsQuestionStemHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not parent, reaches bind. Attaching is done by
    // hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.include_basics_question_stem_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBasicsQuestionStemHtmlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tvCommonTranslate is checked before webView, so if both are missing the error names
    // tvCommonTranslate.
    missingId: {
      id = R.id.tvCommonTranslate;
      TextView tvCommonTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTranslate == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new IncludeBasicsQuestionStemHtmlBinding((LinearLayout) rootView, tvCommonTranslate,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

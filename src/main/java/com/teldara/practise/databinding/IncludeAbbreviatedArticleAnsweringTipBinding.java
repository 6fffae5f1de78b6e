/*
 * Binds the include_abbreviated_article_answering_tip layout, whose root must be a LinearLayout,
 * to a single required TextView, tvAnsweringTips, and is created only through bind or the inflate
 * overloads that feed it.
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

public final class IncludeAbbreviatedArticleAnsweringTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnsweringTips;

  private IncludeAbbreviatedArticleAnsweringTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnsweringTips) {
    this.rootView = rootView;
    this.tvAnsweringTips = tvAnsweringTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAbbreviatedArticleAnsweringTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAbbreviatedArticleAnsweringTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be derived from it; false defers attaching to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_abbreviated_article_answering_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAbbreviatedArticleAnsweringTipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // With just one lookup, the code after this block runs only when tv_answering_tips is not
    // found below rootView.
    missingId: {
      id = R.id.tv_answering_tips;
      TextView tvAnsweringTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsweringTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new IncludeAbbreviatedArticleAnsweringTipBinding((LinearLayout) rootView,
          tvAnsweringTips);
    }
    // Resolves the id to its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

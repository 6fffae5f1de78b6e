/*
 * Binds the include_sort_stem_text layout, whose root must be a FrameLayout, to a FlowLayout and a
 * TextView. The inflate overloads inflate the layout and hand its root to bind, which checks the
 * two IDs in order and throws on the first one it does not find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class IncludeSortStemTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlowLayout stemTextContainer;

  @NonNull
  public final TextView tvTranslate;

  private IncludeSortStemTextBinding(@NonNull FrameLayout rootView,
      @NonNull FlowLayout stemTextContainer, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.stemTextContainer = stemTextContainer;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSortStemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSortStemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than
    // parent. The optional attach happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_sort_stem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSortStemTextBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labelled block with id still holding that view's ID, so only
    // that path reaches the exception.
    missingId: {
      id = R.id.stemTextContainer;
      FlowLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new IncludeSortStemTextBinding((FrameLayout) rootView, stemTextContainer, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

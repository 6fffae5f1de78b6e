/*
 * Binds the stem-text layout, whose LinearLayout root holds a FlowLayout container and a
 * translation TextView. Both inflate paths delegate to bind, which finds the two children by id
 * and throws if either is missing.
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

public final class IncludePinyinwritewordStemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flContainerStemText;

  @NonNull
  public final TextView tvTranslate;

  private IncludePinyinwritewordStemTextBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flContainerStemText, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.flContainerStemText = flContainerStemText;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePinyinwritewordStemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePinyinwritewordStemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching is a separate addView call, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_pinyinwriteword_stem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePinyinwritewordStemTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both views are missing, only fl_container_stem_text is
    // named in the exception.
    missingId: {
      id = R.id.fl_container_stem_text;
      FlowLayout flContainerStemText = ViewBindings.findChildViewById(rootView, id);
      if (flContainerStemText == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws a ClassCastException.
      return new IncludePinyinwritewordStemTextBinding((LinearLayout) rootView, flContainerStemText,
          tvTranslate);
    }
    // getResourceName turns the numeric id still held in id into a readable resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the reading-fill stem layout, a LinearLayout root with a stem description TextView and a
 * translation TextView. bind finds both by id, and every inflate path ends in bind.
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

public final class IncludeReadingFillStemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStemDesc;

  @NonNull
  public final TextView tvTranslate;

  private IncludeReadingFillStemTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStemDesc, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.tvStemDesc = tvStemDesc;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReadingFillStemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReadingFillStemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens separately through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_reading_fill_stem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReadingFillStemTextBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs, so a break leaves id holding the first missing view,
    // tv_stem_desc before tv_translate.
    missingId: {
      id = R.id.tv_stem_desc;
      TextView tvStemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStemDesc == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException.
      return new IncludeReadingFillStemTextBinding((LinearLayout) rootView, tvStemDesc,
          tvTranslate);
    }
    // Example: if only tv_translate is missing, the message ends with its resource name, in the
    // form package:id/tv_translate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

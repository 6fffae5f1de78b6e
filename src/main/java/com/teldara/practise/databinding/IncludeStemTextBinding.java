/*
 * Binds the include_stem_text layout, a LinearLayout root with a FlowLayout container and a
 * TextView with id tv_translate. Besides this class's own inflate methods,
 * IncludeStemAudioAndTextBinding calls bind on the view it finds under R.id.includeStemText, so
 * that view must meet the same rules as a root inflated here.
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

public final class IncludeStemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout stemTextContainer;

  @NonNull
  public final TextView tvTranslate;

  private IncludeStemTextBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout stemTextContainer, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.stemTextContainer = stemTextContainer;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned and added to parent only when asked. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_stem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStemTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from either lookup jumps past the return with id set to the failing lookup. When
    // reached through IncludeStemAudioAndTextBinding, the message names R.id.stemTextContainer or
    // R.id.tv_translate, not includeStemText.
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

      // ClassCastException if the root, or the included root, is not a LinearLayout.
      return new IncludeStemTextBinding((LinearLayout) rootView, stemTextContainer, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the include_child_stem_text layout, a LinearLayout root with a
 * FlowLayout and two TextViews. inflate and bind share one path: inflation without attaching, an
 * optional manual attach, then bind, which fetches each view by id.
 * IncludeChildStemAudioAndTextBinding also calls bind on an included copy of this layout, so its
 * failures surface there too.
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

public final class IncludeChildStemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlowLayout comes from the org.apmem.tools library, not the Android framework.
   */
  @NonNull
  public final FlowLayout stemTextContainer;

  @NonNull
  public final TextView tvStemNumber;

  @NonNull
  public final TextView tvTranslate;

  private IncludeChildStemTextBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout stemTextContainer, @NonNull TextView tvStemNumber,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.stemTextContainer = stemTextContainer;
    this.tvStemNumber = tvStemNumber;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChildStemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot to a hierarchy to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChildStemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_child_stem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChildStemTextBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // The order here is stemTextContainer, tv_stem_number, tv_translate; with the last two
    // missing, only tv_stem_number is reported.
    missingId: {
      id = R.id.stemTextContainer;
      FlowLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_stem_number;
      TextView tvStemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStemNumber == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, whether the view came from inflate or from an
      // include in another layout.
      return new IncludeChildStemTextBinding((LinearLayout) rootView, stemTextContainer,
          tvStemNumber, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

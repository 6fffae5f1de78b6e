/*
 * Binds the include_stem_text_and_image layout: a LinearLayout root holding a RoundedImageView, a
 * FlowLayout container and a TextView with id tv_translate. It has the same two text views as
 * IncludeStemTextBinding plus stemImage, but declares them directly instead of nesting that
 * binding. inflate delegates to bind, which checks stemImage, stemTextContainer and tv_translate
 * in that order.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class IncludeStemTextAndImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView stemImage;

  /**
   * bind only checks that this container exists, not which children it holds.
   */
  @NonNull
  public final FlowLayout stemTextContainer;

  /**
   * The field name is the camel-cased form of the id tv_translate, so searching for the id text
   * will not find this field.
   */
  @NonNull
  public final TextView tvTranslate;

  private IncludeStemTextAndImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView stemImage, @NonNull FlowLayout stemTextContainer,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.stemImage = stemImage;
    this.stemTextContainer = stemTextContainer;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStemTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStemTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root is returned. It is added to parent below
    // only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.include_stem_text_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStemTextAndImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If stemTextContainer is missing, the break happens with id equal to R.id.stemTextContainer,
    // and tv_translate is never looked up.
    missingId: {
      id = R.id.stemImage;
      RoundedImageView stemImage = ViewBindings.findChildViewById(rootView, id);
      if (stemImage == null) {
        break missingId;
      }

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

      // All three lookups passed. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new IncludeStemTextAndImageBinding((LinearLayout) rootView, stemImage,
          stemTextContainer, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

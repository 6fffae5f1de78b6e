/*
 * Inflates include_basics_question_stem_text_and_image and binds its rounded image, flow-layout
 * text container and translation text view. bind finds them in order: image, container, then the
 * view with id tv_translate, exposed as tvTranslate. The first missing view raises a
 * NullPointerException naming its id. The root must be a LinearLayout.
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

/** Typed handle to the views of include_basics_question_stem_text_and_image. */
public final class IncludeBasicsQuestionStemTextAndImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView stemImage;

  @NonNull
  public final FlowLayout stemTextContainer;

  @NonNull
  public final TextView tvTranslate;

  private IncludeBasicsQuestionStemTextAndImageBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView stemImage, @NonNull FlowLayout stemTextContainer, @NonNull TextView tvTranslate) {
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
  public static IncludeBasicsQuestionStemTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBasicsQuestionStemTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done by addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.include_basics_question_stem_text_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBasicsQuestionStemTextAndImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so a break reports exactly the view that was missing.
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

      // The resource id is tv_translate, while the field is tvTranslate.
      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new IncludeBasicsQuestionStemTextAndImageBinding((LinearLayout) rootView, stemImage, stemTextContainer, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

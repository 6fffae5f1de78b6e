/*
 * Inflates include_basics_question_stem_image and binds its single rounded image view. Inflation
 * goes through bind, which throws a NullPointerException naming stemImage when it is absent. The
 * root must be a FrameLayout.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teldara.practise.R;

/** Typed handle to the views of include_basics_question_stem_image. */
public final class IncludeBasicsQuestionStemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView stemImage;

  private IncludeBasicsQuestionStemImageBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView stemImage) {
    this.rootView = rootView;
    this.stemImage = stemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBasicsQuestionStemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBasicsQuestionStemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the optional addView then
    // attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_basics_question_stem_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBasicsQuestionStemImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path with id still set.
    missingId: {
      id = R.id.stemImage;
      RoundedImageView stemImage = ViewBindings.findChildViewById(rootView, id);
      if (stemImage == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException when the root is another type.
      return new IncludeBasicsQuestionStemImageBinding((FrameLayout) rootView, stemImage);
    }
    // The message uses the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_translation_contrast layout, a ConstraintLayout root with seven required
 * children: three plain Views, a Space, an AppCompatImageView and two AppCompatTextViews. Both
 * inflate overloads pass the inflated root to bind. bind looks each child up by ID in a fixed
 * order and throws on the first one it cannot find. It builds the holder only when all seven are
 * present.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemTranslationContrastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class under this ID is accepted and bind checks only that it
   * exists.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatImageView sourceTextIv;

  /**
   * A Space draws nothing, so this field is mainly useful for reading or changing its size or
   * visibility.
   */
  @NonNull
  public final Space sourceTextSpace;

  /**
   * Like lineView, this and targetTextStartLine are kept as plain Views without a cast.
   */
  @NonNull
  public final View sourceTextStartLine;

  @NonNull
  public final AppCompatTextView sourceTextTv;

  @NonNull
  public final View targetTextStartLine;

  @NonNull
  public final AppCompatTextView targetTextTv;

  private ItemTranslationContrastBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull AppCompatImageView sourceTextIv,
      @NonNull Space sourceTextSpace, @NonNull View sourceTextStartLine,
      @NonNull AppCompatTextView sourceTextTv, @NonNull View targetTextStartLine,
      @NonNull AppCompatTextView targetTextTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.sourceTextIv = sourceTextIv;
    this.sourceTextSpace = sourceTextSpace;
    this.sourceTextStartLine = sourceTextStartLine;
    this.sourceTextTv = sourceTextTv;
    this.targetTextStartLine = targetTextStartLine;
    this.targetTextTv = targetTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTranslationContrastBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent set to
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslationContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching is handled by
    // hand just below.
    View root = inflater.inflate(R.layout.item_translation_contrast, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslationContrastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out here with id still holding the unresolved ID.
    missingId: {
      // The lookup order is lineView, sourceTextIv, sourceTextSpace, sourceTextStartLine,
      // sourceTextTv, targetTextStartLine and then targetTextTv; for example, if only sourceTextTv
      // and targetTextTv are absent, the message names sourceTextTv.
      id = R.id.lineView;
      // No cast is needed here, since the field type is View.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.sourceTextIv;
      AppCompatImageView sourceTextIv =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sourceTextIv == null) {
        break missingId;
      }

      id = R.id.sourceTextSpace;
      // This cast fails with ClassCastException if the view under this ID is not a Space.
      Space sourceTextSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (sourceTextSpace == null) {
        break missingId;
      }

      id = R.id.sourceTextStartLine;
      View sourceTextStartLine = ViewBindings.findChildViewById(rootView, id);
      if (sourceTextStartLine == null) {
        break missingId;
      }

      id = R.id.sourceTextTv;
      AppCompatTextView sourceTextTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceTextTv == null) {
        break missingId;
      }

      id = R.id.targetTextStartLine;
      View targetTextStartLine = ViewBindings.findChildViewById(rootView, id);
      if (targetTextStartLine == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      AppCompatTextView targetTextTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (targetTextTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed.
      return new ItemTranslationContrastBinding((ConstraintLayout) rootView, lineView,
          sourceTextIv, sourceTextSpace, sourceTextStartLine, sourceTextTv, targetTextStartLine,
          targetTextTv);
    }
    // Resolves the missing numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

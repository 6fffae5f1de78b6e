/*
 * Binds the fragment_translation_contrast_details layout, exposing a toolbar, a divider view,
 * source and target text views, and a Space near the target text. Each inflate overload inflates
 * the layout and delegates to bind. bind resolves the five children in a fixed order and either
 * returns a fully populated binding or throws NullPointerException naming the first absent ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;

public final class FragmentTranslationContrastDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the lineView ID is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final AppCompatTextView sourceTextTv;

  /**
   * targetTextSpace is a Space widget; it draws nothing and only occupies layout room.
   */
  @NonNull
  public final Space targetTextSpace;

  @NonNull
  public final AppCompatTextView targetTextTv;

  /**
   * Reached only through bind, which guarantees all five children are non-null.
   */
  private FragmentTranslationContrastDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull MaterialToolbar materialToolbar,
      @NonNull AppCompatTextView sourceTextTv, @NonNull Space targetTextSpace,
      @NonNull AppCompatTextView targetTextTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.materialToolbar = materialToolbar;
    this.sourceTextTv = sourceTextTv;
    this.targetTextSpace = targetTextSpace;
    this.targetTextTv = targetTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslationContrastDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslationContrastDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is handled just below so
    // that bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_translation_contrast_details, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout in the return, so any other root type throws
   * ClassCastException once all lookups pass.
   */
  @NonNull
  public static FragmentTranslationContrastDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id unchanged. For example, if only
    // targetTextSpace is absent, the first three lookups succeed and the error names
    // targetTextSpace.
    missingId: {
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.sourceTextTv;
      AppCompatTextView sourceTextTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTextTv == null) {
        break missingId;
      }

      id = R.id.targetTextSpace;
      // A view with this ID but a class other than Space makes the assignment throw
      // ClassCastException rather than return null.
      Space targetTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (targetTextSpace == null) {
        break missingId;
      }

      id = R.id.targetTextTv;
      AppCompatTextView targetTextTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTextTv == null) {
        break missingId;
      }

      // Runs only after all five lookups return views.
      return new FragmentTranslationContrastDetailsBinding((ConstraintLayout) rootView, lineView,
          materialToolbar, sourceTextTv, targetTextSpace, targetTextTv);
    }
    // getResourceName turns the failing id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

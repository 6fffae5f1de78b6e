/*
 * Wraps the dialog_translation_language layout, a ConstraintLayout root with a title TextView, a
 * close FrameLayout, a top-line View and a RecyclerView named translationRv, in one object with a
 * field per view. Creation goes through inflate, which inflates the layout and calls bind, or
 * through bind directly on an existing tree. bind returns only after all four children are found
 * by ID, so no field of a returned object is null; a missing child raises an exception naming it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DialogTranslationLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageTitleTv;

  @NonNull
  public final FrameLayout titleCloseFl;

  @NonNull
  public final View titleTopLine;

  @NonNull
  public final RecyclerView translationRv;

  private DialogTranslationLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languageTitleTv, @NonNull FrameLayout titleCloseFl,
      @NonNull View titleTopLine, @NonNull RecyclerView translationRv) {
    this.rootView = rootView;
    this.languageTitleTv = languageTitleTv;
    this.titleCloseFl = titleCloseFl;
    this.titleTopLine = titleTopLine;
    this.translationRv = translationRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslationLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root keeps whatever layout params the layout
    // itself defines.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslationLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape the root's layout params; the view is
    // attached below only on request, and a request with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.dialog_translation_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslationLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is languageTitleTv, titleCloseFl, titleTopLine, translationRv; a miss stops
    // the checks at once and keeps that ID in id for the message.
    missingId: {
      id = R.id.languageTitleTv;
      TextView languageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleTv == null) {
        break missingId;
      }

      id = R.id.titleCloseFl;
      FrameLayout titleCloseFl = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseFl == null) {
        break missingId;
      }

      id = R.id.titleTopLine;
      View titleTopLine = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLine == null) {
        break missingId;
      }

      id = R.id.translationRv;
      RecyclerView translationRv = ViewBindings.findChildViewById(rootView, id);
      if (translationRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with another root type throws
      // ClassCastException here.
      return new DialogTranslationLanguageBinding((ConstraintLayout) rootView, languageTitleTv,
          titleCloseFl, titleTopLine, translationRv);
    }
    // Only reached through a break, so id is always the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

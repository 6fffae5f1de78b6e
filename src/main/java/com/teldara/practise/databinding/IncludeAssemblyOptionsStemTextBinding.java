/*
 * Gives typed access to a FlowLayout and a TextView inside a FrameLayout root. inflate creates the
 * view tree from its layout resource and hands it to bind. bind may also be called on an existing
 * tree, and throws a NullPointerException naming the first of the two ids it cannot find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class IncludeAssemblyOptionsStemTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlowLayout stemTextContainer;

  @NonNull
  public final TextView tvTranslate;

  private IncludeAssemblyOptionsStemTextBinding(@NonNull FrameLayout rootView,
      @NonNull FlowLayout stemTextContainer, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.stemTextContainer = stemTextContainer;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAssemblyOptionsStemTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAssemblyOptionsStemTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.include_assembly_options_stem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAssemblyOptionsStemTextBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // Lookup order decides which id is reported. If both views are absent, only stemTextContainer
    // is named, because the first break skips the second lookup.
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

      // The views above are searched for among the root's children, so the root itself is only
      // cast here and must be a FrameLayout.
      return new IncludeAssemblyOptionsStemTextBinding((FrameLayout) rootView, stemTextContainer,
          tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_translation_contrast layout, whose root ConstraintLayout holds a
 * MaterialToolbar and a RecyclerView. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up both children by ID and throws, naming the missing ID, if either is
 * absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;

public final class FragmentTranslationContrastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller and has already checked both children for null.
   */
  private FragmentTranslationContrastBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar materialToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslationContrastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslationContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the value bound; an attach
    // requested by the caller happens next.
    View root = inflater.inflate(R.layout.fragment_translation_contrast, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslationContrastBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookup order decides the error: with both children absent, materialToolbar is reported
    // because it is checked first.
    missingId: {
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Any descendant with this ID counts; one of a class other than RecyclerView fails with
      // ClassCastException instead of reaching the throw.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTranslationContrastBinding((ConstraintLayout) rootView, materialToolbar,
          recyclerView);
    }
    // id still holds the ID whose lookup failed, so its resource name identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

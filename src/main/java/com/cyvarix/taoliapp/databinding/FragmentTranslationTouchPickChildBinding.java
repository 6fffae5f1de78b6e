/*
 * Holds typed references to the views of the fragment_translation_touch_pick_child layout. Either
 * inflate overload inflates that layout and hands the root to bind, which looks up four required
 * children by id and builds the instance only if all are found; otherwise it throws naming the
 * first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentTranslationTouchPickChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout moreFl;

  @NonNull
  public final ConstraintLayout moreLl;

  @NonNull
  public final AppCompatTextView moreTv;

  @NonNull
  public final RecyclerView translationRv;

  private FragmentTranslationTouchPickChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout moreFl, @NonNull ConstraintLayout moreLl,
      @NonNull AppCompatTextView moreTv, @NonNull RecyclerView translationRv) {
    this.rootView = rootView;
    this.moreFl = moreFl;
    this.moreLl = moreLl;
    this.moreTv = moreTv;
    this.translationRv = translationRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslationTouchPickChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslationTouchPickChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so bind receives the layout's own root rather than the
    // parent; a true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_translation_touch_pick_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslationTouchPickChildBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // the order moreFl, moreLl, moreTv, translationRv.
    missingId: {
      id = R.id.moreFl;
      FrameLayout moreFl = ViewBindings.findChildViewById(rootView, id);
      if (moreFl == null) {
        break missingId;
      }

      id = R.id.moreLl;
      ConstraintLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.moreTv;
      AppCompatTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.translationRv;
      RecyclerView translationRv = ViewBindings.findChildViewById(rootView, id);
      if (translationRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentTranslationTouchPickChildBinding((ConstraintLayout) rootView, moreFl,
          moreLl, moreTv, translationRv);
    }
    // Turns the numeric id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

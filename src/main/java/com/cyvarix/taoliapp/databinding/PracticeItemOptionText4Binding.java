/*
 * Wraps one inflated practice_item_option_text_4 layout and exposes twelve required child views as
 * final fields: four FrameLayout cards, four FlowLayout containers and four ImageView results,
 * lettered A to D. Both inflate overloads end in bind, and bind can also be called on a root that
 * is already inflated. bind resolves each child by id in a fixed order and constructs the binding
 * only when all twelve are found. Otherwise it throws, so no binding holds a null view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentConstraintLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class PracticeItemOptionText4Binding implements ViewBinding {
  /**
   * getRoot returns this with its declared type, so callers receive an IndependentConstraintLayout
   * without a cast.
   */
  @NonNull
  private final IndependentConstraintLayout rootView;

  @NonNull
  public final FrameLayout textCardA;

  @NonNull
  public final FrameLayout textCardB;

  @NonNull
  public final FrameLayout textCardC;

  @NonNull
  public final FrameLayout textCardD;

  @NonNull
  public final FlowLayout textContainerA;

  @NonNull
  public final FlowLayout textContainerB;

  @NonNull
  public final FlowLayout textContainerC;

  @NonNull
  public final FlowLayout textContainerD;

  @NonNull
  public final ImageView textResultA;

  @NonNull
  public final ImageView textResultB;

  @NonNull
  public final ImageView textResultC;

  @NonNull
  public final ImageView textResultD;

  /**
   * Private, so instances come only from bind after every lookup has passed its null check.
   */
  private PracticeItemOptionText4Binding(@NonNull IndependentConstraintLayout rootView,
      @NonNull FrameLayout textCardA, @NonNull FrameLayout textCardB,
      @NonNull FrameLayout textCardC, @NonNull FrameLayout textCardD,
      @NonNull FlowLayout textContainerA, @NonNull FlowLayout textContainerB,
      @NonNull FlowLayout textContainerC, @NonNull FlowLayout textContainerD,
      @NonNull ImageView textResultA, @NonNull ImageView textResultB, @NonNull ImageView textResultC,
      @NonNull ImageView textResultD) {
    this.rootView = rootView;
    this.textCardA = textCardA;
    this.textCardB = textCardB;
    this.textCardC = textCardC;
    this.textCardD = textCardD;
    this.textContainerA = textContainerA;
    this.textContainerB = textContainerB;
    this.textContainerC = textContainerC;
    this.textContainerD = textContainerD;
    this.textResultA = textResultA;
    this.textResultB = textResultB;
    this.textResultC = textResultC;
    this.textResultD = textResultD;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater builds no parent LayoutParams for the root, and the caller
   * must add the returned root itself.
   */
  @NonNull
  public static PracticeItemOptionText4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemOptionText4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching LayoutParams, but attachToParent is false so
    // the call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.practice_item_option_text_4, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemOptionText4Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks to the throw below the block. Lookups run through the cards A to
    // D, then the containers A to D, then the results A to D. For example, if textCardA and
    // textCardB exist but textCardC does not, id is R.id.textCardC at the break, and the later
    // lookups never run.
    missingId: {
      id = R.id.textCardA;
      FrameLayout textCardA = ViewBindings.findChildViewById(rootView, id);
      if (textCardA == null) {
        break missingId;
      }

      id = R.id.textCardB;
      FrameLayout textCardB = ViewBindings.findChildViewById(rootView, id);
      if (textCardB == null) {
        break missingId;
      }

      id = R.id.textCardC;
      FrameLayout textCardC = ViewBindings.findChildViewById(rootView, id);
      if (textCardC == null) {
        break missingId;
      }

      id = R.id.textCardD;
      FrameLayout textCardD = ViewBindings.findChildViewById(rootView, id);
      if (textCardD == null) {
        break missingId;
      }

      id = R.id.textContainerA;
      FlowLayout textContainerA = ViewBindings.findChildViewById(rootView, id);
      if (textContainerA == null) {
        break missingId;
      }

      id = R.id.textContainerB;
      FlowLayout textContainerB = ViewBindings.findChildViewById(rootView, id);
      if (textContainerB == null) {
        break missingId;
      }

      id = R.id.textContainerC;
      FlowLayout textContainerC = ViewBindings.findChildViewById(rootView, id);
      if (textContainerC == null) {
        break missingId;
      }

      id = R.id.textContainerD;
      FlowLayout textContainerD = ViewBindings.findChildViewById(rootView, id);
      if (textContainerD == null) {
        break missingId;
      }

      id = R.id.textResultA;
      ImageView textResultA = ViewBindings.findChildViewById(rootView, id);
      if (textResultA == null) {
        break missingId;
      }

      id = R.id.textResultB;
      ImageView textResultB = ViewBindings.findChildViewById(rootView, id);
      if (textResultB == null) {
        break missingId;
      }

      id = R.id.textResultC;
      ImageView textResultC = ViewBindings.findChildViewById(rootView, id);
      if (textResultC == null) {
        break missingId;
      }

      id = R.id.textResultD;
      ImageView textResultD = ViewBindings.findChildViewById(rootView, id);
      if (textResultD == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not an IndependentConstraintLayout.
      return new PracticeItemOptionText4Binding((IndependentConstraintLayout) rootView, textCardA,
          textCardB, textCardC, textCardD, textContainerA, textContainerB, textContainerC,
          textContainerD, textResultA, textResultB, textResultC, textResultD);
    }
    // Turns the numeric id into a package:type/entry name, for example
    // com.cyvarix.taoliapp:id/textCardC, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

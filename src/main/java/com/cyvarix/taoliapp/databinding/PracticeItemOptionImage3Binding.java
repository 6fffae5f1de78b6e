/*
 * Wraps a three-option image layout in typed view references: options A, B and C each have a card
 * view, an option ImageView and a result ImageView. Callers get an instance from either inflate
 * method or from bind on a view tree that is already inflated. Both inflate paths end in bind,
 * which resolves the nine children in a fixed order and either builds the binding or throws on the
 * first one it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentConstraintLayout;

public final class PracticeItemOptionImage3Binding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the narrower IndependentConstraintLayout type
   * instead of plain View.
   */
  @NonNull
  private final IndependentConstraintLayout rootView;

  @NonNull
  public final View imageCardA;

  @NonNull
  public final View imageCardB;

  @NonNull
  public final View imageCardC;

  @NonNull
  public final ImageView imageOptionA;

  @NonNull
  public final ImageView imageOptionB;

  @NonNull
  public final ImageView imageOptionC;

  @NonNull
  public final ImageView imageResultA;

  @NonNull
  public final ImageView imageResultB;

  @NonNull
  public final ImageView imageResultC;

  private PracticeItemOptionImage3Binding(@NonNull IndependentConstraintLayout rootView,
      @NonNull View imageCardA, @NonNull View imageCardB, @NonNull View imageCardC,
      @NonNull ImageView imageOptionA, @NonNull ImageView imageOptionB,
      @NonNull ImageView imageOptionC, @NonNull ImageView imageResultA,
      @NonNull ImageView imageResultB, @NonNull ImageView imageResultC) {
    this.rootView = rootView;
    this.imageCardA = imageCardA;
    this.imageCardB = imageCardB;
    this.imageCardC = imageCardC;
    this.imageOptionA = imageOptionA;
    this.imageOptionB = imageOptionB;
    this.imageOptionC = imageOptionC;
    this.imageResultA = imageResultA;
    this.imageResultB = imageResultB;
    this.imageResultC = imageResultC;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemOptionImage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemOptionImage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; a non-null
    // parent still lets the inflater create layout parameters for the root. With attachToParent
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.practice_item_option_image_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemOptionImage3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return, so only a failed lookup reaches the code
    // after it, with id naming the missing view. Example: if imageCardA and imageCardB are found
    // but imageCardC is not, the block is left with id equal to R.id.imageCardC.
    missingId: {
      id = R.id.imageCardA;
      View imageCardA = ViewBindings.findChildViewById(rootView, id);
      if (imageCardA == null) {
        break missingId;
      }

      id = R.id.imageCardB;
      View imageCardB = ViewBindings.findChildViewById(rootView, id);
      if (imageCardB == null) {
        break missingId;
      }

      id = R.id.imageCardC;
      View imageCardC = ViewBindings.findChildViewById(rootView, id);
      if (imageCardC == null) {
        break missingId;
      }

      id = R.id.imageOptionA;
      ImageView imageOptionA = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionA == null) {
        break missingId;
      }

      id = R.id.imageOptionB;
      ImageView imageOptionB = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionB == null) {
        break missingId;
      }

      id = R.id.imageOptionC;
      ImageView imageOptionC = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionC == null) {
        break missingId;
      }

      id = R.id.imageResultA;
      ImageView imageResultA = ViewBindings.findChildViewById(rootView, id);
      if (imageResultA == null) {
        break missingId;
      }

      id = R.id.imageResultB;
      ImageView imageResultB = ViewBindings.findChildViewById(rootView, id);
      if (imageResultB == null) {
        break missingId;
      }

      id = R.id.imageResultC;
      ImageView imageResultC = ViewBindings.findChildViewById(rootView, id);
      if (imageResultC == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout's root is not an
      // IndependentConstraintLayout, even after all nine lookups have succeeded.
      return new PracticeItemOptionImage3Binding((IndependentConstraintLayout) rootView, imageCardA,
          imageCardB, imageCardC, imageOptionA, imageOptionB, imageOptionC, imageResultA,
          imageResultB, imageResultC);
    }
    // getResourceName gives the full package:type/entry name, so the imageCardC case above reports
    // com.cyvarix.taoliapp:id/imageCardC in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

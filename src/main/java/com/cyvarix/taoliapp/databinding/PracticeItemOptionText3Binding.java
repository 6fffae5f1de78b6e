/*
 * Binds a three-option text layout where options A, B and C each have a FrameLayout card, a
 * FlowLayout container and an ImageView result. Both inflate methods load the layout and end in
 * bind, and bind also works on a root obtained another way. bind resolves the nine children in
 * order and returns a binding only if every one of them is found; otherwise it throws
 * NullPointerException naming the first missing ID. The binding keeps the root and all nine
 * references final, so they always belong to the same tree.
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

public final class PracticeItemOptionText3Binding implements ViewBinding {
  @NonNull
  private final IndependentConstraintLayout rootView;

  @NonNull
  public final FrameLayout textCardA;

  @NonNull
  public final FrameLayout textCardB;

  @NonNull
  public final FrameLayout textCardC;

  @NonNull
  public final FlowLayout textContainerA;

  @NonNull
  public final FlowLayout textContainerB;

  @NonNull
  public final FlowLayout textContainerC;

  @NonNull
  public final ImageView textResultA;

  @NonNull
  public final ImageView textResultB;

  @NonNull
  public final ImageView textResultC;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private PracticeItemOptionText3Binding(@NonNull IndependentConstraintLayout rootView,
      @NonNull FrameLayout textCardA, @NonNull FrameLayout textCardB,
      @NonNull FrameLayout textCardC, @NonNull FlowLayout textContainerA,
      @NonNull FlowLayout textContainerB, @NonNull FlowLayout textContainerC,
      @NonNull ImageView textResultA, @NonNull ImageView textResultB,
      @NonNull ImageView textResultC) {
    this.rootView = rootView;
    this.textCardA = textCardA;
    this.textCardB = textCardB;
    this.textCardC = textCardC;
    this.textContainerA = textContainerA;
    this.textContainerB = textContainerB;
    this.textContainerC = textContainerC;
    this.textResultA = textResultA;
    this.textResultB = textResultB;
    this.textResultC = textResultC;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemOptionText3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout parameters taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemOptionText3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent is done separately by addView, so parent must be non-null whenever
    // attachToParent is true; bind always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.practice_item_option_text_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemOptionText3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // The search order is cards, then containers, then results, each from A to C, and the first
    // missing view stops it; with textCardC and textResultA both absent, only textCardC is
    // reported.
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

      id = R.id.textContainerA;
      // Assigning to FlowLayout casts the found view, so a view of another class under this ID
      // throws ClassCastException rather than the missing-view exception.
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

      // Reached only after all nine lookups succeed; the root cast still throws ClassCastException
      // if the root is not an IndependentConstraintLayout.
      return new PracticeItemOptionText3Binding((IndependentConstraintLayout) rootView, textCardA,
          textCardB, textCardC, textContainerA, textContainerB, textContainerC, textResultA,
          textResultB, textResultC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a question-style screen to typed fields for a next text, option and stem containers, two
 * FlexboxLayout flows and a stem text under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the six children in order and
 * creates the holder only when all are present. A missing child ends in a NullPointerException
 * carrying its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

public final class FragmentStrokeHanZiPinYinDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView next;

  @NonNull
  public final FrameLayout optionContainer;

  /**
   * optionFlow and stemFlow are FlexboxLayout containers held directly, so callers can add or
   * remove child views on them after binding.
   */
  @NonNull
  public final FlexboxLayout optionFlow;

  @NonNull
  public final FrameLayout stemContainer;

  @NonNull
  public final FlexboxLayout stemFlow;

  @NonNull
  public final TextView stemText;

  private FragmentStrokeHanZiPinYinDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView next, @NonNull FrameLayout optionContainer,
      @NonNull FlexboxLayout optionFlow, @NonNull FrameLayout stemContainer,
      @NonNull FlexboxLayout stemFlow, @NonNull TextView stemText) {
    this.rootView = rootView;
    this.next = next;
    this.optionContainer = optionContainer;
    this.optionFlow = optionFlow;
    this.stemContainer = stemContainer;
    this.stemFlow = stemFlow;
    this.stemText = stemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrokeHanZiPinYinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrokeHanZiPinYinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Keeping attach false returns the layout
    // root, and the conditional addView that follows attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_stroke_han_zi_pin_yin_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrokeHanZiPinYinDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id pointing at exactly the view
      // that was not found.
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.optionContainer;
      FrameLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.optionFlow;
      FlexboxLayout optionFlow = ViewBindings.findChildViewById(rootView, id);
      if (optionFlow == null) {
        break missingId;
      }

      id = R.id.stemContainer;
      FrameLayout stemContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemContainer == null) {
        break missingId;
      }

      id = R.id.stemFlow;
      FlexboxLayout stemFlow = ViewBindings.findChildViewById(rootView, id);
      if (stemFlow == null) {
        break missingId;
      }

      id = R.id.stemText;
      TextView stemText = ViewBindings.findChildViewById(rootView, id);
      if (stemText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout follows all six lookups, so a root of another type fails
      // here rather than earlier.
      return new FragmentStrokeHanZiPinYinDetailBinding((ConstraintLayout) rootView, next,
          optionContainer, optionFlow, stemContainer, stemFlow, stemText);
    }
    // Example: if next, optionContainer and optionFlow are found but stemContainer is missing, the
    // message names stemContainer and stemFlow and stemText are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

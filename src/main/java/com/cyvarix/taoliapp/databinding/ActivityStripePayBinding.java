/*
 * Binds the activity_stripe_pay layout. inflate builds the tree and passes its root to bind, which
 * finds the CardMultilineWidget input, the FrameLayout input_container and the Button pay in that
 * order and stores them with the ConstraintLayout root. The first one not found is named in a
 * NullPointerException, so every field of a returned instance is non-null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.stripe.android.view.CardMultilineWidget;

public final class ActivityStripePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Card-entry widget from the Stripe Android library, found by id like the other children.
   */
  @NonNull
  public final CardMultilineWidget input;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final Button pay;

  private ActivityStripePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardMultilineWidget input, @NonNull FrameLayout inputContainer,
      @NonNull Button pay) {
    this.rootView = rootView;
    this.input = input;
    this.inputContainer = inputContainer;
    this.pay = pay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStripePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStripePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root and not parent; parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.activity_stripe_pay, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStripePayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so the break reports the first missing one; if input is
    // present but input_container is not, the message names input_container and pay is never
    // looked up.
    missingId: {
      id = R.id.input;
      CardMultilineWidget input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed; a root of another
      // type throws a ClassCastException.
      return new ActivityStripePayBinding((ConstraintLayout) rootView, input, inputContainer, pay);
    }
    // Reached only through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

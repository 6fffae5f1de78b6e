/*
 * Inflates the layout for the third phone-binding step and binds twelve views under its
 * ConstraintLayout root. These are a phone EditText and a code EditText, each with its own Ind,
 * Bound and Divider views, plus the bind, codeAction, coin and desc text views. inflate passes the
 * root to bind, which checks the ids one by one in field order and returns a binding only when
 * every one is found. The first absent id ends the checks and is reported by resource name in a
 * NullPointerException.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class UserBindPhoneStep3BindFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field shares its name with the static bind method below; Java keeps field and method
   * names apart, so both compile.
   */
  @NonNull
  public final TextView bind;

  @NonNull
  public final TextView codeAction;

  @NonNull
  public final View codeBound;

  @NonNull
  public final View codeDivider;

  @NonNull
  public final TextView codeInd;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View phoneBound;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final TextView phoneInd;

  @NonNull
  public final EditText phoneInput;

  /**
   * The call in bind passes views positionally, so a new parameter needs its matching argument at
   * the same position there. Many parameters share the TextView or View type, so a swap would
   * still compile.
   */
  private UserBindPhoneStep3BindFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bind, @NonNull TextView codeAction, @NonNull View codeBound,
      @NonNull View codeDivider, @NonNull TextView codeInd, @NonNull EditText codeInput,
      @NonNull TextView coin, @NonNull TextView desc, @NonNull View phoneBound,
      @NonNull View phoneDivider, @NonNull TextView phoneInd, @NonNull EditText phoneInput) {
    this.rootView = rootView;
    this.bind = bind;
    this.codeAction = codeAction;
    this.codeBound = codeBound;
    this.codeDivider = codeDivider;
    this.codeInd = codeInd;
    this.codeInput = codeInput;
    this.coin = coin;
    this.desc = desc;
    this.phoneBound = phoneBound;
    this.phoneDivider = phoneDivider;
    this.phoneInd = phoneInd;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBindPhoneStep3BindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindPhoneStep3BindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.user_bind_phone_step3_bind_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static UserBindPhoneStep3BindFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bind;
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

      id = R.id.codeAction;
      TextView codeAction = ViewBindings.findChildViewById(rootView, id);
      if (codeAction == null) {
        break missingId;
      }

      id = R.id.codeBound;
      View codeBound = ViewBindings.findChildViewById(rootView, id);
      if (codeBound == null) {
        break missingId;
      }

      id = R.id.codeDivider;
      View codeDivider = ViewBindings.findChildViewById(rootView, id);
      if (codeDivider == null) {
        break missingId;
      }

      id = R.id.codeInd;
      TextView codeInd = ViewBindings.findChildViewById(rootView, id);
      if (codeInd == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The phone views are looked up after the code views, coin and desc. A layout missing both a
      // code view and a phone view therefore reports the code view.
      id = R.id.phoneBound;
      View phoneBound = ViewBindings.findChildViewById(rootView, id);
      if (phoneBound == null) {
        break missingId;
      }

      id = R.id.phoneDivider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.phoneInd;
      TextView phoneInd = ViewBindings.findChildViewById(rootView, id);
      if (phoneInd == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups pass, and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UserBindPhoneStep3BindFragmentBinding((ConstraintLayout) rootView, bind,
          codeAction, codeBound, codeDivider, codeInd, codeInput, coin, desc, phoneBound,
          phoneDivider, phoneInd, phoneInput);
    }
    // For example, with the first nine views present and phoneDivider absent, id is
    // R.id.phoneDivider and the message names it, while phoneInd and phoneInput are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the verification layout for the second phone-binding step and binds eight of its views
 * under a ConstraintLayout root, including an EditText for the code. inflate hands the root to
 * bind, which looks up each view by id in field order. bind stops at the first one absent and
 * throws with its resource name; otherwise it builds the binding through the private constructor.
 * desc and phone reuse ids from the first-step layout, but each lookup searches only under the
 * root passed in, so the two bindings do not pick up each other's views.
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

public final class UserBindPhoneStep2VerifyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeAction;

  /**
   * Declared as a plain View, like codeDivider, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View codeBound;

  @NonNull
  public final View codeDivider;

  @NonNull
  public final TextView codeInd;

  /**
   * This is the only EditText field here; the others are typed TextView or View.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView verify;

  /**
   * Arguments are positional and several share the TextView or View type, so swapping two of them
   * in the call from bind would still compile.
   */
  private UserBindPhoneStep2VerifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeAction, @NonNull View codeBound, @NonNull View codeDivider,
      @NonNull TextView codeInd, @NonNull EditText codeInput, @NonNull TextView desc,
      @NonNull TextView phone, @NonNull TextView verify) {
    this.rootView = rootView;
    this.codeAction = codeAction;
    this.codeBound = codeBound;
    this.codeDivider = codeDivider;
    this.codeInd = codeInd;
    this.codeInput = codeInput;
    this.desc = desc;
    this.phone = phone;
    this.verify = verify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBindPhoneStep2VerifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindPhoneStep2VerifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. When
    // attachToParent is true, the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.user_bind_phone_step2_verify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static UserBindPhoneStep2VerifyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups succeed, and throws
      // ClassCastException for any other root type.
      return new UserBindPhoneStep2VerifyFragmentBinding((ConstraintLayout) rootView, codeAction,
          codeBound, codeDivider, codeInd, codeInput, desc, phone, verify);
    }
    // For example, with codeAction through codeInd found but codeInput absent, id is
    // R.id.codeInput, and desc, phone and verify are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

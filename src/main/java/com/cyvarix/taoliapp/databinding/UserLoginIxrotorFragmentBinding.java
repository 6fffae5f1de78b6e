/*
 * Binds the views of the user_login_ixrotor_fragment layout to typed fields so callers can reach
 * them without their own lookups. Both inflate overloads inflate the layout, optionally add it to
 * a parent, and pass the new root to bind. bind looks up each required child by id in a fixed
 * order and throws at the first one it cannot find. Only when every lookup succeeds does it call
 * the private constructor, which stores the root and each child in a final field. getRoot then
 * returns that root for as long as the binding is kept.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Typed references to every view in the user_login_ixrotor_fragment layout. An instance exists only
 * when all of them were found, so every public field is non-null for the binding's lifetime.
 */
public final class UserLoginIxrotorFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot. bind casts the view it receives
   * to ConstraintLayout, so passing a root of another type fails with a ClassCastException once
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountInd;

  @NonNull
  public final EditText accountInput;

  /**
   * emailType and phoneType are looked up as separate RadioButtons, independent of the
   * ixrotorTypeRg group field, so callers can read or set each button directly.
   */
  @NonNull
  public final RadioButton emailType;

  /**
   * The four loginBy image views are held only as ImageView, so anything done with them, such as
   * setting click listeners, happens in code that holds this binding.
   */
  @NonNull
  public final ImageView loginByFb;

  @NonNull
  public final ImageView loginByGoogle;

  @NonNull
  public final ImageView loginByWechat;

  @NonNull
  public final ImageView loginByZalo;

  @NonNull
  public final TextView phoneIndBound;

  @NonNull
  public final RadioButton phoneType;

  @NonNull
  public final ImageView presentArrowAtAction;

  @NonNull
  public final ImageView presentArrowAtInd;

  @NonNull
  public final FrameLayout presentAtAction;

  @NonNull
  public final FrameLayout presentAtInd;

  /**
   * A nested ConstraintLayout inside the root; it is found the same way as any leaf view, by
   * searching the root's descendants.
   */
  @NonNull
  public final ConstraintLayout presentAtIndBound;

  @NonNull
  public final TextView presentDesc;

  @NonNull
  public final ImageView presentIconAtAction;

  @NonNull
  public final ImageView presentIconAtInd;

  @NonNull
  public final TextView presentTextAtAction;

  @NonNull
  public final TextView presentTextAtInd;

  @NonNull
  public final TextView presentTitle;

  @NonNull
  public final CheckBox protocolAgree;

  @NonNull
  public final LinearLayout protocolContainer;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final LinearLayout ixrotorInput;

  @NonNull
  public final TextView ixrotorLater;

  @NonNull
  public final TextView ixrotorLogin;

  @NonNull
  public final TextView ixrotorTypeHint;

  @NonNull
  public final ImageView ixrotorTypeHintArrowLeft;

  @NonNull
  public final ImageView ixrotorTypeHintArrowRight;

  /**
   * Declared as plain View, so the lookup accepts a view of any class carrying this id, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View ixrotorTypeHintMask;

  @NonNull
  public final RadioGroup ixrotorTypeRg;

  @NonNull
  public final LinearLayout thirdLogin;

  @NonNull
  public final LinearLayout thirdLoginDivider;

  @NonNull
  public final TextView thirdLoginOr;

  @NonNull
  public final TextView vcodeGet;

  @NonNull
  public final EditText vcodeInput;

  /**
   * Only bind calls this. Many parameters share a type, such as the TextViews and ImageViews, so
   * swapping two arguments of the same type in bind would still compile but would silently wire a
   * field to the wrong view. The parameter order must therefore match the argument list in bind
   * exactly.
   */
  private UserLoginIxrotorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountInd, @NonNull EditText accountInput,
      @NonNull RadioButton emailType, @NonNull ImageView loginByFb, @NonNull ImageView loginByGoogle,
      @NonNull ImageView loginByWechat, @NonNull ImageView loginByZalo,
      @NonNull TextView phoneIndBound, @NonNull RadioButton phoneType,
      @NonNull ImageView presentArrowAtAction, @NonNull ImageView presentArrowAtInd,
      @NonNull FrameLayout presentAtAction, @NonNull FrameLayout presentAtInd,
      @NonNull ConstraintLayout presentAtIndBound, @NonNull TextView presentDesc,
      @NonNull ImageView presentIconAtAction, @NonNull ImageView presentIconAtInd,
      @NonNull TextView presentTextAtAction, @NonNull TextView presentTextAtInd,
      @NonNull TextView presentTitle, @NonNull CheckBox protocolAgree,
      @NonNull LinearLayout protocolContainer, @NonNull TextView protocolText,
      @NonNull LinearLayout ixrotorInput, @NonNull TextView ixrotorLater, @NonNull TextView ixrotorLogin,
      @NonNull TextView ixrotorTypeHint, @NonNull ImageView ixrotorTypeHintArrowLeft,
      @NonNull ImageView ixrotorTypeHintArrowRight, @NonNull View ixrotorTypeHintMask,
      @NonNull RadioGroup ixrotorTypeRg, @NonNull LinearLayout thirdLogin,
      @NonNull LinearLayout thirdLoginDivider, @NonNull TextView thirdLoginOr,
      @NonNull TextView vcodeGet, @NonNull EditText vcodeInput) {
    // Each argument is stored once in a final field and never reassigned, so a binding always
    // refers to the same view objects it was built with.
    this.rootView = rootView;
    this.accountInd = accountInd;
    this.accountInput = accountInput;
    this.emailType = emailType;
    this.loginByFb = loginByFb;
    this.loginByGoogle = loginByGoogle;
    this.loginByWechat = loginByWechat;
    this.loginByZalo = loginByZalo;
    this.phoneIndBound = phoneIndBound;
    this.phoneType = phoneType;
    this.presentArrowAtAction = presentArrowAtAction;
    this.presentArrowAtInd = presentArrowAtInd;
    this.presentAtAction = presentAtAction;
    this.presentAtInd = presentAtInd;
    this.presentAtIndBound = presentAtIndBound;
    this.presentDesc = presentDesc;
    this.presentIconAtAction = presentIconAtAction;
    this.presentIconAtInd = presentIconAtInd;
    this.presentTextAtAction = presentTextAtAction;
    this.presentTextAtInd = presentTextAtInd;
    this.presentTitle = presentTitle;
    this.protocolAgree = protocolAgree;
    this.protocolContainer = protocolContainer;
    this.protocolText = protocolText;
    this.ixrotorInput = ixrotorInput;
    this.ixrotorLater = ixrotorLater;
    this.ixrotorLogin = ixrotorLogin;
    this.ixrotorTypeHint = ixrotorTypeHint;
    this.ixrotorTypeHintArrowLeft = ixrotorTypeHintArrowLeft;
    this.ixrotorTypeHintArrowRight = ixrotorTypeHintArrowRight;
    this.ixrotorTypeHintMask = ixrotorTypeHintMask;
    this.ixrotorTypeRg = ixrotorTypeRg;
    this.thirdLogin = thirdLogin;
    this.thirdLoginDivider = thirdLoginDivider;
    this.thirdLoginOr = thirdLoginOr;
    this.vcodeGet = vcodeGet;
    this.vcodeInput = vcodeInput;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, and every call returns the same
   * instance passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container. The caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static UserLoginIxrotorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginIxrotorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. With true, LayoutInflater.inflate returns the parent rather
    // than the layout's root, and bind would then search the wrong view and fail the
    // ConstraintLayout cast. The parent is still passed so the root's layout parameters can be
    // generated from it.
    View root = inflater.inflate(R.layout.user_login_ixrotor_fragment, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView is invoked on null
    // and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind is called after addView, an attached layout is already in its parent even if a
    // missing view makes bind throw.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one created by a fragment.
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, and
   * returns null when nothing carries the id or rootView is not a ViewGroup.
   */
  @NonNull
  public static UserLoginIxrotorFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so when a lookup fails it identifies exactly
    // the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code below it, and a
    // successful pass through all the lookups returns from inside the block. Example: if
    // accountInd is found but accountInput is not, id is R.id.accountInput at the break and the
    // exception names that id. Only the first missing view in this order is ever reported.
    missingId: {
      // Each step assigns id before looking the view up, so id still points at the failing entry
      // when the block is exited.
      id = R.id.accountInd;
      TextView accountInd = ViewBindings.findChildViewById(rootView, id);
      if (accountInd == null) {
        break missingId;
      }

      id = R.id.accountInput;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.emailType;
      RadioButton emailType = ViewBindings.findChildViewById(rootView, id);
      if (emailType == null) {
        break missingId;
      }

      id = R.id.loginByFb;
      ImageView loginByFb = ViewBindings.findChildViewById(rootView, id);
      if (loginByFb == null) {
        break missingId;
      }

      id = R.id.loginByGoogle;
      ImageView loginByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginByGoogle == null) {
        break missingId;
      }

      id = R.id.loginByWechat;
      ImageView loginByWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginByWechat == null) {
        break missingId;
      }

      id = R.id.loginByZalo;
      ImageView loginByZalo = ViewBindings.findChildViewById(rootView, id);
      if (loginByZalo == null) {
        break missingId;
      }

      id = R.id.phoneIndBound;
      TextView phoneIndBound = ViewBindings.findChildViewById(rootView, id);
      if (phoneIndBound == null) {
        break missingId;
      }

      id = R.id.phoneType;
      RadioButton phoneType = ViewBindings.findChildViewById(rootView, id);
      if (phoneType == null) {
        break missingId;
      }

      id = R.id.presentArrowAtAction;
      ImageView presentArrowAtAction = ViewBindings.findChildViewById(rootView, id);
      if (presentArrowAtAction == null) {
        break missingId;
      }

      id = R.id.presentArrowAtInd;
      ImageView presentArrowAtInd = ViewBindings.findChildViewById(rootView, id);
      if (presentArrowAtInd == null) {
        break missingId;
      }

      id = R.id.presentAtAction;
      FrameLayout presentAtAction = ViewBindings.findChildViewById(rootView, id);
      if (presentAtAction == null) {
        break missingId;
      }

      id = R.id.presentAtInd;
      FrameLayout presentAtInd = ViewBindings.findChildViewById(rootView, id);
      if (presentAtInd == null) {
        break missingId;
      }

      id = R.id.presentAtIndBound;
      ConstraintLayout presentAtIndBound = ViewBindings.findChildViewById(rootView, id);
      if (presentAtIndBound == null) {
        break missingId;
      }

      id = R.id.presentDesc;
      TextView presentDesc = ViewBindings.findChildViewById(rootView, id);
      if (presentDesc == null) {
        break missingId;
      }

      id = R.id.presentIconAtAction;
      ImageView presentIconAtAction = ViewBindings.findChildViewById(rootView, id);
      if (presentIconAtAction == null) {
        break missingId;
      }

      id = R.id.presentIconAtInd;
      ImageView presentIconAtInd = ViewBindings.findChildViewById(rootView, id);
      if (presentIconAtInd == null) {
        break missingId;
      }

      id = R.id.presentTextAtAction;
      TextView presentTextAtAction = ViewBindings.findChildViewById(rootView, id);
      if (presentTextAtAction == null) {
        break missingId;
      }

      id = R.id.presentTextAtInd;
      TextView presentTextAtInd = ViewBindings.findChildViewById(rootView, id);
      if (presentTextAtInd == null) {
        break missingId;
      }

      id = R.id.presentTitle;
      TextView presentTitle = ViewBindings.findChildViewById(rootView, id);
      if (presentTitle == null) {
        break missingId;
      }

      id = R.id.protocolAgree;
      CheckBox protocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (protocolAgree == null) {
        break missingId;
      }

      id = R.id.protocolContainer;
      LinearLayout protocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (protocolContainer == null) {
        break missingId;
      }

      id = R.id.protocolText;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.ixrotorInput;
      LinearLayout ixrotorInput = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorInput == null) {
        break missingId;
      }

      id = R.id.ixrotorLater;
      TextView ixrotorLater = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorLater == null) {
        break missingId;
      }

      id = R.id.ixrotorLogin;
      TextView ixrotorLogin = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorLogin == null) {
        break missingId;
      }

      id = R.id.ixrotorTypeHint;
      TextView ixrotorTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorTypeHint == null) {
        break missingId;
      }

      id = R.id.ixrotorTypeHintArrowLeft;
      ImageView ixrotorTypeHintArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorTypeHintArrowLeft == null) {
        break missingId;
      }

      id = R.id.ixrotorTypeHintArrowRight;
      ImageView ixrotorTypeHintArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorTypeHintArrowRight == null) {
        break missingId;
      }

      id = R.id.ixrotorTypeHintMask;
      // Because the declared type is View, this lookup fails only when the id is absent, never
      // because of the view's class.
      View ixrotorTypeHintMask = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorTypeHintMask == null) {
        break missingId;
      }

      id = R.id.ixrotorTypeRg;
      RadioGroup ixrotorTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorTypeRg == null) {
        break missingId;
      }

      id = R.id.thirdLogin;
      LinearLayout thirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (thirdLogin == null) {
        break missingId;
      }

      id = R.id.thirdLoginDivider;
      LinearLayout thirdLoginDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginDivider == null) {
        break missingId;
      }

      id = R.id.thirdLoginOr;
      TextView thirdLoginOr = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoginOr == null) {
        break missingId;
      }

      id = R.id.vcodeGet;
      TextView vcodeGet = ViewBindings.findChildViewById(rootView, id);
      if (vcodeGet == null) {
        break missingId;
      }

      id = R.id.vcodeInput;
      EditText vcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (vcodeInput == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, which gives the constructor's non-null
      // parameters their guarantee. The cast assumes the layout's root is the ConstraintLayout.
      return new UserLoginIxrotorFragmentBinding((ConstraintLayout) rootView, accountInd, accountInput,
          emailType, loginByFb, loginByGoogle, loginByWechat, loginByZalo, phoneIndBound, phoneType,
          presentArrowAtAction, presentArrowAtInd, presentAtAction, presentAtInd, presentAtIndBound,
          presentDesc, presentIconAtAction, presentIconAtInd, presentTextAtAction, presentTextAtInd,
          presentTitle, protocolAgree, protocolContainer, protocolText, ixrotorInput, ixrotorLater,
          ixrotorLogin, ixrotorTypeHint, ixrotorTypeHintArrowLeft, ixrotorTypeHintArrowRight,
          ixrotorTypeHintMask, ixrotorTypeRg, thirdLogin, thirdLoginDivider, thirdLoginOr, vcodeGet,
          vcodeInput);
    }
    // getResourceName turns the numeric id into its full resource name, which is more readable in
    // logs than the number. It throws Resources.NotFoundException instead if the id does not
    // resolve in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, so callers see the failure at bind time rather than later when a field would be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

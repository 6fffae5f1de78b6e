/*
 * Wraps the views of the fragment_login_ixrotor layout so callers reach them as typed fields
 * instead of looking each one up. An instance comes either from an inflate overload, which
 * inflates the layout and passes its root to bind, or from calling bind on a root the caller
 * already has. bind resolves seventeen child ids in a fixed order. It builds the instance only
 * when every id is found, and otherwise throws with the name of the id that failed. The object
 * holds only the root and those view references, all assigned once in the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Binds the views of R.layout.fragment_login_ixrotor; every field is looked up once in bind() and is
 * never null after construction.
 */
public final class FragmentLoginIxrotorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etVcode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final ImageView loginByFb;

  @NonNull
  public final ImageView loginByGoogle;

  @NonNull
  public final ImageView loginByWechat;

  @NonNull
  public final TextView or;

  @NonNull
  public final RadioGroup rgLoginNav;

  /**
   * Bound as a LinearLayout whatever its name suggests; the type of the local in bind decides the
   * cast applied to the found view, so it has to match the element in the layout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlLoginContainer;

  @NonNull
  public final RadioButton tabEmail;

  @NonNull
  public final RadioButton tabPhone;

  @NonNull
  public final TextView tvAreaCodeOrEmail;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final TextView tvLoginModeHint;

  /**
   * Typed as plain View, so only View methods are reachable without a further cast.
   */
  @NonNull
  public final View vLoginModeHintMask;

  /**
   * Private so that instances are created only by bind, after every view has been checked for
   * presence.
   */
  private FragmentLoginIxrotorBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etVcode, @NonNull ImageView ivLogo, @NonNull LinearLayout llInput,
      @NonNull ImageView loginByFb, @NonNull ImageView loginByGoogle,
      @NonNull ImageView loginByWechat, @NonNull TextView or, @NonNull RadioGroup rgLoginNav,
      @NonNull LinearLayout rlLoginContainer, @NonNull RadioButton tabEmail,
      @NonNull RadioButton tabPhone, @NonNull TextView tvAreaCodeOrEmail,
      @NonNull TextView tvGetCode, @NonNull TextView tvLoginBtn, @NonNull TextView tvLoginModeHint,
      @NonNull View vLoginModeHintMask) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etVcode = etVcode;
    this.ivLogo = ivLogo;
    this.llInput = llInput;
    this.loginByFb = loginByFb;
    this.loginByGoogle = loginByGoogle;
    this.loginByWechat = loginByWechat;
    this.or = or;
    this.rgLoginNav = rgLoginNav;
    this.rlLoginContainer = rlLoginContainer;
    this.tabEmail = tabEmail;
    this.tabPhone = tabPhone;
    this.tvAreaCodeOrEmail = tvAreaCodeOrEmail;
    this.tvGetCode = tvGetCode;
    this.tvLoginBtn = tvLoginBtn;
    this.tvLoginModeHint = tvLoginModeHint;
    this.vLoginModeHintMask = vLoginModeHintMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginIxrotorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no layout params for the root from a
    // parent's layout type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIxrotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // parent's type without adding the view, and makes it return the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_ixrotor, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it. Adding by
    // hand after inflation keeps root pointing at the inflated view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIxrotorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the value that failed.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_vcode;
      EditText etVcode = ViewBindings.findChildViewById(rootView, id);
      if (etVcode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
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

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.rg_login_nav;
      RadioGroup rgLoginNav = ViewBindings.findChildViewById(rootView, id);
      if (rgLoginNav == null) {
        break missingId;
      }

      id = R.id.rlLoginContainer;
      LinearLayout rlLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginContainer == null) {
        break missingId;
      }

      id = R.id.tab_email;
      RadioButton tabEmail = ViewBindings.findChildViewById(rootView, id);
      if (tabEmail == null) {
        break missingId;
      }

      id = R.id.tab_phone;
      RadioButton tabPhone = ViewBindings.findChildViewById(rootView, id);
      if (tabPhone == null) {
        break missingId;
      }

      id = R.id.tvAreaCodeOrEmail;
      TextView tvAreaCodeOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCodeOrEmail == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_btn;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_login_mode_hint;
      TextView tvLoginModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginModeHint == null) {
        break missingId;
      }

      id = R.id.v_login_mode_hint_mask;
      View vLoginModeHintMask = ViewBindings.findChildViewById(rootView, id);
      if (vLoginModeHintMask == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed, so a missing view is reported
      // before a root of the wrong type could show up as a ClassCastException.
      return new FragmentLoginIxrotorBinding((RelativeLayout) rootView, etAccount, etVcode, ivLogo,
          llInput, loginByFb, loginByGoogle, loginByWechat, or, rgLoginNav, rlLoginContainer,
          tabEmail, tabPhone, tvAreaCodeOrEmail, tvGetCode, tvLoginBtn, tvLoginModeHint,
          vLoginModeHintMask);
    }
    // Turns the numeric id into its full resource name for the message. For example, if every view
    // up to tv_get_code is present but tv_get_code is absent, the jump happens at that step and
    // the message names tv_get_code, not any id after it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever gets an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

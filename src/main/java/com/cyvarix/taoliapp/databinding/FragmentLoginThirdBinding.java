/*
 * Binds the fragment_login_third layout, whose root is a ConstraintLayout, to thirteen typed view
 * fields. Both inflate overloads inflate that layout and pass the root to bind; callers holding an
 * already inflated root can call bind directly. bind looks up each child id in order and returns a
 * new instance only when all of them are found. If one is missing, it throws and names that id.
 * Fields are final and set once by the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentLoginThirdBinding implements ViewBinding {
  /**
   * Private and returned through getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView fbLogo;

  @NonNull
  public final ImageView fbWechat;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView loginByFb;

  @NonNull
  public final TextView loginByGoogle;

  /**
   * Unlike the three TextView loginBy fields beside it, this one is an ImageView, and bind casts
   * to the type declared here.
   */
  @NonNull
  public final ImageView loginByIxrotor;

  @NonNull
  public final TextView loginByWechat;

  @NonNull
  public final TextView or;

  /**
   * Bound as a LinearLayout container rather than a text view, so it is typed for holding
   * children.
   */
  @NonNull
  public final LinearLayout protocol;

  @NonNull
  public final TextView tvLoginAgreement;

  /**
   * Private so that the only way to get an instance is through bind's presence checks.
   */
  private FragmentLoginThirdBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageView fbLogo, @NonNull ImageView fbWechat, @NonNull ImageView googleLogo,
      @NonNull ImageView ivLogo, @NonNull TextView later, @NonNull TextView loginByFb,
      @NonNull TextView loginByGoogle, @NonNull ImageView loginByIxrotor,
      @NonNull TextView loginByWechat, @NonNull TextView or, @NonNull LinearLayout protocol,
      @NonNull TextView tvLoginAgreement) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.fbLogo = fbLogo;
    this.fbWechat = fbWechat;
    this.googleLogo = googleLogo;
    this.ivLogo = ivLogo;
    this.later = later;
    this.loginByFb = loginByFb;
    this.loginByGoogle = loginByGoogle;
    this.loginByIxrotor = loginByIxrotor;
    this.loginByWechat = loginByWechat;
    this.or = or;
    this.protocol = protocol;
    this.tvLoginAgreement = tvLoginAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params for the parent's type, while
    // the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_login_third, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginThirdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On any failed lookup the break jumps out of this block, and id still holds the failing value
    // for the message below.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.fbLogo;
      ImageView fbLogo = ViewBindings.findChildViewById(rootView, id);
      if (fbLogo == null) {
        break missingId;
      }

      id = R.id.fbWechat;
      ImageView fbWechat = ViewBindings.findChildViewById(rootView, id);
      if (fbWechat == null) {
        break missingId;
      }

      id = R.id.googleLogo;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.loginByFb;
      // loginByFb here is a TextView, unlike the ImageView of the same id in the ixrotor login
      // binding; the declared type must match the view in this layout.
      TextView loginByFb = ViewBindings.findChildViewById(rootView, id);
      if (loginByFb == null) {
        break missingId;
      }

      id = R.id.loginByGoogle;
      TextView loginByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginByGoogle == null) {
        break missingId;
      }

      id = R.id.loginByIxrotor;
      ImageView loginByIxrotor = ViewBindings.findChildViewById(rootView, id);
      if (loginByIxrotor == null) {
        break missingId;
      }

      id = R.id.loginByWechat;
      TextView loginByWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginByWechat == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.protocol;
      LinearLayout protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.tv_login_agreement;
      TextView tvLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgreement == null) {
        break missingId;
      }

      // The cast comes last, so a missing view is reported before a root that is not a
      // ConstraintLayout could fail here.
      return new FragmentLoginThirdBinding((ConstraintLayout) rootView, cbAgree, fbLogo, fbWechat,
          googleLogo, ivLogo, later, loginByFb, loginByGoogle, loginByIxrotor, loginByWechat, or,
          protocol, tvLoginAgreement);
    }
    // For example, if cb_agree through protocol are all found but tv_login_agreement is absent, id
    // holds tv_login_agreement and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

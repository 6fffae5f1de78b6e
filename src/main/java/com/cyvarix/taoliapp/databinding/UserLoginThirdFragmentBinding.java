/*
 * Holds typed references to the 24 child views of the user_login_third_fragment layout plus its
 * ConstraintLayout root, so callers read fields instead of repeating id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up every view by id, stops at the
 * first one that is absent and throws, and otherwise hands all of them to the private constructor.
 * Each field is final and is set once, in that constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class UserLoginThirdFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is the same
   * object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the googleGroup, wechatGroup and zaloGroup fields are ConstraintLayout Group helpers,
   * so setting a Group's visibility applies it to every view that group references in the layout,
   * which lets callers show or hide a set of views through one field.
   */
  @NonNull
  public final Group facebookGroup;

  @NonNull
  public final ImageView fbLogo;

  @NonNull
  public final Group googleGroup;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final TextView loginByFb;

  @NonNull
  public final TextView loginByGoogle;

  /**
   * loginByIxrotorEmail and loginByIxrotorPhone are ImageViews, while the other loginBy fields are
   * TextViews, so text setters are not available on these two.
   */
  @NonNull
  public final ImageView loginByIxrotorEmail;

  @NonNull
  public final ImageView loginByIxrotorPhone;

  @NonNull
  public final TextView loginByWechat;

  @NonNull
  public final TextView loginByZalo;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextView or;

  @NonNull
  public final FrameLayout presentAtInd;

  @NonNull
  public final ImageView presentIconAtInd;

  @NonNull
  public final TextView presentTextAtInd;

  /**
   * The binding only stores the reference; the checked state comes from the layout and from
   * whatever code later changes it, and can be read with isChecked.
   */
  @NonNull
  public final CheckBox protocolAgree;

  @NonNull
  public final LinearLayout protocolContainer;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView registerLater;

  /**
   * Held as a plain View, so any view class in the layout with this id satisfies bind.
   */
  @NonNull
  public final View typeAnchor;

  @NonNull
  public final Group wechatGroup;

  @NonNull
  public final ImageView wechatLogo;

  @NonNull
  public final Group zaloGroup;

  @NonNull
  public final ImageView zaloLogo;

  /**
   * Private, so an instance only exists after bind has found every view; parameters arrive in
   * field order and each is stored unchanged.
   */
  private UserLoginThirdFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group facebookGroup, @NonNull ImageView fbLogo, @NonNull Group googleGroup,
      @NonNull ImageView googleLogo, @NonNull TextView loginByFb, @NonNull TextView loginByGoogle,
      @NonNull ImageView loginByIxrotorEmail, @NonNull ImageView loginByIxrotorPhone,
      @NonNull TextView loginByWechat, @NonNull TextView loginByZalo, @NonNull ImageView loginLogo,
      @NonNull TextView or, @NonNull FrameLayout presentAtInd,
      @NonNull ImageView presentIconAtInd, @NonNull TextView presentTextAtInd,
      @NonNull CheckBox protocolAgree, @NonNull LinearLayout protocolContainer,
      @NonNull TextView protocolText, @NonNull TextView registerLater, @NonNull View typeAnchor,
      @NonNull Group wechatGroup, @NonNull ImageView wechatLogo, @NonNull Group zaloGroup,
      @NonNull ImageView zaloLogo) {
    this.rootView = rootView;
    this.facebookGroup = facebookGroup;
    this.fbLogo = fbLogo;
    this.googleGroup = googleGroup;
    this.googleLogo = googleLogo;
    this.loginByFb = loginByFb;
    this.loginByGoogle = loginByGoogle;
    this.loginByIxrotorEmail = loginByIxrotorEmail;
    this.loginByIxrotorPhone = loginByIxrotorPhone;
    this.loginByWechat = loginByWechat;
    this.loginByZalo = loginByZalo;
    this.loginLogo = loginLogo;
    this.or = or;
    this.presentAtInd = presentAtInd;
    this.presentIconAtInd = presentIconAtInd;
    this.presentTextAtInd = presentTextAtInd;
    this.protocolAgree = protocolAgree;
    this.protocolContainer = protocolContainer;
    this.protocolText = protocolText;
    this.registerLater = registerLater;
    this.typeAnchor = typeAnchor;
    this.wechatGroup = wechatGroup;
    this.wechatLogo = wechatLogo;
    this.zaloGroup = zaloGroup;
    this.zaloLogo = zaloLogo;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes are not
   * resolved against any container, and the view is returned detached.
   */
  @NonNull
  public static UserLoginThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to LayoutInflater only so the root gets layout parameters that
   * match that parent; attachToRoot is always false, and any attaching is done on the next lines
   * instead.
   */
  @NonNull
  public static UserLoginThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_login_third_fragment, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or parent.addView throws
    // NullPointerException. The add happens before bind, so if bind then throws, the view stays
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as well as one from inflate. rootView must be a
   * ConstraintLayout, or the cast in the return throws ClassCastException, and that cast only runs
   * after all 24 lookups pass.
   */
  @NonNull
  public static UserLoginThirdFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block acts as a forward jump: each step stores the id before searching, so a
    // break leaves id naming the view that failed. For example, if the layout has no loginByZalo
    // view, the first nine lookups succeed, id holds R.id.loginByZalo at the break, and the
    // message names that resource.
    missingId: {
      id = R.id.facebookGroup;
      // findChildViewById searches rootView's children and returns the match as the variable's
      // type, so a view with this id but a different class throws ClassCastException on assignment
      // instead of returning null.
      Group facebookGroup = ViewBindings.findChildViewById(rootView, id);
      if (facebookGroup == null) {
        break missingId;
      }

      id = R.id.fbLogo;
      ImageView fbLogo = ViewBindings.findChildViewById(rootView, id);
      if (fbLogo == null) {
        break missingId;
      }

      id = R.id.googleGroup;
      Group googleGroup = ViewBindings.findChildViewById(rootView, id);
      if (googleGroup == null) {
        break missingId;
      }

      id = R.id.googleLogo;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.loginByFb;
      TextView loginByFb = ViewBindings.findChildViewById(rootView, id);
      if (loginByFb == null) {
        break missingId;
      }

      id = R.id.loginByGoogle;
      TextView loginByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginByGoogle == null) {
        break missingId;
      }

      id = R.id.loginByIxrotorEmail;
      ImageView loginByIxrotorEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginByIxrotorEmail == null) {
        break missingId;
      }

      id = R.id.loginByIxrotorPhone;
      ImageView loginByIxrotorPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginByIxrotorPhone == null) {
        break missingId;
      }

      id = R.id.loginByWechat;
      TextView loginByWechat = ViewBindings.findChildViewById(rootView, id);
      if (loginByWechat == null) {
        break missingId;
      }

      id = R.id.loginByZalo;
      TextView loginByZalo = ViewBindings.findChildViewById(rootView, id);
      if (loginByZalo == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.presentAtInd;
      FrameLayout presentAtInd = ViewBindings.findChildViewById(rootView, id);
      if (presentAtInd == null) {
        break missingId;
      }

      id = R.id.presentIconAtInd;
      ImageView presentIconAtInd = ViewBindings.findChildViewById(rootView, id);
      if (presentIconAtInd == null) {
        break missingId;
      }

      id = R.id.presentTextAtInd;
      TextView presentTextAtInd = ViewBindings.findChildViewById(rootView, id);
      if (presentTextAtInd == null) {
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

      id = R.id.registerLater;
      TextView registerLater = ViewBindings.findChildViewById(rootView, id);
      if (registerLater == null) {
        break missingId;
      }

      id = R.id.typeAnchor;
      View typeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (typeAnchor == null) {
        break missingId;
      }

      id = R.id.wechatGroup;
      Group wechatGroup = ViewBindings.findChildViewById(rootView, id);
      if (wechatGroup == null) {
        break missingId;
      }

      id = R.id.wechatLogo;
      ImageView wechatLogo = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogo == null) {
        break missingId;
      }

      id = R.id.zaloGroup;
      Group zaloGroup = ViewBindings.findChildViewById(rootView, id);
      if (zaloGroup == null) {
        break missingId;
      }

      id = R.id.zaloLogo;
      ImageView zaloLogo = ViewBindings.findChildViewById(rootView, id);
      if (zaloLogo == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null, which is what lets every constructor
      // parameter be NonNull.
      return new UserLoginThirdFragmentBinding((ConstraintLayout) rootView, facebookGroup, fbLogo,
          googleGroup, googleLogo, loginByFb, loginByGoogle, loginByIxrotorEmail, loginByIxrotorPhone,
          loginByWechat, loginByZalo, loginLogo, or, presentAtInd, presentIconAtInd,
          presentTextAtInd, protocolAgree, protocolContainer, protocolText, registerLater,
          typeAnchor, wechatGroup, wechatLogo, zaloGroup, zaloLogo);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to catch it, and a layout
    // that lacks one of these ids fails here at bind time rather than on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

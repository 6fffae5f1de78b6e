/*
 * Binds the views of the fragment_school_login layout to typed final fields. Both inflate methods
 * end in bind, which resolves each child by id in field order and throws on the first one missing.
 * Unlike every other field, schoolRootCl is not searched for; it is the root view itself, so the
 * binding exposes the root twice. All fields are final and set once, in the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentSchoolLoginBinding implements ViewBinding {
  /**
   * Same object as schoolRootCl; bind casts the incoming root to ConstraintLayout for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final FrameLayout backFl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final FrameLayout clearFl;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout passwordLl;

  @NonNull
  public final TextView schoolLogin;

  @NonNull
  public final ConstraintLayout schoolRootCl;

  @NonNull
  public final FrameLayout seeSwitchFl;

  @NonNull
  public final AppCompatImageView seeSwitchIv;

  @NonNull
  public final AppCompatTextView topTitleTv;

  private FragmentSchoolLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountInput, @NonNull LinearLayout accountLl, @NonNull FrameLayout backFl,
      @NonNull ImageView backIv, @NonNull AppCompatImageView bg, @NonNull FrameLayout clearFl,
      @NonNull AppCompatImageView clearIv, @NonNull EditText passwordInput,
      @NonNull LinearLayout passwordLl, @NonNull TextView schoolLogin,
      @NonNull ConstraintLayout schoolRootCl, @NonNull FrameLayout seeSwitchFl,
      @NonNull AppCompatImageView seeSwitchIv, @NonNull AppCompatTextView topTitleTv) {
    this.rootView = rootView;
    this.accountInput = accountInput;
    this.accountLl = accountLl;
    this.backFl = backFl;
    this.backIv = backIv;
    this.bg = bg;
    this.clearFl = clearFl;
    this.clearIv = clearIv;
    this.passwordInput = passwordInput;
    this.passwordLl = passwordLl;
    this.schoolLogin = schoolLogin;
    this.schoolRootCl = schoolRootCl;
    this.seeSwitchFl = seeSwitchFl;
    this.seeSwitchIv = seeSwitchIv;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater and attaches by hand when asked, so root stays the inflated
   * ConstraintLayout rather than the parent that an attaching inflate would return. Calling with
   * attachToParent true and a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static FragmentSchoolLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup except schoolRootCl goes through findChildViewById, which searches only the
   * root's children, so a root that is not a ViewGroup fails at accountInput, the first lookup.
   */
  @NonNull
  public static FragmentSchoolLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.accountInput;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.accountLl;
      LinearLayout accountLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.backFl;
      FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      // The layout id back_iv is stored in backIv; every other id here already matches its field
      // name.
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.clearFl;
      FrameLayout clearFl = ViewBindings.findChildViewById(rootView, id);
      if (clearFl == null) {
        break missingId;
      }

      id = R.id.clearIv;
      AppCompatImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordLl;
      LinearLayout passwordLl = ViewBindings.findChildViewById(rootView, id);
      if (passwordLl == null) {
        break missingId;
      }

      id = R.id.schoolLogin;
      TextView schoolLogin = ViewBindings.findChildViewById(rootView, id);
      if (schoolLogin == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because findChildViewById never matches
      // the root itself. This cast runs before the last three lookups, so a ViewGroup root that is
      // not a ConstraintLayout fails here with ClassCastException even when seeSwitchFl or a later
      // view is also missing.
      ConstraintLayout schoolRootCl = (ConstraintLayout) rootView;

      id = R.id.seeSwitchFl;
      FrameLayout seeSwitchFl = ViewBindings.findChildViewById(rootView, id);
      if (seeSwitchFl == null) {
        break missingId;
      }

      id = R.id.seeSwitchIv;
      AppCompatImageView seeSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (seeSwitchIv == null) {
        break missingId;
      }

      id = R.id.topTitleTv;
      AppCompatTextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      return new FragmentSchoolLoginBinding((ConstraintLayout) rootView, accountInput, accountLl,
          backFl, backIv, bg, clearFl, clearIv, passwordInput, passwordLl, schoolLogin,
          schoolRootCl, seeSwitchFl, seeSwitchIv, topTitleTv);
    }
    // id is the one whose lookup just returned null, named in package:id/name form, for example
    // ending in id/clearFl when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

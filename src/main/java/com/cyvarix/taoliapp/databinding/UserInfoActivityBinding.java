/*
 * Holds typed references to the views of the user_info_activity layout so callers need no per-view
 * lookups. Callers get an instance through an inflate overload, which inflates the layout and
 * hands the root to bind, or they call bind directly on a root they already inflated. bind looks
 * up nineteen child views by id in a fixed order. It builds the binding only when all of them are
 * present, and the first absent view ends the search with an exception naming its id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Instances are only created by bind after every lookup succeeds, so all public view fields are
 * non-null for the life of the object, and being final they are never reassigned.
 */
public final class UserInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout LearningCollectionItem;

  @NonNull
  public final TextView age;

  @NonNull
  public final FrameLayout ageItem;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView changeAvatar;

  @NonNull
  public final TextView gender;

  @NonNull
  public final FrameLayout genderItem;

  @NonNull
  public final TextView locale;

  @NonNull
  public final FrameLayout localeItem;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final FrameLayout nicknameItem;

  @NonNull
  public final TextView notSetTv;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneCoin;

  @NonNull
  public final TextView phoneInd;

  @NonNull
  public final ConstraintLayout phoneItem;

  @NonNull
  public final View topMask;

  @NonNull
  public final TextView username;

  @NonNull
  public final FrameLayout usernameItem;

  /**
   * Private so that the only way in is bind, which checks every argument for null beforehand.
   */
  private UserInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout LearningCollectionItem, @NonNull TextView age,
      @NonNull FrameLayout ageItem, @NonNull ImageView avatar, @NonNull TextView changeAvatar,
      @NonNull TextView gender, @NonNull FrameLayout genderItem, @NonNull TextView locale,
      @NonNull FrameLayout localeItem, @NonNull TextView nickname,
      @NonNull FrameLayout nicknameItem, @NonNull TextView notSetTv, @NonNull TextView phone,
      @NonNull TextView phoneCoin, @NonNull TextView phoneInd,
      @NonNull ConstraintLayout phoneItem, @NonNull View topMask, @NonNull TextView username,
      @NonNull FrameLayout usernameItem) {
    this.rootView = rootView;
    this.LearningCollectionItem = LearningCollectionItem;
    this.age = age;
    this.ageItem = ageItem;
    this.avatar = avatar;
    this.changeAvatar = changeAvatar;
    this.gender = gender;
    this.genderItem = genderItem;
    this.locale = locale;
    this.localeItem = localeItem;
    this.nickname = nickname;
    this.nicknameItem = nicknameItem;
    this.notSetTv = notSetTv;
    this.phone = phone;
    this.phoneCoin = phoneCoin;
    this.phoneInd = phoneInd;
    this.phoneItem = phoneItem;
    this.topMask = topMask;
    this.username = username;
    this.usernameItem = usernameItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become params for that parent, but
    // attachment is always false here. Attaching is done by addView below so that bind receives
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.user_info_activity, parent, false);
    // A true flag dereferences parent, so callers must pass a non-null parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the block is left with id still
    // set to that view's id, which is what the error message reports.
    int id;
    missingId: {
      id = R.id.LearningCollectionItem;
      // Each lookup searches below rootView and returns null when no view carries the id. For
      // example, if age is absent, id is set to age's id, the break fires, the exception names
      // age, and later views are never looked up.
      FrameLayout LearningCollectionItem = ViewBindings.findChildViewById(rootView, id);
      if (LearningCollectionItem == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.ageItem;
      FrameLayout ageItem = ViewBindings.findChildViewById(rootView, id);
      if (ageItem == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.changeAvatar;
      TextView changeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatar == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderItem;
      FrameLayout genderItem = ViewBindings.findChildViewById(rootView, id);
      if (genderItem == null) {
        break missingId;
      }

      id = R.id.locale;
      TextView locale = ViewBindings.findChildViewById(rootView, id);
      if (locale == null) {
        break missingId;
      }

      id = R.id.localeItem;
      FrameLayout localeItem = ViewBindings.findChildViewById(rootView, id);
      if (localeItem == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameItem;
      FrameLayout nicknameItem = ViewBindings.findChildViewById(rootView, id);
      if (nicknameItem == null) {
        break missingId;
      }

      id = R.id.not_set_tv;
      TextView notSetTv = ViewBindings.findChildViewById(rootView, id);
      if (notSetTv == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneCoin;
      TextView phoneCoin = ViewBindings.findChildViewById(rootView, id);
      if (phoneCoin == null) {
        break missingId;
      }

      id = R.id.phoneInd;
      TextView phoneInd = ViewBindings.findChildViewById(rootView, id);
      if (phoneInd == null) {
        break missingId;
      }

      id = R.id.phoneItem;
      ConstraintLayout phoneItem = ViewBindings.findChildViewById(rootView, id);
      if (phoneItem == null) {
        break missingId;
      }

      id = R.id.topMask;
      View topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.usernameItem;
      FrameLayout usernameItem = ViewBindings.findChildViewById(rootView, id);
      if (usernameItem == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new UserInfoActivityBinding((ConstraintLayout) rootView, LearningCollectionItem, age,
          ageItem, avatar, changeAvatar, gender, genderItem, locale, localeItem, nickname,
          nicknameItem, notSetTv, phone, phoneCoin, phoneInd, phoneItem, topMask, username,
          usernameItem);
    }
    // Turns the numeric id of the first missing view into its full resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the user-info layout, whose root is a ConstraintLayout. It exposes avatar, changeAvatar
 * and topMask, plus five TextView fields each matched by a FrameLayout field of the same name with
 * Item appended. inflate builds the tree and delegates to bind; bind finds all thirteen child
 * views by id and only then calls the private constructor. Any absent id aborts with a
 * NullPointerException naming it, so a returned binding has every field non-null.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final View topMask;

  @NonNull
  public final TextView username;

  @NonNull
  public final FrameLayout usernameItem;

  /**
   * Private, so only bind can create an instance, and only after its checks pass.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull FrameLayout ageItem, @NonNull ImageView avatar, @NonNull TextView changeAvatar,
      @NonNull TextView gender, @NonNull FrameLayout genderItem, @NonNull TextView locale,
      @NonNull FrameLayout localeItem, @NonNull TextView nickname,
      @NonNull FrameLayout nicknameItem, @NonNull View topMask, @NonNull TextView username,
      @NonNull FrameLayout usernameItem) {
    this.rootView = rootView;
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
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the inflated root
    // rather than the parent; parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // When this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view. The
    // checks follow field order, so with ageItem and locale both absent, the error reports
    // ageItem.
    missingId: {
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

      id = R.id.topMask;
      // topMask is declared as plain View, so any view class under this id passes; the typed
      // lookups above fail with ClassCastException if the view found has a different class.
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

      // All thirteen lookups have succeeded here; the root cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, age, ageItem, avatar,
          changeAvatar, gender, genderItem, locale, localeItem, nickname, nicknameItem, topMask,
          username, usernameItem);
    }
    // Resolves the numeric id to its full package:id/name string so the exception names the view,
    // for example one ending in id/usernameItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_user_grade_page layout: a ConstraintLayout root with eight required children,
 * namely the avatar and gradeImg image views, text views for coin, gradeName, state and username,
 * and two plain Views, coinMaxProgress and coinProgress. inflate creates the tree and passes its
 * root to bind, which finds each child in turn and throws on the first one absent. The resulting
 * holder keeps final references that stay fixed for its lifetime.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentUserGradePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView coin;

  /**
   * Typed only as View, so any view class under this id passes bind; coinProgress is the same.
   */
  @NonNull
  public final View coinMaxProgress;

  @NonNull
  public final View coinProgress;

  @NonNull
  public final ImageView gradeImg;

  @NonNull
  public final TextView gradeName;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView username;

  private FragmentUserGradePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView coin, @NonNull View coinMaxProgress,
      @NonNull View coinProgress, @NonNull ImageView gradeImg, @NonNull TextView gradeName,
      @NonNull TextView state, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coin = coin;
    this.coinMaxProgress = coinMaxProgress;
    this.coinProgress = coinProgress;
    this.gradeImg = gradeImg;
    this.gradeName = gradeName;
    this.state = state;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGradePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGradePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; attaching happens in the check below, so
    // a null parent is fine when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_user_grade_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight ids are checked in field order; for example, if avatar and coin exist but
   * coinMaxProgress does not, id holds R.id.coinMaxProgress at the break and that name goes into
   * the exception message.
   */
  @NonNull
  public static FragmentUserGradePageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coinMaxProgress;
      View coinMaxProgress = ViewBindings.findChildViewById(rootView, id);
      if (coinMaxProgress == null) {
        break missingId;
      }

      id = R.id.coinProgress;
      View coinProgress = ViewBindings.findChildViewById(rootView, id);
      if (coinProgress == null) {
        break missingId;
      }

      id = R.id.gradeImg;
      ImageView gradeImg = ViewBindings.findChildViewById(rootView, id);
      if (gradeImg == null) {
        break missingId;
      }

      // The lookup uses R.id.grade_name, not gradeName: the field is the camel-case form of the
      // layout id, so renaming the id in the layout means changing this line.
      id = R.id.grade_name;
      TextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight children were found, so a root of
      // another class surfaces as ClassCastException, not as the missing-view error.
      return new FragmentUserGradePageBinding((ConstraintLayout) rootView, avatar, coin,
          coinMaxProgress, coinProgress, gradeImg, gradeName, state, username);
    }
    // The full resource name, package plus id/entry, says more in a crash log than the raw integer
    // would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

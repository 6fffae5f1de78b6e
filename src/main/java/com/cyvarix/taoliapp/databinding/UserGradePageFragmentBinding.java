/*
 * Binds the user_grade_page_fragment layout, a ConstraintLayout holding an avatar and a grade
 * image, text for coin, grade name, state and username, and two plain Views named coinMaxProgress
 * and coinProgress. inflate creates the layout and passes it to bind, which resolves eight IDs in
 * order and throws a NullPointerException naming the first missing one. The instance holds final
 * references only and sets no text, images or sizes on the views.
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

public final class UserGradePageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Here coin is a TextView, while the user_coin_item_task binding has an ImageView under the same
   * R.id.coin. Each binding searches only its own root, so the two types do not clash.
   */
  @NonNull
  public final TextView coin;

  /**
   * Plain Views, as is coinProgress, so bind accepts any view type under these IDs, and callers
   * change them through View methods only.
   */
  @NonNull
  public final View coinMaxProgress;

  @NonNull
  public final View coinProgress;

  @NonNull
  public final ImageView gradeImg;

  /**
   * Looked up through R.id.grade_name, not R.id.gradeName as in the grade activity binding, so the
   * two layouts use different IDs for their grade name text.
   */
  @NonNull
  public final TextView gradeName;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView username;

  private UserGradePageFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static UserGradePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGradePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root from
    // it, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.user_grade_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGradePageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id set to that view's ID, and the lookup order decides
    // which ID is reported.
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

      // Reached only after all eight lookups return views.
      return new UserGradePageFragmentBinding((ConstraintLayout) rootView, avatar, coin,
          coinMaxProgress, coinProgress, gradeImg, gradeName, state, username);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

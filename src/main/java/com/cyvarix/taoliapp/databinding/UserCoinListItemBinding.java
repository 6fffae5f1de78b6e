/*
 * Maps the user_coin_list_item layout to typed fields: an exchange Group with its icon and text, a
 * ShapeableImageView icon, a second image and two text views. inflate creates the layout and hands
 * the root to bind. bind looks up seven child IDs in order and either builds the binding or throws
 * a NullPointerException naming the first ID it could not find. Every field is final and set once
 * in the private constructor, so a binding keeps referring to the same views.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class UserCoinListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the passed view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group whose visibility is applied to the views it references, letting callers show or hide
   * them with one call.
   */
  @NonNull
  public final Group exchangeGroup;

  @NonNull
  public final ImageView exchangeIcon;

  @NonNull
  public final TextView exchangeStroke;

  /**
   * A Material ShapeableImageView, so the view under iv_icon must be one; a plain ImageView there
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ImageView ivIxrotorCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvTitle;

  private UserCoinListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group exchangeGroup, @NonNull ImageView exchangeIcon,
      @NonNull TextView exchangeStroke, @NonNull ShapeableImageView ivIcon,
      @NonNull ImageView ivIxrotorCoin, @NonNull TextView tvCoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exchangeGroup = exchangeGroup;
    this.exchangeIcon = exchangeIcon;
    this.exchangeStroke = exchangeStroke;
    this.ivIcon = ivIcon;
    this.ivIxrotorCoin = ivIxrotorCoin;
    this.tvCoin = tvCoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCoinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCoinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, then adds the root by hand if asked;
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.user_coin_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCoinListItemBinding bind(@NonNull View rootView) {
    int id;
    // The first absent ID breaks out of this block and leaves id set to that ID for the error
    // message.
    missingId: {
      id = R.id.exchangeGroup;
      Group exchangeGroup = ViewBindings.findChildViewById(rootView, id);
      if (exchangeGroup == null) {
        break missingId;
      }

      id = R.id.exchangeIcon;
      ImageView exchangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIcon == null) {
        break missingId;
      }

      id = R.id.exchangeStroke;
      TextView exchangeStroke = ViewBindings.findChildViewById(rootView, id);
      if (exchangeStroke == null) {
        break missingId;
      }

      // Layout IDs are in snake case, for example iv_icon, while the fields are camel case.
      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_ixrotor_coin;
      ImageView ivIxrotorCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivIxrotorCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all seven views are found.
      return new UserCoinListItemBinding((ConstraintLayout) rootView, exchangeGroup, exchangeIcon,
          exchangeStroke, ivIcon, ivIxrotorCoin, tvCoin, tvTitle);
    }
    // Builds the message from the readable resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the redeem_activity layout: a ConstraintLayout root and fifteen
 * required child views. Both inflate overloads create the tree and hand its root to bind. bind
 * finds each child by id in a fixed order and builds the holder only if none is missing. A missing
 * view ends the lookup and raises a NullPointerException with that view's resource name. The
 * fields are final and public, so callers read views directly and cannot rebind them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class RedeemActivityBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so binding a tree whose root is another type
   * throws ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeFl;

  @NonNull
  public final EditText etInput;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility sets the visibility of
   * every view it references, so one call can show or hide a whole set of views.
   */
  @NonNull
  public final Group groupRedeem;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvRedeemDesc;

  @NonNull
  public final TextView tvResultContract;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvResultPost;

  @NonNull
  public final TextView tvResultReason;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the call at the end of bind. Many parameters share a type, for
   * example eight TextViews, so swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  private RedeemActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout closeFl,
      @NonNull EditText etInput, @NonNull Group groupRedeem, @NonNull Group groupResult,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull ImageView ivResult,
      @NonNull LinearLayout llResult, @NonNull TextView tvPost, @NonNull TextView tvRedeemDesc,
      @NonNull TextView tvResultContract, @NonNull TextView tvResultDesc,
      @NonNull TextView tvResultPost, @NonNull TextView tvResultReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeFl = closeFl;
    this.etInput = etInput;
    this.groupRedeem = groupRedeem;
    this.groupResult = groupResult;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivResult = ivResult;
    this.llResult = llResult;
    this.tvPost = tvPost;
    this.tvRedeemDesc = tvRedeemDesc;
    this.tvResultContract = tvResultContract;
    this.tvResultDesc = tvResultDesc;
    this.tvResultPost = tvResultPost;
    this.tvResultReason = tvResultReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result has no parent layout params and is not added
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root, not the parent. The parent is still used for layout params. addView then attaches it,
    // and fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.redeem_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run in declaration order and break at the first null. Later ids are never looked
    // up, so only the earliest missing view is named.
    missingId: {
      id = R.id.closeFl;
      FrameLayout closeFl = ViewBindings.findChildViewById(rootView, id);
      if (closeFl == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.group_redeem;
      // Group is a View subclass, so the same child lookup finds it like any other widget.
      Group groupRedeem = ViewBindings.findChildViewById(rootView, id);
      if (groupRedeem == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_redeem_desc;
      TextView tvRedeemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemDesc == null) {
        break missingId;
      }

      id = R.id.tv_result_contract;
      TextView tvResultContract = ViewBindings.findChildViewById(rootView, id);
      if (tvResultContract == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_result_post;
      TextView tvResultPost = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPost == null) {
        break missingId;
      }

      id = R.id.tv_result_reason;
      TextView tvResultReason = ViewBindings.findChildViewById(rootView, id);
      if (tvResultReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views, so every @NonNull field is
      // satisfied.
      return new RedeemActivityBinding((ConstraintLayout) rootView, closeFl, etInput, groupRedeem,
          groupResult, ivClear, ivClose, ivResult, llResult, tvPost, tvRedeemDesc,
          tvResultContract, tvResultDesc, tvResultPost, tvResultReason, tvTitle);
    }
    // id is the lookup that failed. For example, if closeFl and et_input are found but
    // group_redeem is absent, the message names R.id.group_redeem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

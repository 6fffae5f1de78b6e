/*
 * Binds the beginner step-5 end screen, with its coin images and result texts, to a holder whose
 * fields are the seven child views plus the ConstraintLayout root. Both inflate overloads inflate
 * the layout and then call bind. Bind checks each ID in turn and throws at the first absent one,
 * naming it. Only after every check passes does the private constructor run.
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

public final class BeginnerStep5EndFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoinSmall;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvCounts;

  @NonNull
  public final TextView tvFinishDesc;

  @NonNull
  public final TextView tvObtain;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Private, so every instance comes from bind with all seven views already confirmed non-null.
   */
  private BeginnerStep5EndFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoin, @NonNull ImageView ivCoinSmall, @NonNull TextView start,
      @NonNull TextView tvCounts, @NonNull TextView tvFinishDesc, @NonNull TextView tvObtain,
      @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivCoinSmall = ivCoinSmall;
    this.start = start;
    this.tvCounts = tvCounts;
    this.tvFinishDesc = tvFinishDesc;
    this.tvObtain = tvObtain;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeginnerStep5EndFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeginnerStep5EndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only informs layout params; adding to the parent is done
    // below when asked.
    View root = inflater.inflate(R.layout.beginner_step5_end_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeginnerStep5EndFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks to the throw after this block, skipping the return; id keeps the
    // value set just before the failed lookup.
    missingId: {
      // With iv_coin and iv_coin_small present but start absent, id equals R.id.start at the
      // break, so the message names start.
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_coin_small;
      ImageView ivCoinSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSmall == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_counts;
      TextView tvCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCounts == null) {
        break missingId;
      }

      id = R.id.tv_finish_desc;
      TextView tvFinishDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDesc == null) {
        break missingId;
      }

      id = R.id.tv_obtain;
      TextView tvObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvObtain == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all seven views were found.
      return new BeginnerStep5EndFragmentBinding((ConstraintLayout) rootView, ivCoin, ivCoinSmall,
          start, tvCounts, tvFinishDesc, tvObtain, tvUnlock);
    }
    // Converts the failing numeric id into its package:type/name string through the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

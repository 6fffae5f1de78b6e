/*
 * Resolves the views of layout_user_coin_detail_header, a FrameLayout root holding a TextView and
 * a nested FrameLayout, through inflate, which always ends in bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutUserCoinDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coin;

  /**
   * A FrameLayout separate from the root: the lookup searches rootView's children, so the root
   * itself cannot satisfy this ID.
   */
  @NonNull
  public final FrameLayout coinDetail;

  private LayoutUserCoinDetailHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView coin,
      @NonNull FrameLayout coinDetail) {
    this.rootView = rootView;
    this.coin = coin;
    this.coinDetail = coinDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCoinDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCoinDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the FrameLayout root; attaching, when
    // asked for, happens through addView.
    View root = inflater.inflate(R.layout.layout_user_coin_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCoinDetailHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // If coin is missing, id is R.id.coin at the break and coinDetail is never looked up; with
    // both missing, the error still names coin.
    missingId: {
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coinDetail;
      FrameLayout coinDetail = ViewBindings.findChildViewById(rootView, id);
      if (coinDetail == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here, after both
      // lookups have succeeded.
      return new LayoutUserCoinDetailHeaderBinding((FrameLayout) rootView, coin, coinDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

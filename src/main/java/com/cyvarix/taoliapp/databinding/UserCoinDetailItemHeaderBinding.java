/*
 * Holds typed references to the user_coin_detail_item_header layout, whose root is a FrameLayout.
 * inflate creates the views, optionally attaches them to a parent, and passes the root to bind.
 * bind looks up the coin text view and then the coinDetail container, and builds the binding only
 * when both exist. Otherwise it throws with the resource name of whichever was missing first.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class UserCoinDetailItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The text view found by R.id.coin.
   */
  @NonNull
  public final TextView coin;

  /**
   * A LinearLayout container rather than a single widget. Callers reach its children through it.
   */
  @NonNull
  public final LinearLayout coinDetail;

  private UserCoinDetailItemHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView coin,
      @NonNull LinearLayout coinDetail) {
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
  public static UserCoinDetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCoinDetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only shapes the root's layout params.
    // addView below attaches the root only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.user_coin_detail_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCoinDetailItemHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // If coin is missing, the break leaves id as R.id.coin and coinDetail is never looked up. If
    // only coinDetail is missing, id is R.id.coinDetail.
    missingId: {
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coinDetail;
      LinearLayout coinDetail = ViewBindings.findChildViewById(rootView, id);
      if (coinDetail == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. Any other root type throws ClassCastException.
      return new UserCoinDetailItemHeaderBinding((FrameLayout) rootView, coin, coinDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

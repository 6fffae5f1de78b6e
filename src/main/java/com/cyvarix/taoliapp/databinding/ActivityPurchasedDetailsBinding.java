/*
 * Typed view access for the activity_purchased_details layout: a FrameLayout root containing one
 * FragmentContainerView. Both inflate overloads finish in bind, which finds the container by id
 * and returns a binding. If the container is missing, bind throws with its resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityPurchasedDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView purchasedDetailsFl;

  /**
   * Private; bind creates instances only after confirming the container exists.
   */
  private ActivityPurchasedDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView purchasedDetailsFl) {
    this.rootView = rootView;
    this.purchasedDetailsFl = purchasedDetailsFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, while the parent still gives
    // it layout params.
    View root = inflater.inflate(R.layout.activity_purchased_details, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasedDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Assigned first so that a break leaves the missing container's id available below.
      id = R.id.purchasedDetailsFl;
      FragmentContainerView purchasedDetailsFl = ViewBindings.findChildViewById(rootView, id);
      if (purchasedDetailsFl == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other view type throws
      // ClassCastException.
      return new ActivityPurchasedDetailsBinding((FrameLayout) rootView, purchasedDetailsFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_customer_service layout, whose FrameLayout root holds one FrameLayout child
 * that is found by id. inflate builds the view tree without attaching it, adds it to a parent only
 * if asked, and then hands it to bind, which looks up the child and fails at once if it is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout customerServiceFl;

  private ActivityCustomerServiceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout customerServiceFl) {
    this.rootView = rootView;
    this.customerServiceFl = customerServiceFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the layout's own root instead of the
    // parent, which is what bind casts to FrameLayout. Attaching is done separately below, so
    // passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    int id = R.id.customerServiceFl;
    FrameLayout customerServiceFl = ViewBindings.findChildViewById(rootView, id);
    if (customerServiceFl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // A missing child stops binding with a NullPointerException whose message carries the full
      // resource name of customerServiceFl.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityCustomerServiceBinding((FrameLayout) rootView, customerServiceFl);
  }
}

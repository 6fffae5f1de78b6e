/*
 * Binds a purchase record list item whose root is a CardView, exposing a cover image and four text
 * views for order number, price, payment time and title. inflate creates the
 * course_purchase_list_item_record layout and passes its root to bind. bind looks up the five
 * views in order and either returns a complete binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Fields are final and fixed once built, so the binding can be kept alongside its root and reused
 * to update the same views.
 */
public final class CoursePurchaseListItemRecordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView timePayment;

  @NonNull
  public final TextView title;

  private CoursePurchaseListItemRecordBinding(@NonNull CardView rootView, @NonNull ImageView cover,
      @NonNull TextView orderNumber, @NonNull TextView price, @NonNull TextView timePayment,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.orderNumber = orderNumber;
    this.price = price;
    this.timePayment = timePayment;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePurchaseListItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePurchaseListItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets its layout parameters apply to the card while leaving
    // insertion to addView below or to the caller.
    View root = inflater.inflate(R.layout.course_purchase_list_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePurchaseListItemRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id, which the code
    // after the block turns into a resource name.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.timePayment;
      TextView timePayment = ViewBindings.findChildViewById(rootView, id);
      if (timePayment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a CardView for this cast; the lookups check only the root's descendants,
      // not the root's type.
      return new CoursePurchaseListItemRecordBinding((CardView) rootView, cover, orderNumber, price,
          timePayment, title);
    }
    // Reached only through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

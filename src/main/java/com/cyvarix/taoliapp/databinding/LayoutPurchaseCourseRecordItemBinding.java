/*
 * Gives typed access to the layout_purchase_course_record_item layout, whose root is an AndroidX
 * CardView holding one ImageView and four TextViews. inflate produces the tree and passes it to
 * bind. bind looks up cover, orderNumber, price, timePayment and title in sequence, and the
 * private constructor runs only after all five are found. Any absent view stops the lookups and
 * raises a NullPointerException carrying that view's resource name.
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

public final class LayoutPurchaseCourseRecordItemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class, and getRoot returns it with that
   * type.
   */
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

  /**
   * Private, so only bind creates instances, after every lookup has returned a view.
   */
  private LayoutPurchaseCourseRecordItemBinding(@NonNull CardView rootView,
      @NonNull ImageView cover, @NonNull TextView orderNumber, @NonNull TextView price,
      @NonNull TextView timePayment, @NonNull TextView title) {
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
  public static LayoutPurchaseCourseRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseCourseRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the CardView rather than the parent. When
    // attachToParent is true, the parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.layout_purchase_course_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseCourseRecordItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order with id updated before each one. If only title is missing, all
    // four earlier checks pass, id ends at R.id.title, and the message names title.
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

      // The cast requires the XML root to be a CardView or a subclass of it.
      return new LayoutPurchaseCourseRecordItemBinding((CardView) rootView, cover, orderNumber,
          price, timePayment, title);
    }
    // Reached only through a break. The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a FrameLayout-rooted view tree holding one ImageView and one LinearLayout.
 * Both inflate overloads build the tree from R.layout.item_mock_exam_more and pass it to bind.
 * bind looks up the two child ids in a fixed order and builds the instance through the private
 * constructor. A failed lookup ends bind with an exception, so a returned binding has both fields
 * set.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemMockExamMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llMore;

  private ItemMockExamMoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llMore) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llMore = llMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockExamMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockExamMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated view and not the parent. That
    // lets bind receive the right root. A non-null parent still supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_mock_exam_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockExamMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      // When this lookup fails, ll_more is never searched. The error then names iv_pic even if
      // both views are absent.
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a FrameLayout, even
      // after both children were found.
      return new ItemMockExamMoreBinding((FrameLayout) rootView, ivPic, llMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// The binding of vip_member_pay_dialog, as the view binding compiler makes it from the layout.
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvarix.taoliapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed handle on the vip_member_pay_dialog views: the agreement and upgrade texts, the close
 * image and the payProductList RecyclerView, under a LinearLayout root.
 */
public final class VipMemberPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView close;

  /**
   * Only its presence is checked; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView payProductList;

  @NonNull
  public final TextView upgrade;

  private VipMemberPayDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreement,
      @NonNull ImageView close,
      @NonNull RecyclerView payProductList,
      @NonNull TextView upgrade) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.close = close;
    this.payProductList = payProductList;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipMemberPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipMemberPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding wraps this root whether or not it was added to parent.
    View root = inflater.inflate(R.layout.vip_member_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipMemberPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run agreement, close, payProductList, upgrade; the first one absent is the one named
    // in the exception.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.payProductList;
      RecyclerView payProductList = ViewBindings.findChildViewById(rootView, id);
      if (payProductList == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new VipMemberPayDialogBinding((LinearLayout) rootView, agreement, close, payProductList, upgrade);
    }
    // id still holds the failed lookup's value, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

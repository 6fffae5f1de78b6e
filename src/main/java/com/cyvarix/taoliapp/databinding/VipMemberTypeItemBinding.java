// The binding of vip_member_type_item, as the view binding compiler makes it from the layout.
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvarix.taoliapp.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed views of one vip_member_type_item row: title, sum and coverPrice texts, the hot and
 * selectBg images, and vipCoverPriceDeleteLine, a plain View with no widget type.
 */
public final class VipMemberTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coverPrice;

  @NonNull
  public final ImageView hot;

  @NonNull
  public final ImageView selectBg;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView title;

  /**
   * Declared as a bare View, so bind accepts any view type carrying this id and callers get only
   * View methods on it.
   */
  @NonNull
  public final View vipCoverPriceDeleteLine;

  /**
   * Each argument is non-null because bind leaves for the error path before this call on any
   * missing view.
   */
  private VipMemberTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView coverPrice,
      @NonNull ImageView hot,
      @NonNull ImageView selectBg,
      @NonNull TextView sum,
      @NonNull TextView title,
      @NonNull View vipCoverPriceDeleteLine) {
    this.rootView = rootView;
    this.coverPrice = coverPrice;
    this.hot = hot;
    this.selectBg = selectBg;
    this.sum = sum;
    this.title = title;
    this.vipCoverPriceDeleteLine = vipCoverPriceDeleteLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipMemberTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipMemberTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with false only borrows its LayoutParams; attaching happens on the next
    // line, and only when asked.
    View root = inflater.inflate(R.layout.vip_member_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipMemberTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every missing view: each null check breaks out to the
    // shared error path below instead of repeating the throw.
    missingId: {
      id = R.id.coverPrice;
      TextView coverPrice = ViewBindings.findChildViewById(rootView, id);
      if (coverPrice == null) {
        break missingId;
      }

      id = R.id.hot;
      ImageView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.selectBg;
      ImageView selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vipCoverPriceDeleteLine;
      // A View lookup cannot fail on type, only on absence.
      View vipCoverPriceDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (vipCoverPriceDeleteLine == null) {
        break missingId;
      }

      // Casts the root to FrameLayout only now, after all six children were found.
      return new VipMemberTypeItemBinding((FrameLayout) rootView, coverPrice, hot, selectBg, sum, title, vipCoverPriceDeleteLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With the entry name in the message, a layout lacking, say, hot fails here at bind rather
    // than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

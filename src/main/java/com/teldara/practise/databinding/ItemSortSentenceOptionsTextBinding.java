/*
 * Wraps a LinearLayout-rooted item_sort_sentence_options_text view so tv_desc and tv_option_number
 * are reachable as fields. inflate inflates the layout and calls bind, which fails with a
 * NullPointerException naming the first of the two IDs it cannot find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldara.practise.R;

/** Typed handle to the views of item_sort_sentence_options_text. */
public final class ItemSortSentenceOptionsTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOptionNumber;

  private ItemSortSentenceOptionsTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc, @NonNull TextView tvOptionNumber) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvOptionNumber = tvOptionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortSentenceOptionsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortSentenceOptionsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. addView attaches the view and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_sentence_options_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortSentenceOptionsTextBinding bind(@NonNull View rootView) {
    int id;
    // tv_desc is searched before tv_option_number, so if both are absent the message names
    // tv_desc.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_option_number;
      TextView tvOptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNumber == null) {
        break missingId;
      }

      // Throws ClassCastException here if the bound root is not a LinearLayout.
      return new ItemSortSentenceOptionsTextBinding((LinearLayout) rootView, tvDesc, tvOptionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

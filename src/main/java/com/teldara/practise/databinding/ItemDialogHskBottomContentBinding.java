/*
 * Binds the item_dialog_hsk_bottom_content layout, a CardView root holding one AppCompatTextView.
 * inflate creates the view tree and bind fetches the text view by id. Callers then get the card
 * from getRoot and the text view from the public field.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemDialogHskBottomContentBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  @NonNull
  public final AppCompatTextView hskBottomContentTv;

  private ItemDialogHskBottomContentBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull AppCompatTextView hskBottomContentTv) {
    this.rootView = rootView;
    this.hskBottomContentTv = hskBottomContentTv;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogHskBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogHskBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below fails.
    View root = inflater.inflate(R.layout.item_dialog_hsk_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogHskBottomContentBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hskBottomContentTv;
      // The text view must sit beneath the card, not be the card itself. If it is absent, the
      // break skips the return and the id is turned into a readable name below.
      AppCompatTextView hskBottomContentTv = ViewBindings.findChildViewById(rootView, id);
      if (hskBottomContentTv == null) {
        break missingId;
      }

      // Casting to CardView assumes the layout root is a CardView; any other root type throws
      // ClassCastException.
      return new ItemDialogHskBottomContentBinding((androidx.cardview.widget.CardView) rootView,
          hskBottomContentTv);
    }
    // getResourceName yields the id's package:id/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

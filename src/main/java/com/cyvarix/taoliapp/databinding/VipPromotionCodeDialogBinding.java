// The binding of vip_promotion_code_dialog, as the view binding compiler makes it from the layout.
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Typed views of vip_promotion_code_dialog: the EditText input and the confirm text, under a
 * LinearLayout root.
 */
public final class VipPromotionCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Typed as EditText so callers can read the typed text directly; bind fails on the cast if this
   * id is on a view that is not an EditText.
   */
  @NonNull
  public final EditText input;

  private VipPromotionCodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm,
      @NonNull EditText input) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPromotionCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPromotionCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_promotion_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPromotionCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // confirm is checked before input, so with both missing the error names confirm.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // Built only after both views are found; the cast of the root to LinearLayout is the last
      // check.
      return new VipPromotionCodeDialogBinding((LinearLayout) rootView, confirm, input);
    }
    // id is the value set just before the failed lookup, confirm's or input's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Resolves the views of layout_user_selective_level, a LinearLayout root with two RoundFrameLayout
 * children, and fails in bind if either child is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;

public final class LayoutUserSelectiveLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed RoundFrameLayout, like tvNewHand. The lookup result is assigned to that type, so the XML
   * element must be that class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout tvHaveLearned;

  @NonNull
  public final RoundFrameLayout tvNewHand;

  private LayoutUserSelectiveLevelBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout tvHaveLearned, @NonNull RoundFrameLayout tvNewHand) {
    this.rootView = rootView;
    this.tvHaveLearned = tvHaveLearned;
    this.tvNewHand = tvNewHand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserSelectiveLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserSelectiveLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the LinearLayout itself is returned; addView then attaches it when
    // requested.
    View root = inflater.inflate(R.layout.layout_user_selective_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserSelectiveLevelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // tvHaveLearned is checked first. If both children are missing, id is R.id.tvHaveLearned at
    // the break, so the message names it.
    missingId: {
      id = R.id.tvHaveLearned;
      RoundFrameLayout tvHaveLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveLearned == null) {
        break missingId;
      }

      id = R.id.tvNewHand;
      RoundFrameLayout tvNewHand = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHand == null) {
        break missingId;
      }

      // Built only when both lookups succeed; the root is cast to LinearLayout to match the
      // rootView field.
      return new LayoutUserSelectiveLevelBinding((LinearLayout) rootView, tvHaveLearned, tvNewHand);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

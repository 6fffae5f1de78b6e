/*
 * Wraps the view tree of the vip_intro_item_benefit_image layout, whose ConstraintLayout root
 * holds one ImageView that is looked up by id. Both inflate overloads end in bind. bind resolves
 * the child once and then builds the holder, or throws if the child is missing, so callers read
 * the public field instead of searching the tree again.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipIntroItemBenefitImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView benefitImg;

  private VipIntroItemBenefitImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView benefitImg) {
    this.rootView = rootView;
    this.benefitImg = benefitImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroItemBenefitImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroItemBenefitImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the parent only supplies layout params, and
    // attaches afterwards in a separate step. With attachToParent true and a null parent, the
    // addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.vip_intro_item_benefit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroItemBenefitImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.benefitImg;
      ImageView benefitImg = ViewBindings.findChildViewById(rootView, id);
      if (benefitImg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a view whose root has any
      // other type throws ClassCastException here.
      return new VipIntroItemBenefitImageBinding((ConstraintLayout) rootView, benefitImg);
    }
    // Reached only through the break, so id holds R.id.benefitImg and getResourceName gives its
    // full package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the practice_item_option_order layout, whose root is an IndependentConstraintLayout with a
 * single FlowLayout child found by id. Both inflate overloads end in bind, which finds that child
 * and throws a NullPointerException naming the id if it is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.independent.IndependentConstraintLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class PracticeItemOptionOrderBinding implements ViewBinding {
  @NonNull
  private final IndependentConstraintLayout rootView;

  /**
   * A FlowLayout from org.apmem.tools, which places its children in a row and wraps them onto new
   * lines when they run out of width.
   */
  @NonNull
  public final FlowLayout orderOptionContainer;

  private PracticeItemOptionOrderBinding(@NonNull IndependentConstraintLayout rootView,
      @NonNull FlowLayout orderOptionContainer) {
    this.rootView = rootView;
    this.orderOptionContainer = orderOptionContainer;
  }

  @Override
  @NonNull
  public IndependentConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeItemOptionOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeItemOptionOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root; attaching happens below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.practice_item_option_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeItemOptionOrderBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block to the exception below, so the constructor never
    // receives null.
    missingId: {
      id = R.id.orderOptionContainer;
      FlowLayout orderOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionContainer == null) {
        break missingId;
      }

      return new PracticeItemOptionOrderBinding((IndependentConstraintLayout) rootView,
          orderOptionContainer);
    }
    // The message carries the resource name, ending in :id/orderOptionContainer, instead of the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the read-aloud stem layout, a LinearLayout root holding a FlowLayout text container and a
 * translation TextView, into typed fields. The inflate overloads build the layout and hand its
 * root to bind, which finds both children by ID in order and throws an error naming the first one
 * not found.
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

import org.apmem.tools.layouts.FlowLayout;

public final class LayoutReadAloudStemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FlowLayout class comes from a separate library but is looked up by ID in the same way as
   * the platform views.
   */
  @NonNull
  public final FlowLayout commonStemTextContainer;

  @NonNull
  public final TextView tvCommonTranslate;

  /**
   * Private: only bind creates instances, once both children are found.
   */
  private LayoutReadAloudStemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout commonStemTextContainer, @NonNull TextView tvCommonTranslate) {
    this.rootView = rootView;
    this.commonStemTextContainer = commonStemTextContainer;
    this.tvCommonTranslate = tvCommonTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadAloudStemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadAloudStemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag keeps the returned view as the layout
    // root; it is attached here only when requested.
    View root = inflater.inflate(R.layout.layout_read_aloud_stem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadAloudStemBinding bind(@NonNull View rootView) {
    // Each missing child view jumps out to the error below, which names its ID.
    int id;
    // commonStemTextContainer is checked before tvCommonTranslate, so a missing container is
    // reported even if the translation view is also missing.
    missingId: {
      id = R.id.commonStemTextContainer;
      FlowLayout commonStemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonStemTextContainer == null) {
        break missingId;
      }

      id = R.id.tvCommonTranslate;
      TextView tvCommonTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTranslate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutReadAloudStemBinding((LinearLayout) rootView, commonStemTextContainer,
          tvCommonTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the ID through its full resource name rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

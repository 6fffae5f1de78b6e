/*
 * Binds the include_standard_answering_tip layout, a LinearLayout root, to its single TextView.
 * inflate inflates the layout and delegates to bind, which returns a binding or throws if that one
 * view is absent.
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

public final class IncludeStandardAnsweringTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnsweringTips;

  private IncludeStandardAnsweringTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnsweringTips) {
    this.rootView = rootView;
    this.tvAnsweringTips = tvAnsweringTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStandardAnsweringTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStandardAnsweringTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result as the layout root for bind. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_standard_answering_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStandardAnsweringTipBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means tv_answering_tips was not found, and
    // that is the name put in the exception.
    missingId: {
      id = R.id.tv_answering_tips;
      TextView tvAnsweringTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAnsweringTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new IncludeStandardAnsweringTipBinding((LinearLayout) rootView, tvAnsweringTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

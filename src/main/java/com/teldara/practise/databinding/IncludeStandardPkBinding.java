/*
 * Wraps a LinearLayout-rooted layout that has a single required answering-tips TextView. Both
 * inflate paths end in bind, which finds that one child or throws, then pairs it with the root.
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

public final class IncludeStandardPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnsweringTips;

  private IncludeStandardPkBinding(@NonNull LinearLayout rootView,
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
  public static IncludeStandardPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStandardPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_standard_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStandardPkBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block. The lookup is checked inline, and a miss
    // throws a NullPointerException whose message ends in the full id name, such as
    // com.teldara.practise:id/tv_answering_tips.
    int id = R.id.tv_answering_tips;
    TextView tvAnsweringTips = ViewBindings.findChildViewById(rootView, id);
    if (tvAnsweringTips == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the child check, so a missing child is reported before a root of
    // the wrong type would raise a ClassCastException.
    return new IncludeStandardPkBinding((LinearLayout) rootView, tvAnsweringTips);
  }
}

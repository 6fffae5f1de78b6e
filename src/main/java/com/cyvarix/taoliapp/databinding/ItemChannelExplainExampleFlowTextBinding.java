/*
 * Wraps the item_channel_explain_example_flow_text layout: inflate builds the view tree, and bind
 * finds the tv_pinyin and tv_text children and stores them with the LinearLayoutCompat root in
 * final fields. Callers then use these fields and getRoot instead of looking the views up
 * themselves.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemChannelExplainExampleFlowTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPinyin;

  @NonNull
  public final TextView tvText;

  private ItemChannelExplainExampleFlowTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvPinyin, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvPinyin = tvPinyin;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelExplainExampleFlowTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelExplainExampleFlowTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the result the inflated root rather
    // than the parent, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_channel_explain_example_flow_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelExplainExampleFlowTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the first missing child; if
      // both are absent, tv_pinyin is reported.
      id = R.id.tv_pinyin;
      AppCompatTextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ItemChannelExplainExampleFlowTextBinding((LinearLayoutCompat) rootView, tvPinyin,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

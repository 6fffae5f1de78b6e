/*
 * Binds the flow text example item: a ConstraintLayout root holding two TextViews found by the ids
 * `tv_pinyin` and `tv_text`. `inflate` builds the layout and passes it to `bind`. `bind` returns a
 * holder with both views or throws a NullPointerException naming the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemExampleFlowTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvText;

  private ItemExampleFlowTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPinyin,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvPinyin = tvPinyin;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExampleFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExampleFlowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its type sets the root's layout params, while attachToRoot false
    // leaves attaching to the `addView` call.
    View root = inflater.inflate(R.layout.item_example_flow_text, parent, false);
    // Attaching needs a non-null parent, since `addView` is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExampleFlowTextBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // `tv_pinyin` is checked before `tv_text`, so if both are absent the message names `tv_pinyin`
    // and the second lookup never happens.
    missingId: {
      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Both views were found at this point; the cast requires the root to be a ConstraintLayout.
      return new ItemExampleFlowTextBinding((ConstraintLayout) rootView, tvPinyin, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_chinese_test_input layout: a LinearLayout root holding an EditText, editName,
 * and a TextView, tvSend. inflate creates the tree and passes its root to bind, which requires
 * both children and throws naming the first missing id. The holder's final fields then point at
 * those two views for its whole life.
 */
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

public final class LayoutChineseTestInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView tvSend;

  private LayoutChineseTestInputBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.editName = editName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChineseTestInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChineseTestInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; a null parent is allowed unless
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_chinese_test_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChineseTestInputBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The id is R.id.edit_name while the field is editName; tv_send below follows the same
      // snake-case id to camel-case field pattern.
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children were found, so a root of another class
      // throws ClassCastException rather than the missing-view error.
      return new LayoutChineseTestInputBinding((LinearLayout) rootView, editName, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_modify_nickname layout, whose root is a FrameLayout, to fields for a clear
 * button, an EditText input and a submit text. inflate builds the tree and calls bind. bind
 * resolves the three ids and throws a NullPointerException naming the first missing one, so a
 * returned binding holds no nulls.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DialogModifyNicknameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton clearInput;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView submit;

  private DialogModifyNicknameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton clearInput, @NonNull EditText input, @NonNull TextView submit) {
    this.rootView = rootView;
    this.clearInput = clearInput;
    this.input = input;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout, which is narrower than the View return type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_modify_nickname, parent, false);
    if (attachToParent) {
      // Added by hand after inflation; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id still holds the id of the lookup that failed, and the message below
    // resolves it to a name.
    missingId: {
      id = R.id.clearInput;
      ImageButton clearInput = ViewBindings.findChildViewById(rootView, id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, for example a root
      // inflated from another layout.
      return new DialogModifyNicknameBinding((FrameLayout) rootView, clearInput, input, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the dialog_simple_text_btn layout under a ConstraintLayout root and binds its two
 * TextViews, ixroTorSimpleTextBtn and ixroTorSimpleTextTv, into final fields. bind looks them up
 * in that order and throws a NullPointerException naming the first one absent, so a returned
 * binding holds both.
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

public final class DialogSimpleTextBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ixroTorSimpleTextBtn;

  @NonNull
  public final TextView ixroTorSimpleTextTv;

  private DialogSimpleTextBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ixroTorSimpleTextBtn, @NonNull TextView ixroTorSimpleTextTv) {
    this.rootView = rootView;
    this.ixroTorSimpleTextBtn = ixroTorSimpleTextBtn;
    this.ixroTorSimpleTextTv = ixroTorSimpleTextTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleTextBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleTextBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView rather than passed to inflate, so bind
    // receives the layout root and never the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_text_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleTextBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two lookups, id at the throw is ixroTorSimpleTextBtn when the first is missing, and
    // ixroTorSimpleTextTv only when the first was found and the second was not.
    missingId: {
      id = R.id.ixroTorSimpleTextBtn;
      TextView ixroTorSimpleTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (ixroTorSimpleTextBtn == null) {
        break missingId;
      }

      id = R.id.ixroTorSimpleTextTv;
      TextView ixroTorSimpleTextTv = ViewBindings.findChildViewById(rootView, id);
      if (ixroTorSimpleTextTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new DialogSimpleTextBtnBinding((ConstraintLayout) rootView, ixroTorSimpleTextBtn,
          ixroTorSimpleTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

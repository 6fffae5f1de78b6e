/*
 * Wraps the view_word_list_head layout: a FrameLayout root with one required TextView,
 * total_word_tv, exposed as totalWordTv. inflate creates the tree and passes it to bind, which
 * looks up that single child and throws if it is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ViewWordListHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView totalWordTv;

  private ViewWordListHeadBinding(@NonNull FrameLayout rootView, @NonNull TextView totalWordTv) {
    this.rootView = rootView;
    this.totalWordTv = totalWordTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with parent.addView only when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_word_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordListHeadBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.total_word_tv;
      TextView totalWordTv = ViewBindings.findChildViewById(rootView, id);
      if (totalWordTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new ViewWordListHeadBinding((FrameLayout) rootView, totalWordTv);
    }
    // Only one id is ever checked, so the message always names total_word_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

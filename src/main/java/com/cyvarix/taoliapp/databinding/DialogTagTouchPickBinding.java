/*
 * Gives typed access to the views of the dialog_tag_touch_pick layout: a ConstraintLayout root
 * holding a title TextView, a RecyclerView, a close FrameLayout and a top-line View. Both inflate
 * overloads end in bind, and bind can also be called on a view tree that already exists. bind
 * builds an instance only when all four children are found, so each public field of a returned
 * object is non-null; otherwise it throws.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DialogTagTouchPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout titleCloseFl;

  @NonNull
  public final View titleTopLine;

  private DialogTagTouchPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languageTitleTv, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout titleCloseFl, @NonNull View titleTopLine) {
    this.rootView = rootView;
    this.languageTitleTv = languageTitleTv;
    this.recyclerView = recyclerView;
    this.titleCloseFl = titleCloseFl;
    this.titleTopLine = titleTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTagTouchPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTagTouchPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; attaching is done by hand below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tag_touch_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTagTouchPickBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first miss leaves this block; id still holds that ID, so
    // the error names the first absent view even when several are absent.
    missingId: {
      id = R.id.languageTitleTv;
      TextView languageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleCloseFl;
      FrameLayout titleCloseFl = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseFl == null) {
        break missingId;
      }

      id = R.id.titleTopLine;
      View titleTopLine = ViewBindings.findChildViewById(rootView, id);
      if (titleTopLine == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new DialogTagTouchPickBinding((ConstraintLayout) rootView, languageTitleTv,
          recyclerView, titleCloseFl, titleTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

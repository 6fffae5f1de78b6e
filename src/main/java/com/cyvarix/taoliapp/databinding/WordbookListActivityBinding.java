/*
 * Holds typed references to the views of the wordbook_list_activity layout. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id and constructs the
 * holder, or throws and names the first id it could not find. The root must be a ConstraintLayout;
 * it is returned by getRoot and is also exposed as wordbooksContainer.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView wordbooks;

  @NonNull
  public final ConstraintLayout wordbooksContainer;

  private WordbookListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirm, @NonNull RecyclerView wordbooks,
      @NonNull ConstraintLayout wordbooksContainer) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.wordbooks = wordbooks;
    this.wordbooksContainer = wordbooksContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. The optional addView below does the attaching, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.wordbook_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookListActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.wordbooks;
      RecyclerView wordbooks = ViewBindings.findChildViewById(rootView, id);
      if (wordbooks == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup, so wordbooksContainer and getRoot
      // return the same object.
      ConstraintLayout wordbooksContainer = (ConstraintLayout) rootView;

      return new WordbookListActivityBinding((ConstraintLayout) rootView, confirm, wordbooks,
          wordbooksContainer);
    }
    // Reached only through a break. The block label and this local can share the name missingId
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

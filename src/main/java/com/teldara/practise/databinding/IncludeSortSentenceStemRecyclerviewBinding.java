/*
 * Binds the include_sort_sentence_stem_recyclerview layout, a FrameLayout wrapping one
 * RecyclerView, to typed fields. inflate creates the tree and calls bind, which returns a binding
 * only if rv_stem_option is found below the root and otherwise throws a NullPointerException
 * naming that ID.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class IncludeSortSentenceStemRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvStemOption;

  private IncludeSortSentenceStemRecyclerviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvStemOption) {
    this.rootView = rootView;
    this.rvStemOption = rvStemOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSortSentenceStemRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSortSentenceStemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_sort_sentence_stem_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSortSentenceStemRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, any failure here reports rv_stem_option.
      id = R.id.rv_stem_option;
      RecyclerView rvStemOption = ViewBindings.findChildViewById(rootView, id);
      if (rvStemOption == null) {
        break missingId;
      }

      // A root of another class than FrameLayout fails this cast with ClassCastException.
      return new IncludeSortSentenceStemRecyclerviewBinding((FrameLayout) rootView, rvStemOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

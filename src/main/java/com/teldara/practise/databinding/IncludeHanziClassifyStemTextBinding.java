/*
 * Wraps the include_hanzi_classify_stem_text layout, a FrameLayout root holding one RecyclerView,
 * so callers reach the list through a field instead of a lookup. Both inflate overloads end in
 * bind, which finds the child, checks that it exists and builds the object. A missing child ends
 * in a NullPointerException that names the id.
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

public final class IncludeHanziClassifyStemTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView hanziClassifyRecyclerView;

  private IncludeHanziClassifyStemTextBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView hanziClassifyRecyclerView) {
    this.rootView = rootView;
    this.hanziClassifyRecyclerView = hanziClassifyRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHanziClassifyStemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHanziClassifyStemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which is the view bind
    // needs; parent still supplies the root's layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.include_hanzi_classify_stem_text, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHanziClassifyStemTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the return and leaves id set to the lookup that
    // failed, so the message below can name it.
    missingId: {
      id = R.id.hanziClassifyRecyclerView;
      RecyclerView hanziClassifyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hanziClassifyRecyclerView == null) {
        break missingId;
      }

      return new IncludeHanziClassifyStemTextBinding((FrameLayout) rootView, hanziClassifyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

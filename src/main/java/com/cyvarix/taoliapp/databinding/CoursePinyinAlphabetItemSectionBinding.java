/*
 * Binds the course_pinyin_alphabet_item_section layout, whose root is a FrameLayout, to a holder
 * with its single TextView. inflate creates the tree and passes it to bind, which checks for that
 * child and then returns the holder or throws.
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

public final class CoursePinyinAlphabetItemSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pinyinCatName;

  private CoursePinyinAlphabetItemSectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pinyinCatName) {
    this.rootView = rootView;
    this.pinyinCatName = pinyinCatName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePinyinAlphabetItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePinyinAlphabetItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Adding the root to it is left to the
    // attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.course_pinyin_alphabet_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePinyinAlphabetItemSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pinyinCatName;
      TextView pinyinCatName = ViewBindings.findChildViewById(rootView, id);
      if (pinyinCatName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new CoursePinyinAlphabetItemSectionBinding((FrameLayout) rootView, pinyinCatName);
    }
    // This is reached only through the break. getResourceName turns the numeric id into its
    // package:type/name form, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

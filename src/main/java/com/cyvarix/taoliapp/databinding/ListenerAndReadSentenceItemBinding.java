/*
 * Binds a sentence item rooted in a ConstraintLayout to a FlexboxLayout, a name text view and a
 * translation text view, and exposes the root a second time as listenerSentenceCl. bind searches
 * for the three children in order and reuses the root for the extra field. A missing child aborts
 * binding with an exception that names it.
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

import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;

public final class ListenerAndReadSentenceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ConstraintLayout listenerSentenceCl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView translationTv;

  private ListenerAndReadSentenceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull ConstraintLayout listenerSentenceCl,
      @NonNull TextView nameTv, @NonNull TextView translationTv) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
    this.listenerSentenceCl = listenerSentenceCl;
    this.nameTv = nameTv;
    this.translationTv = translationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenerAndReadSentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenerAndReadSentenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters; the explicit addView below
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.listener_and_read_sentence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenerAndReadSentenceItemBinding bind(@NonNull View rootView) {
    int id;
    // flex_layout is searched first; because id is assigned before each search, a break always
    // leaves id naming the child that was missing.
    missingId: {
      id = R.id.flex_layout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as listenerSentenceCl, so this field and
      // rootView are the same object. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout, even though flex_layout was already found.
      ConstraintLayout listenerSentenceCl = (ConstraintLayout) rootView;

      // The remaining two lookups only run once flex_layout has been found and the root cast has
      // succeeded.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.translation_tv;
      TextView translationTv = ViewBindings.findChildViewById(rootView, id);
      if (translationTv == null) {
        break missingId;
      }

      return new ListenerAndReadSentenceItemBinding((ConstraintLayout) rootView, flexLayout,
          listenerSentenceCl, nameTv, translationTv);
    }
    // For example, a layout lacking translation_tv gets past the first three steps, and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dubber_work_item layout, whose root is a SwipeLayout, to typed fields for its eight
 * named child views. inflate creates the view tree without attaching it, optionally adds it to a
 * parent, then hands it to bind. bind looks up each child by id in order and throws on the first
 * one missing. The root is cast to SwipeLayout and stored twice, as rootView and as the public
 * swipe field.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeLayout;
import com.cyvarix.taoliapp.R;

public final class DubberWorkItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView diffLevel;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextView state;

  @NonNull
  public final SwipeLayout swipe;

  private DubberWorkItemBinding(@NonNull SwipeLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView cover, @NonNull TextView delete, @NonNull TextView diffLevel,
      @NonNull TextView duration, @NonNull TextView name, @NonNull CheckBox select,
      @NonNull TextView state, @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.delete = delete;
    this.diffLevel = diffLevel;
    this.duration = duration;
    this.name = name;
    this.select = select;
    this.state = state;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubberWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubberWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for parent's
    // type while leaving attachment to the next step, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.dubber_work_item, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubberWorkItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.diffLevel;
      TextView diffLevel = ViewBindings.findChildViewById(rootView, id);
      if (diffLevel == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The root is not looked up by id; this cast is its only check.
      SwipeLayout swipe = (SwipeLayout) rootView;

      return new DubberWorkItemBinding((SwipeLayout) rootView, content, cover, delete, diffLevel,
          duration, name, select, state, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

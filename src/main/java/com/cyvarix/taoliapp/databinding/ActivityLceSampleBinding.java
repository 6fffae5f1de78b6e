/*
 * Binds the activity_lce_sample layout to typed fields. The inflate overloads build the view tree
 * and pass its root to bind, which looks up one text view and nine buttons by id and hands them,
 * with the root, to the private constructor. Every instance therefore comes from bind, so each
 * field is non-null once an instance exists. A failed lookup ends the search and raises a
 * NullPointerException that names the id it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityLceSampleBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to FrameLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button loadToContent;

  @NonNull
  public final Button loadToEmpty;

  @NonNull
  public final Button loadToError;

  @NonNull
  public final Button moreToContent;

  @NonNull
  public final Button moreToEmpty;

  @NonNull
  public final Button moreToError;

  @NonNull
  public final Button refreshToContent;

  @NonNull
  public final Button refreshToEmpty;

  @NonNull
  public final Button refreshToError;

  private ActivityLceSampleBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull Button loadToContent, @NonNull Button loadToEmpty, @NonNull Button loadToError,
      @NonNull Button moreToContent, @NonNull Button moreToEmpty, @NonNull Button moreToError,
      @NonNull Button refreshToContent, @NonNull Button refreshToEmpty,
      @NonNull Button refreshToError) {
    this.rootView = rootView;
    this.content = content;
    this.loadToContent = loadToContent;
    this.loadToEmpty = loadToEmpty;
    this.loadToError = loadToError;
    this.moreToContent = moreToContent;
    this.moreToEmpty = moreToEmpty;
    this.moreToError = moreToError;
    this.refreshToContent = refreshToContent;
    this.refreshToEmpty = refreshToEmpty;
    this.refreshToError = refreshToError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLceSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLceSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build layout params that suit it, but attach is always
    // false, so the inflater returns the layout root and not parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_lce_sample, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLceSampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id that failed.
    // For example, if loadToEmpty is absent, the first two lookups succeed, id is R.id.loadToEmpty
    // and the message names that resource.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loadToContent;
      Button loadToContent = ViewBindings.findChildViewById(rootView, id);
      if (loadToContent == null) {
        break missingId;
      }

      id = R.id.loadToEmpty;
      Button loadToEmpty = ViewBindings.findChildViewById(rootView, id);
      if (loadToEmpty == null) {
        break missingId;
      }

      id = R.id.loadToError;
      Button loadToError = ViewBindings.findChildViewById(rootView, id);
      if (loadToError == null) {
        break missingId;
      }

      id = R.id.moreToContent;
      Button moreToContent = ViewBindings.findChildViewById(rootView, id);
      if (moreToContent == null) {
        break missingId;
      }

      id = R.id.moreToEmpty;
      Button moreToEmpty = ViewBindings.findChildViewById(rootView, id);
      if (moreToEmpty == null) {
        break missingId;
      }

      id = R.id.moreToError;
      Button moreToError = ViewBindings.findChildViewById(rootView, id);
      if (moreToError == null) {
        break missingId;
      }

      id = R.id.refreshToContent;
      Button refreshToContent = ViewBindings.findChildViewById(rootView, id);
      if (refreshToContent == null) {
        break missingId;
      }

      id = R.id.refreshToEmpty;
      Button refreshToEmpty = ViewBindings.findChildViewById(rootView, id);
      if (refreshToEmpty == null) {
        break missingId;
      }

      id = R.id.refreshToError;
      Button refreshToError = ViewBindings.findChildViewById(rootView, id);
      if (refreshToError == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a FrameLayout ends in
      // a ClassCastException rather than the missing-view message.
      return new ActivityLceSampleBinding((FrameLayout) rootView, content, loadToContent,
          loadToEmpty, loadToError, moreToContent, moreToEmpty, moreToError, refreshToContent,
          refreshToEmpty, refreshToError);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

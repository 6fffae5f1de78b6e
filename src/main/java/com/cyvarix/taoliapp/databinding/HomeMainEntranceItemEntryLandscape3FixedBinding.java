/*
 * Binds the landscape entry layout with three fixed slots to typed fields. Each slot is made of a
 * plain bound view, an icon and a text. Callers either call inflate, which builds the layout and
 * hands its root to bind, or pass a root they already have straight to bind. bind resolves all
 * nine children by ID before the private constructor runs, so an instance exists only once every
 * field is set. A single absent child stops the whole binding with a NullPointerException that
 * names its ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class HomeMainEntranceItemEntryLandscape3FixedBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the supplied view to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine public child fields are final and assigned only in the constructor. bind calls the
   * constructor only after every lookup has succeeded, so none of these fields is null on a
   * returned binding.
   */
  @NonNull
  public final View entryLandscape3BoundOf1;

  @NonNull
  public final View entryLandscape3BoundOf2;

  @NonNull
  public final View entryLandscape3BoundOf3;

  @NonNull
  public final ImageView entryLandscape3IconOf1;

  @NonNull
  public final ImageView entryLandscape3IconOf2;

  @NonNull
  public final ImageView entryLandscape3IconOf3;

  @NonNull
  public final TextView entryLandscape3TextOf1;

  @NonNull
  public final TextView entryLandscape3TextOf2;

  @NonNull
  public final TextView entryLandscape3TextOf3;

  /**
   * Private, so bind is the only way in; it stores the views it is given and checks nothing
   * itself.
   */
  private HomeMainEntranceItemEntryLandscape3FixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View entryLandscape3BoundOf1, @NonNull View entryLandscape3BoundOf2,
      @NonNull View entryLandscape3BoundOf3, @NonNull ImageView entryLandscape3IconOf1,
      @NonNull ImageView entryLandscape3IconOf2, @NonNull ImageView entryLandscape3IconOf3,
      @NonNull TextView entryLandscape3TextOf1, @NonNull TextView entryLandscape3TextOf2,
      @NonNull TextView entryLandscape3TextOf3) {
    this.rootView = rootView;
    this.entryLandscape3BoundOf1 = entryLandscape3BoundOf1;
    this.entryLandscape3BoundOf2 = entryLandscape3BoundOf2;
    this.entryLandscape3BoundOf3 = entryLandscape3BoundOf3;
    this.entryLandscape3IconOf1 = entryLandscape3IconOf1;
    this.entryLandscape3IconOf2 = entryLandscape3IconOf2;
    this.entryLandscape3IconOf3 = entryLandscape3IconOf3;
    this.entryLandscape3TextOf1 = entryLandscape3TextOf1;
    this.entryLandscape3TextOf2 = entryLandscape3TextOf2;
    this.entryLandscape3TextOf3 = entryLandscape3TextOf3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params generated from
   * a parent.
   */
  @NonNull
  public static HomeMainEntranceItemEntryLandscape3FixedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainEntranceItemEntryLandscape3FixedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so root is always the inflated layout rather
    // than the parent.
    View root = inflater.inflate(R.layout.home_main_entrance_item_entry_landscape_3_fixed, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root that contains every child ID listed below. It creates no
   * views; it only finds existing ones and wraps them.
   */
  @NonNull
  public static HomeMainEntranceItemEntryLandscape3FixedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so that its ID is reported.
    int id;
    // The labelled block ends either in the return at its end or, through break, at the error
    // path, with id still holding the ID that failed.
    missingId: {
      id = R.id.entryLandscape3BoundOf1;
      View entryLandscape3BoundOf1 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3BoundOf1 == null) {
        break missingId;
      }

      id = R.id.entryLandscape3BoundOf2;
      View entryLandscape3BoundOf2 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3BoundOf2 == null) {
        break missingId;
      }

      id = R.id.entryLandscape3BoundOf3;
      View entryLandscape3BoundOf3 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3BoundOf3 == null) {
        break missingId;
      }

      id = R.id.entryLandscape3IconOf1;
      ImageView entryLandscape3IconOf1 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3IconOf1 == null) {
        break missingId;
      }

      id = R.id.entryLandscape3IconOf2;
      ImageView entryLandscape3IconOf2 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3IconOf2 == null) {
        break missingId;
      }

      id = R.id.entryLandscape3IconOf3;
      ImageView entryLandscape3IconOf3 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3IconOf3 == null) {
        break missingId;
      }

      id = R.id.entryLandscape3TextOf1;
      TextView entryLandscape3TextOf1 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3TextOf1 == null) {
        break missingId;
      }

      id = R.id.entryLandscape3TextOf2;
      TextView entryLandscape3TextOf2 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3TextOf2 == null) {
        break missingId;
      }

      id = R.id.entryLandscape3TextOf3;
      TextView entryLandscape3TextOf3 = ViewBindings.findChildViewById(rootView, id);
      if (entryLandscape3TextOf3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast happens here, after the
      // children are found.
      return new HomeMainEntranceItemEntryLandscape3FixedBinding((ConstraintLayout) rootView,
          entryLandscape3BoundOf1, entryLandscape3BoundOf2, entryLandscape3BoundOf3,
          entryLandscape3IconOf1, entryLandscape3IconOf2, entryLandscape3IconOf3,
          entryLandscape3TextOf1, entryLandscape3TextOf2, entryLandscape3TextOf3);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if both entryLandscape3TextOf2 and entryLandscape3TextOf3 are absent, the lookup
    // order stops at TextOf2, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the main_layout_user_selective_level layout and exposes its required views as final fields
 * typed as LinearLayout or TextView. Both inflate overloads end in bind. bind looks up eleven
 * child views by id in a fixed order and builds the instance only when all of them are present;
 * otherwise it throws with the resource name of the first absent id. The root must be a
 * LinearLayout, and it fills two fields: rootView, which getRoot returns, and
 * userSelectiveLevelRoot.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class MainLayoutUserSelectiveLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout haveLearnedItem;

  @NonNull
  public final TextView haveLearnedText;

  @NonNull
  public final LinearLayout midItem1;

  @NonNull
  public final LinearLayout midItem2;

  @NonNull
  public final LinearLayout midItem3;

  @NonNull
  public final TextView midText1;

  @NonNull
  public final TextView midText2;

  @NonNull
  public final TextView midText3;

  @NonNull
  public final LinearLayout newHandItem;

  @NonNull
  public final TextView newHandText;

  /**
   * Holds the same object as rootView, not a child found by lookup, so getRoot() and this field
   * always refer to one view.
   */
  @NonNull
  public final LinearLayout userSelectiveLevelRoot;

  private MainLayoutUserSelectiveLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull LinearLayout haveLearnedItem,
      @NonNull TextView haveLearnedText, @NonNull LinearLayout midItem1,
      @NonNull LinearLayout midItem2, @NonNull LinearLayout midItem3, @NonNull TextView midText1,
      @NonNull TextView midText2, @NonNull TextView midText3, @NonNull LinearLayout newHandItem,
      @NonNull TextView newHandText, @NonNull LinearLayout userSelectiveLevelRoot) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.haveLearnedItem = haveLearnedItem;
    this.haveLearnedText = haveLearnedText;
    this.midItem1 = midItem1;
    this.midItem2 = midItem2;
    this.midItem3 = midItem3;
    this.midText1 = midText1;
    this.midText2 = midText2;
    this.midText3 = midText3;
    this.newHandItem = newHandItem;
    this.newHandText = newHandText;
    this.userSelectiveLevelRoot = userSelectiveLevelRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutUserSelectiveLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params from the XML root's layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutUserSelectiveLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always false here and done separately below, so the call returns the inflated root rather
    // than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.main_layout_user_selective_level, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutUserSelectiveLevelBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so when a check breaks out, it names the view that
    // was not found.
    int id;
    // Each null check breaks out of this labeled block to the error path, and the return inside it
    // runs only when all eleven lookups succeed. Checks run in field order, so if confirm is found
    // but haveLearnedItem is not, the exception names haveLearnedItem and the later ids are never
    // tried.
    missingId: {
      id = R.id.confirm;
      // findChildViewById searches the descendants of rootView but not rootView itself, and yields
      // null when no view with this id exists there.
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.haveLearnedItem;
      LinearLayout haveLearnedItem = ViewBindings.findChildViewById(rootView, id);
      if (haveLearnedItem == null) {
        break missingId;
      }

      id = R.id.haveLearnedText;
      TextView haveLearnedText = ViewBindings.findChildViewById(rootView, id);
      if (haveLearnedText == null) {
        break missingId;
      }

      id = R.id.midItem1;
      LinearLayout midItem1 = ViewBindings.findChildViewById(rootView, id);
      if (midItem1 == null) {
        break missingId;
      }

      id = R.id.midItem2;
      LinearLayout midItem2 = ViewBindings.findChildViewById(rootView, id);
      if (midItem2 == null) {
        break missingId;
      }

      id = R.id.midItem3;
      LinearLayout midItem3 = ViewBindings.findChildViewById(rootView, id);
      if (midItem3 == null) {
        break missingId;
      }

      id = R.id.midText1;
      TextView midText1 = ViewBindings.findChildViewById(rootView, id);
      if (midText1 == null) {
        break missingId;
      }

      id = R.id.midText2;
      TextView midText2 = ViewBindings.findChildViewById(rootView, id);
      if (midText2 == null) {
        break missingId;
      }

      id = R.id.midText3;
      TextView midText3 = ViewBindings.findChildViewById(rootView, id);
      if (midText3 == null) {
        break missingId;
      }

      id = R.id.newHandItem;
      LinearLayout newHandItem = ViewBindings.findChildViewById(rootView, id);
      if (newHandItem == null) {
        break missingId;
      }

      id = R.id.newHandText;
      TextView newHandText = ViewBindings.findChildViewById(rootView, id);
      if (newHandText == null) {
        break missingId;
      }

      // The root itself fills this field because the child lookup above cannot return rootView.
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout userSelectiveLevelRoot = (LinearLayout) rootView;

      return new MainLayoutUserSelectiveLevelBinding((LinearLayout) rootView, confirm,
          haveLearnedItem, haveLearnedText, midItem1, midItem2, midItem3, midText1, midText2,
          midText3, newHandItem, newHandText, userSelectiveLevelRoot);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. This
    // local can share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

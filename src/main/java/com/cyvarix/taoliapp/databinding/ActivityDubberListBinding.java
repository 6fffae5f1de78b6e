/*
 * Binds the activity_dubber_list layout: a ConstraintLayout root with nine required descendants,
 * among them a SwipeMenuRecyclerView list, a CheckBox and several TextViews. inflate produces the
 * tree and always hands it to bind, which resolves each child in a fixed order and throws on the
 * first one it cannot find. The resulting object is read-only, with its fields assigned once in
 * the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.cyvarix.taoliapp.R;

public final class ActivityDubberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deletes;

  @NonNull
  public final TextView draft;

  /**
   * The field is typed as the swipe-menu list class, so the layout element with ID list must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuRecyclerView list;

  @NonNull
  public final TextView manager;

  @NonNull
  public final TextView publish;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final FrameLayout statusAnchor;

  /**
   * Kept as a plain View, so any view type may carry the typeContainer ID.
   */
  @NonNull
  public final View typeContainer;

  private ActivityDubberListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView deletes, @NonNull TextView draft, @NonNull SwipeMenuRecyclerView list,
      @NonNull TextView manager, @NonNull TextView publish, @NonNull CheckBox selectAll,
      @NonNull FrameLayout statusAnchor, @NonNull View typeContainer) {
    this.rootView = rootView;
    this.back = back;
    this.deletes = deletes;
    this.draft = draft;
    this.list = list;
    this.manager = manager;
    this.publish = publish;
    this.selectAll = selectAll;
    this.statusAnchor = statusAnchor;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDubberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dubber_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDubberListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup is what lets the code after the block name the missing view.
    // Moving an assignment after its lookup would report the previous view's ID instead.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.deletes;
      TextView deletes = ViewBindings.findChildViewById(rootView, id);
      if (deletes == null) {
        break missingId;
      }

      id = R.id.draft;
      TextView draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.list;
      SwipeMenuRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.manager;
      TextView manager = ViewBindings.findChildViewById(rootView, id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.publish;
      TextView publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.statusAnchor;
      FrameLayout statusAnchor = ViewBindings.findChildViewById(rootView, id);
      if (statusAnchor == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      View typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ActivityDubberListBinding((ConstraintLayout) rootView, back, deletes, draft, list,
          manager, publish, selectAll, statusAnchor, typeContainer);
    }
    // Example: if selectAll were absent, back through publish resolve, the break leaves id equal
    // to R.id.selectAll, and the message ends with the selectAll resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

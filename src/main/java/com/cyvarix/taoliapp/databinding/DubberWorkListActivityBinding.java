/*
 * Binds the dubber_work_list_activity layout, rooted at a ConstraintLayout, to typed fields for
 * nine child views, among them a SwipeMenuRecyclerView list and a select-all CheckBox. inflate
 * builds the tree detached, adds it to parent only when asked, and passes it to bind. bind
 * resolves each id in a fixed order, throws a NullPointerException naming the first one missing,
 * and then casts the root to ConstraintLayout.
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

public final class DubberWorkListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deletes;

  @NonNull
  public final TextView draft;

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

  @NonNull
  public final View typeContainer;

  private DubberWorkListActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView deletes, @NonNull TextView draft,
      @NonNull SwipeMenuRecyclerView list, @NonNull TextView manager, @NonNull TextView publish,
      @NonNull CheckBox selectAll, @NonNull FrameLayout statusAnchor,
      @NonNull View typeContainer) {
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
  public static DubberWorkListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its root has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubberWorkListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because an attaching inflate
    // returns the parent; attaching through addView instead means bind gets the layout's own root.
    View root = inflater.inflate(R.layout.dubber_work_list_activity, parent, false);
    // When this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubberWorkListActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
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

      // The cast runs only after all lookups succeed, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new DubberWorkListActivityBinding((ConstraintLayout) rootView, back, deletes, draft,
          list, manager, publish, selectAll, statusAnchor, typeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

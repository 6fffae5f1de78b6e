/*
 * Binds the vip_feedback_activity layout to typed fields, so callers can reach its eight views
 * without looking each one up. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up every required id under that root and creates the binding only when all
 * eight are present. All fields are final and set once, so a binding stays tied to the one tree it
 * was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipFeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout contactGroup2;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView welcome;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private VipFeedbackActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout contactGroup2, @NonNull TextView expireDate,
      @NonNull ImageView header, @NonNull TextView ok, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.back = back;
    this.contactGroup2 = contactGroup2;
    this.expireDate = expireDate;
    this.header = header;
    this.ok = ok;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be generated from it. Attaching is left
    // to the step below, and when attachToParent is true that step calls addView, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.vip_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFeedbackActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed. For example, if back is found but contactGroup2 is not, id ends as
    // R.id.contactGroup2 and the six later lookups never run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contactGroup2;
      ConstraintLayout contactGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (contactGroup2 == null) {
        break missingId;
      }

      id = R.id.expireDate;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      return new VipFeedbackActivityBinding((ConstraintLayout) rootView, back, contactGroup2,
          expireDate, header, ok, rvList, tvTitle, welcome);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a missing
    // view surfaces as this exception and never as a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

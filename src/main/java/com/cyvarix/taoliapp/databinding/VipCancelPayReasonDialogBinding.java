/*
 * Binds the vip_cancel_pay_reason_dialog layout, whose root is a ConstraintLayout, to 23 required
 * child references: 13 TextViews, 5 ImageViews, 2 EditTexts, 2 Groups and 1 Flow. inflate builds
 * the tree and passes it to bind. bind looks up every child by id in a fixed order and builds the
 * holder only if all are found; otherwise it throws a NullPointerException naming the first id
 * that is absent. The fields are final and set once per bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipCancelPayReasonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper whose visibility and elevation changes are applied to the
   * views the layout assigns to it. It is still a required child here like any other.
   */
  @NonNull
  public final Group q1Group;

  @NonNull
  public final ImageView q1Ind;

  @NonNull
  public final EditText q1Input;

  @NonNull
  public final TextView q1InputCount;

  @NonNull
  public final TextView q1Opt;

  @NonNull
  public final TextView q1tips;

  @NonNull
  public final Group q2Group;

  @NonNull
  public final ImageView q2Ind;

  @NonNull
  public final EditText q2Input;

  @NonNull
  public final TextView q2InputCount;

  @NonNull
  public final TextView q2Opt;

  @NonNull
  public final ImageView q3Ind;

  @NonNull
  public final TextView q3Opt;

  @NonNull
  public final ImageView q4Ind;

  @NonNull
  public final TextView q4Opt;

  @NonNull
  public final TextView q4Opt1;

  @NonNull
  public final TextView q4Opt2;

  @NonNull
  public final TextView q4Opt3;

  /**
   * Flow is a ConstraintLayout helper that positions the views the layout assigns to it. It is
   * bound here as an ordinary required child.
   */
  @NonNull
  public final Flow q4OptFlow;

  @NonNull
  public final ImageView q5Ind;

  @NonNull
  public final TextView q5Opt;

  @NonNull
  public final TextView qSubmit;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, after all 23 lookups succeed.
   * That is why every field holds a non-null view.
   */
  private VipCancelPayReasonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group q1Group, @NonNull ImageView q1Ind, @NonNull EditText q1Input,
      @NonNull TextView q1InputCount, @NonNull TextView q1Opt, @NonNull TextView q1tips,
      @NonNull Group q2Group, @NonNull ImageView q2Ind, @NonNull EditText q2Input,
      @NonNull TextView q2InputCount, @NonNull TextView q2Opt, @NonNull ImageView q3Ind,
      @NonNull TextView q3Opt, @NonNull ImageView q4Ind, @NonNull TextView q4Opt,
      @NonNull TextView q4Opt1, @NonNull TextView q4Opt2, @NonNull TextView q4Opt3,
      @NonNull Flow q4OptFlow, @NonNull ImageView q5Ind, @NonNull TextView q5Opt,
      @NonNull TextView qSubmit, @NonNull TextView title) {
    this.rootView = rootView;
    this.q1Group = q1Group;
    this.q1Ind = q1Ind;
    this.q1Input = q1Input;
    this.q1InputCount = q1InputCount;
    this.q1Opt = q1Opt;
    this.q1tips = q1tips;
    this.q2Group = q2Group;
    this.q2Ind = q2Ind;
    this.q2Input = q2Input;
    this.q2InputCount = q2InputCount;
    this.q2Opt = q2Opt;
    this.q3Ind = q3Ind;
    this.q3Opt = q3Opt;
    this.q4Ind = q4Ind;
    this.q4Opt = q4Opt;
    this.q4Opt1 = q4Opt1;
    this.q4Opt2 = q4Opt2;
    this.q4Opt3 = q4Opt3;
    this.q4OptFlow = q4OptFlow;
    this.q5Ind = q5Ind;
    this.q5Opt = q5Opt;
    this.qSubmit = qSubmit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCancelPayReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached, so the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCancelPayReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params. Adding happens
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_cancel_pay_reason_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCancelPayReasonDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups follow the constructor's parameter order, from q1Group to title. The first null
    // stops the block, so later ids are never searched, and reordering changes which id an error
    // reports when several are absent.
    missingId: {
      id = R.id.q1Group;
      Group q1Group = ViewBindings.findChildViewById(rootView, id);
      if (q1Group == null) {
        break missingId;
      }

      id = R.id.q1Ind;
      ImageView q1Ind = ViewBindings.findChildViewById(rootView, id);
      if (q1Ind == null) {
        break missingId;
      }

      id = R.id.q1Input;
      // A view under this id that is not an EditText makes the generic lookup's implicit cast
      // throw ClassCastException here instead of returning null.
      EditText q1Input = ViewBindings.findChildViewById(rootView, id);
      if (q1Input == null) {
        break missingId;
      }

      id = R.id.q1InputCount;
      TextView q1InputCount = ViewBindings.findChildViewById(rootView, id);
      if (q1InputCount == null) {
        break missingId;
      }

      id = R.id.q1Opt;
      TextView q1Opt = ViewBindings.findChildViewById(rootView, id);
      if (q1Opt == null) {
        break missingId;
      }

      id = R.id.q1tips;
      TextView q1tips = ViewBindings.findChildViewById(rootView, id);
      if (q1tips == null) {
        break missingId;
      }

      id = R.id.q2Group;
      Group q2Group = ViewBindings.findChildViewById(rootView, id);
      if (q2Group == null) {
        break missingId;
      }

      id = R.id.q2Ind;
      ImageView q2Ind = ViewBindings.findChildViewById(rootView, id);
      if (q2Ind == null) {
        break missingId;
      }

      id = R.id.q2Input;
      EditText q2Input = ViewBindings.findChildViewById(rootView, id);
      if (q2Input == null) {
        break missingId;
      }

      id = R.id.q2InputCount;
      TextView q2InputCount = ViewBindings.findChildViewById(rootView, id);
      if (q2InputCount == null) {
        break missingId;
      }

      id = R.id.q2Opt;
      TextView q2Opt = ViewBindings.findChildViewById(rootView, id);
      if (q2Opt == null) {
        break missingId;
      }

      id = R.id.q3Ind;
      ImageView q3Ind = ViewBindings.findChildViewById(rootView, id);
      if (q3Ind == null) {
        break missingId;
      }

      id = R.id.q3Opt;
      TextView q3Opt = ViewBindings.findChildViewById(rootView, id);
      if (q3Opt == null) {
        break missingId;
      }

      id = R.id.q4Ind;
      ImageView q4Ind = ViewBindings.findChildViewById(rootView, id);
      if (q4Ind == null) {
        break missingId;
      }

      id = R.id.q4Opt;
      TextView q4Opt = ViewBindings.findChildViewById(rootView, id);
      if (q4Opt == null) {
        break missingId;
      }

      id = R.id.q4Opt1;
      TextView q4Opt1 = ViewBindings.findChildViewById(rootView, id);
      if (q4Opt1 == null) {
        break missingId;
      }

      id = R.id.q4Opt2;
      TextView q4Opt2 = ViewBindings.findChildViewById(rootView, id);
      if (q4Opt2 == null) {
        break missingId;
      }

      id = R.id.q4Opt3;
      TextView q4Opt3 = ViewBindings.findChildViewById(rootView, id);
      if (q4Opt3 == null) {
        break missingId;
      }

      // If a view registered under this id is not a Flow, this assignment throws
      // ClassCastException, the same as for the typed lookups above.
      id = R.id.q4OptFlow;
      Flow q4OptFlow = ViewBindings.findChildViewById(rootView, id);
      if (q4OptFlow == null) {
        break missingId;
      }

      id = R.id.q5Ind;
      ImageView q5Ind = ViewBindings.findChildViewById(rootView, id);
      if (q5Ind == null) {
        break missingId;
      }

      id = R.id.q5Opt;
      TextView q5Opt = ViewBindings.findChildViewById(rootView, id);
      if (q5Opt == null) {
        break missingId;
      }

      id = R.id.qSubmit;
      TextView qSubmit = ViewBindings.findChildViewById(rootView, id);
      if (qSubmit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order. Swapping two arguments of the
      // same type, such as two of the 13 TextViews, still compiles but binds fields to the wrong
      // views. The ConstraintLayout cast throws if the root has a different type.
      return new VipCancelPayReasonDialogBinding((ConstraintLayout) rootView, q1Group, q1Ind,
          q1Input, q1InputCount, q1Opt, q1tips, q2Group, q2Ind, q2Input, q2InputCount, q2Opt, q3Ind,
          q3Opt, q4Ind, q4Opt, q4Opt1, q4Opt2, q4Opt3, q4OptFlow, q5Ind, q5Opt, qSubmit, title);
    }
    // Worked case: if every view through q4Opt3 is found but q4OptFlow is absent, id is
    // R.id.q4OptFlow here, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_ai_analysis to typed references for its ConstraintLayout root and four child views.
 * inflate delegates to bind, which looks up each id in turn and throws on the first one it cannot
 * find, so every field of a built instance is non-null.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DialogAiAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmPositive;

  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final ImageView ivNotRemindCheck;

  @NonNull
  public final LinearLayout llNotRemindCheck;

  private DialogAiAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmPositive, @NonNull TextView confirmTitle,
      @NonNull ImageView ivNotRemindCheck, @NonNull LinearLayout llNotRemindCheck) {
    this.rootView = rootView;
    this.confirmPositive = confirmPositive;
    this.confirmTitle = confirmTitle;
    this.ivNotRemindCheck = ivNotRemindCheck;
    this.llNotRemindCheck = llNotRemindCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied; the container's defaults take
    // over when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root, not parent; the flag is
    // honoured by the manual addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_ai_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // This order fixes which id is named when several are missing: with confirmPositive and
      // iv_not_remind_check both absent, only confirmPositive appears in the message.
      id = R.id.confirmPositive;
      TextView confirmPositive = ViewBindings.findChildViewById(rootView, id);
      if (confirmPositive == null) {
        break missingId;
      }

      id = R.id.confirmTitle;
      TextView confirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitle == null) {
        break missingId;
      }

      id = R.id.iv_not_remind_check;
      ImageView ivNotRemindCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivNotRemindCheck == null) {
        break missingId;
      }

      id = R.id.ll_not_remind_check;
      LinearLayout llNotRemindCheck = ViewBindings.findChildViewById(rootView, id);
      if (llNotRemindCheck == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, even after
      // every child lookup has succeeded.
      return new DialogAiAnalysisBinding((ConstraintLayout) rootView, confirmPositive, confirmTitle,
          ivNotRemindCheck, llNotRemindCheck);
    }
    // The message uses the full resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

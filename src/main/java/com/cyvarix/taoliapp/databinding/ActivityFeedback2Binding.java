/*
 * Binds the activity_feedback2 layout, whose root is a ConstraintLayout, to four typed fields: a
 * nested ConstraintLayout, two TextViews and a MaterialToolbar. inflate builds the hierarchy and
 * passes the root to bind, which looks up each child by id among the root's descendants and throws
 * at the first one it cannot find. Because instances only come from bind, every field is non-null
 * once a caller holds one.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;

public final class ActivityFeedback2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emailCl;

  @NonNull
  public final TextView emailTitleTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final MaterialToolbar materialToolbar;

  private ActivityFeedback2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emailCl, @NonNull TextView emailTitleTv, @NonNull TextView emailTv,
      @NonNull MaterialToolbar materialToolbar) {
    this.rootView = rootView;
    this.emailCl = emailCl;
    this.emailTitleTv = emailTitleTv;
    this.emailTv = emailTv;
    this.materialToolbar = materialToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent instead of the layout root; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_feedback2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order emailCl, emailTitleTv, emailTv, materialToolbar; if both emailTv and
   * materialToolbar were missing, only emailTv would be reported, because the block is left at the
   * first failure.
   */
  @NonNull
  public static ActivityFeedback2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emailCl;
      ConstraintLayout emailCl = ViewBindings.findChildViewById(rootView, id);
      if (emailCl == null) {
        break missingId;
      }

      id = R.id.emailTitleTv;
      TextView emailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTv == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ActivityFeedback2Binding((ConstraintLayout) rootView, emailCl, emailTitleTv,
          emailTv, materialToolbar);
    }
    // Converts the id left by the failed lookup into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

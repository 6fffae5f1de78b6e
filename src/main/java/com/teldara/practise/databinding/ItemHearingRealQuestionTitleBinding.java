/*
 * Binds the item_hearing_real_question_title layout, a ConstraintLayout root with a single
 * TextView, to a typed field. inflate builds the tree and bind looks up titleTv2 beneath the root.
 * bind returns the binding when titleTv2 is found, and otherwise throws with the id's resource
 * name.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemHearingRealQuestionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv2;

  private ItemHearingRealQuestionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleTv2) {
    this.rootView = rootView;
    this.titleTv2 = titleTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearingRealQuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearingRealQuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root parent-derived layout params
    // without adding it. The add below attaches it only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hearing_real_question_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearingRealQuestionTitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Only one lookup, so leaving this block always means titleTv2 is absent.
    missingId: {
      id = R.id.titleTv2;
      TextView titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ItemHearingRealQuestionTitleBinding((ConstraintLayout) rootView, titleTv2);
    }
    // Resolves the id to a package:type/entry name, ending id/titleTv2, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_hskgrade_score layout, a LinearLayout root, to two plain Views and two TextViews.
 * inflate builds the tree and passes it to bind. bind finds each child by id in field order. The
 * binding exists only when all four are present, and the first missing id is named in the thrown
 * exception.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ItemHskgradeScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewDivider;

  private ItemHskgradeScoreBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView tvLabel, @NonNull TextView tvScore, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvLabel = tvLabel;
    this.tvScore = tvScore;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHskgradeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHskgradeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-based layout params while returning the
    // unattached root. The add below attaches it only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hskgrade_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHskgradeScoreBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Order is bottomLine, tvLabel, tvScore, viewDivider. If tvLabel is missing, id holds
    // R.id.tvLabel on exit, and the remaining two are skipped.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      // The TextView type is taken from this variable; a view of another class with this id fails
      // with ClassCastException here.
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Like bottomLine, typed as plain View, so any view class with this id passes.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null. The root must be a LinearLayout for the
      // cast.
      return new ItemHskgradeScoreBinding((LinearLayout) rootView, bottomLine, tvLabel, tvScore,
          viewDivider);
    }
    // Converts the first missing id to its package:type/entry name, e.g. ending id/tvLabel, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

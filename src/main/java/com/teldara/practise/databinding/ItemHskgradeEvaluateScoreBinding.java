/*
 * Binds the item_hskgrade_evaluate_score layout, a LinearLayout root, to four typed children:
 * bottomLine and three TextViews. inflate builds the tree and hands it to bind. bind searches the
 * children in field order and builds the binding only when every one is found. The first missing
 * id is reported by name in a NullPointerException.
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

public final class ItemHskgradeEvaluateScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView scoreAccuracyTv;

  @NonNull
  public final TextView scoreCountTv;

  @NonNull
  public final TextView scoreTypeTv;

  private ItemHskgradeEvaluateScoreBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull TextView scoreAccuracyTv, @NonNull TextView scoreCountTv,
      @NonNull TextView scoreTypeTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.scoreAccuracyTv = scoreAccuracyTv;
    this.scoreCountTv = scoreCountTv;
    this.scoreTypeTv = scoreTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHskgradeEvaluateScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHskgradeEvaluateScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false makes the inflater create parent-based layout params
    // but return the layout root unattached. The add below attaches it on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_hskgrade_evaluate_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHskgradeEvaluateScoreBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Order is bottomLine, scoreAccuracyTv, scoreCountTv, scoreTypeTv. If scoreCountTv is missing,
    // id is R.id.scoreCountTv on exit and scoreTypeTv is never searched.
    missingId: {
      id = R.id.bottomLine;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.scoreAccuracyTv;
      // The TextView type comes from this variable, so a non-TextView with this id fails with
      // ClassCastException instead of reaching the missing-view path.
      TextView scoreAccuracyTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreAccuracyTv == null) {
        break missingId;
      }

      id = R.id.scoreCountTv;
      TextView scoreCountTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreCountTv == null) {
        break missingId;
      }

      id = R.id.scoreTypeTv;
      TextView scoreTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTypeTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout.
      return new ItemHskgradeEvaluateScoreBinding((LinearLayout) rootView, bottomLine,
          scoreAccuracyTv, scoreCountTv, scoreTypeTv);
    }
    // Builds the message from the first missing id's package:type/entry name, e.g. ending
    // id/scoreCountTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

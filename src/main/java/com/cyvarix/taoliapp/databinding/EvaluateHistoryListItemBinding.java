/*
 * Binds one row of the evaluate_history_list_item layout: a LinearLayoutCompat root holding two
 * text views and a Space. Calling the three-argument inflate with a parent and attachToParent
 * false resolves the row's layout params against that parent without adding the row to it. That is
 * the form to use with a container that adds its children itself. bind then checks evaluateTime,
 * gradeName and topSpace in that order and throws on the first one missing.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class EvaluateHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView evaluateTime;

  @NonNull
  public final TextView gradeName;

  /**
   * A Space reserves room and draws nothing; holding it here lets callers change its visibility or
   * size.
   */
  @NonNull
  public final Space topSpace;

  /**
   * Only bind calls this, after confirming all three children exist.
   */
  private EvaluateHistoryListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView evaluateTime, @NonNull TextView gradeName, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.evaluateTime = evaluateTime;
    this.gradeName = gradeName;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root view itself is returned even when a parent is given.
    View root = inflater.inflate(R.layout.evaluate_history_list_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateHistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.evaluateTime;
      TextView evaluateTime = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTime == null) {
        break missingId;
      }

      id = R.id.gradeName;
      TextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // A layout root of any type other than LinearLayoutCompat throws ClassCastException here.
      return new EvaluateHistoryListItemBinding((LinearLayoutCompat) rootView, evaluateTime,
          gradeName, topSpace);
    }
    // id still holds the failed lookup, so the exception names exactly which of the three views is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_coin_task layout, rooted at a RoundRelativeLayout holding a coin ImageView and
 * text views named completed, go, pointsNum and title. inflate builds the tree and passes its root
 * to bind, which checks the five ids in field order and throws naming the first one absent. The
 * resulting holder keeps final references, so reuse for another root needs a new bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundRelativeLayout;

public final class LayoutCoinTaskBinding implements ViewBinding {
  /**
   * Typed as RoundRelativeLayout so getRoot callers get that class without a cast; bind therefore
   * requires the layout's root to be one.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final TextView completed;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView pointsNum;

  @NonNull
  public final TextView title;

  private LayoutCoinTaskBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView coin,
      @NonNull TextView completed, @NonNull TextView go, @NonNull TextView pointsNum,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.coin = coin;
    this.completed = completed;
    this.go = go;
    this.pointsNum = pointsNum;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout parameters without adding the view;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_coin_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinTaskBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.completed;
      TextView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      // Only points_num is a snake-case id here; the field pointsNum is its camel-case form, so
      // looking up R.id by the field name would miss it.
      id = R.id.points_num;
      TextView pointsNum = ViewBindings.findChildViewById(rootView, id);
      if (pointsNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed; a root of another class raises
      // ClassCastException at this point.
      return new LayoutCoinTaskBinding((RoundRelativeLayout) rootView, coin, completed, go,
          pointsNum, title);
    }
    // For example, if coin and completed exist but go is absent, the lookup at go breaks out with
    // id equal to R.id.go, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

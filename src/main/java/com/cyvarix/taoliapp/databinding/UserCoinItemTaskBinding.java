/*
 * Binds the views of the user_coin_item_task layout to typed final fields, so callers reach them
 * without doing their own lookups. An instance comes either from inflate, which builds the layout
 * and then hands its root to bind, or from bind on a view inflated elsewhere. bind looks up ten
 * child IDs in a fixed order and builds the object only when every one is found. The first miss
 * ends the search with a NullPointerException naming that ID. getRoot returns the root so callers
 * can attach or display the whole row.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class UserCoinItemTaskBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the given view to ConstraintLayout,
   * so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references and draws nothing
   * itself, but it must still exist or bind fails.
   */
  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final ImageView coin;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so hiding this
   * hides those views together; goGroup works the same way.
   */
  @NonNull
  public final Group completedGroup;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final TextView completedStroke;

  @NonNull
  public final Group goGroup;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final TextView goStroke;

  @NonNull
  public final TextView pointsNum;

  @NonNull
  public final TextView title;

  private UserCoinItemTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBarrier, @NonNull ImageView coin, @NonNull Group completedGroup,
      @NonNull ImageView completedIcon, @NonNull TextView completedStroke,
      @NonNull Group goGroup, @NonNull ImageView goIcon, @NonNull TextView goStroke,
      @NonNull TextView pointsNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.coin = coin;
    this.completedGroup = completedGroup;
    this.completedIcon = completedIcon;
    this.completedStroke = completedStroke;
    this.goGroup = goGroup;
    this.goIcon = goIcon;
    this.goStroke = goStroke;
    this.pointsNum = pointsNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCoinItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCoinItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build layout params for
    // the root from it. Attaching happens separately below, which keeps the returned view the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.user_coin_item_task, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCoinItemTaskBinding bind(@NonNull View rootView) {
    // id holds the ID being searched, so that after a break the message below names exactly the
    // view that was missing.
    int id;
    // Each lookup leaves this labelled block on the first null and skips the constructor. The
    // lookup order decides which ID is reported when several are absent: a layout lacking both
    // coin and title reports coin.
    missingId: {
      id = R.id.actionBarrier;
      Barrier actionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.completedGroup;
      Group completedGroup = ViewBindings.findChildViewById(rootView, id);
      if (completedGroup == null) {
        break missingId;
      }

      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.completedStroke;
      TextView completedStroke = ViewBindings.findChildViewById(rootView, id);
      if (completedStroke == null) {
        break missingId;
      }

      id = R.id.goGroup;
      Group goGroup = ViewBindings.findChildViewById(rootView, id);
      if (goGroup == null) {
        break missingId;
      }

      id = R.id.goIcon;
      ImageView goIcon = ViewBindings.findChildViewById(rootView, id);
      if (goIcon == null) {
        break missingId;
      }

      id = R.id.goStroke;
      TextView goStroke = ViewBindings.findChildViewById(rootView, id);
      if (goStroke == null) {
        break missingId;
      }

      // The resource ID points_num differs from the field name pointsNum, so renaming either one
      // must keep the lookup and the field matched.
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

      // Reached only when all ten lookups returned views.
      return new UserCoinItemTaskBinding((ConstraintLayout) rootView, actionBarrier, coin,
          completedGroup, completedIcon, completedStroke, goGroup, goIcon, goStroke, pointsNum,
          title);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message; it
    // throws Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the balloon body layout to typed fields. inflate builds the tree from
 * R.layout.balloon_layout_body and passes its root to bind, which looks up each required child by
 * id and hands them all to the private constructor. The root itself fills both rootView and
 * balloon, so those two always refer to the same FrameLayout.
 */
package com.cyvarix.taoliapp.fx.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.R;
import com.cyvarix.taoliapp.fx.widget.balloon.radius.RadiusLayout;

public final class BalloonLayoutBodyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout balloon;

  @NonNull
  public final AppCompatImageView balloonArrow;

  @NonNull
  public final RadiusLayout balloonCard;

  @NonNull
  public final FrameLayout balloonContent;

  @NonNull
  public final FrameLayout balloonWrapper;

  private BalloonLayoutBodyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout balloon,
      @NonNull AppCompatImageView balloonArrow, @NonNull RadiusLayout balloonCard,
      @NonNull FrameLayout balloonContent, @NonNull FrameLayout balloonWrapper) {
    this.rootView = rootView;
    this.balloon = balloon;
    this.balloonArrow = balloonArrow;
    this.balloonCard = balloonCard;
    this.balloonContent = balloonContent;
    this.balloonWrapper = balloonWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalloonLayoutBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalloonLayoutBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for
    // that parent type. The attaching is done by hand below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.balloon_layout_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalloonLayoutBodyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // balloon is the root itself, not a child lookup. A root that is not a FrameLayout fails
      // here with a ClassCastException.
      FrameLayout balloon = (FrameLayout) rootView;

      id = R.id.balloon_arrow;
      AppCompatImageView balloonArrow = ViewBindings.findChildViewById(rootView, id);
      if (balloonArrow == null) {
        break missingId;
      }

      id = R.id.balloon_card;
      RadiusLayout balloonCard = ViewBindings.findChildViewById(rootView, id);
      if (balloonCard == null) {
        break missingId;
      }

      id = R.id.balloon_content;
      FrameLayout balloonContent = ViewBindings.findChildViewById(rootView, id);
      if (balloonContent == null) {
        break missingId;
      }

      id = R.id.balloon_wrapper;
      FrameLayout balloonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (balloonWrapper == null) {
        break missingId;
      }

      return new BalloonLayoutBodyBinding((FrameLayout) rootView, balloon, balloonArrow,
          balloonCard, balloonContent, balloonWrapper);
    }
    // Lookups run in field order and stop at the first absent view. If balloon_arrow exists but
    // balloon_card does not, id still holds R.id.balloon_card, the message names that entry, and
    // balloon_content and balloon_wrapper are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

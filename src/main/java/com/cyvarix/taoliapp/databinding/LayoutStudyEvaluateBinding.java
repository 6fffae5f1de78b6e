/*
 * Binds the layout_study_evaluate layout, rooted in a custom RoundFrameLayout, to typed fields.
 * These are an arrow and share image, title, again and level-description texts, and an
 * IxrotorWebLayout. inflate produces the view tree and hands it to bind. bind resolves the six
 * children in a fixed order and either constructs the binding or throws with the first missing
 * id's resource name.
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
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;

/**
 * Created only through bind because the constructor is private, so all six child fields are
 * non-null in any instance.
 */
public final class LayoutStudyEvaluateBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView videoLevelDesc;

  @NonNull
  public final IxrotorWebLayout webLayout;

  private LayoutStudyEvaluateBinding(@NonNull RoundFrameLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView ivShare, @NonNull TextView title, @NonNull TextView tvAgain,
      @NonNull TextView videoLevelDesc, @NonNull IxrotorWebLayout webLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ivShare = ivShare;
    this.title = title;
    this.tvAgain = tvAgain;
    this.videoLevelDesc = videoLevelDesc;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is responsible for placing getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_study_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that a break leaves the missing view's id for the
    // exception.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.videoLevelDesc;
      TextView videoLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoLevelDesc == null) {
        break missingId;
      }

      id = R.id.webLayout;
      // The view at webLayout must be a IxrotorWebLayout, or the typed lookup throws
      // ClassCastException.
      IxrotorWebLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // The root must be the custom RoundFrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new LayoutStudyEvaluateBinding((RoundFrameLayout) rootView, arrow, ivShare, title,
          tvAgain, videoLevelDesc, webLayout);
    }
    // Example: if arrow, iv_share and title resolve but tv_again does not, the message names
    // R.id.tv_again and the later views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

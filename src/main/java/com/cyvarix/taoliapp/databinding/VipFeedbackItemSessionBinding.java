/*
 * Binds the vip_feedback_item_session layout to typed fields for six required views, one of them a
 * constraint Group. inflate creates the tree and passes its root to bind. bind checks each id in a
 * fixed order and returns a binding only when every lookup succeeds; otherwise it throws with the
 * name of the first absent id. Each call to inflate or bind makes a new instance tied to one tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VipFeedbackItemSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivSessionIcon;

  @NonNull
  public final TextView tvCopySocialId;

  @NonNull
  public final TextView tvInviteSession;

  @NonNull
  public final TextView tvSocialId;

  @NonNull
  public final TextView tvSocialName;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only once all six
   * views have been found.
   */
  private VipFeedbackItemSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @NonNull ImageView ivSessionIcon,
      @NonNull TextView tvCopySocialId, @NonNull TextView tvInviteSession,
      @NonNull TextView tvSocialId, @NonNull TextView tvSocialName) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.ivSessionIcon = ivSessionIcon;
    this.tvCopySocialId = tvCopySocialId;
    this.tvInviteSession = tvInviteSession;
    this.tvSocialId = tvSocialId;
    this.tvSocialName = tvSocialName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFeedbackItemSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFeedbackItemSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, and the root is added to parent only when
    // attachToParent is true. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_feedback_item_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFeedbackItemSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id always holds the view being sought, so the failure message names it. For example, if
    // groupContent is found but ivSessionIcon is not, id is R.id.iv_session_icon and the four
    // TextView lookups are skipped.
    missingId: {
      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_session_icon;
      ImageView ivSessionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionIcon == null) {
        break missingId;
      }

      id = R.id.tv_copy_social_id;
      TextView tvCopySocialId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopySocialId == null) {
        break missingId;
      }

      id = R.id.tv_invite_session;
      TextView tvInviteSession = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSession == null) {
        break missingId;
      }

      id = R.id.tv_social_id;
      TextView tvSocialId = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialId == null) {
        break missingId;
      }

      id = R.id.tv_social_name;
      TextView tvSocialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialName == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new VipFeedbackItemSessionBinding((ConstraintLayout) rootView, groupContent,
          ivSessionIcon, tvCopySocialId, tvInviteSession, tvSocialId, tvSocialName);
    }
    // Converts the int id into its resource name for the message, then fails with a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the learning collect list layout into typed fields. Either inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id in field order
 * and returns one immutable holder. A failed lookup ends in a NullPointerException naming that
 * view's resource. contentCl is not looked up: it is the root itself cast to ConstraintLayout, so
 * it and getRoot refer to the same view.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityLearningCollectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView learingSkipTv;

  @NonNull
  public final ImageView topBgIv;

  /**
   * Private, so a holder exists only after bind has found every required child.
   */
  private ActivityLearningCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ConstraintLayout contentCl,
      @NonNull FragmentContainerView fragmentContainer, @NonNull TextView learingSkipTv,
      @NonNull ImageView topBgIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentCl = contentCl;
    this.fragmentContainer = fragmentContainer;
    this.learingSkipTv = learingSkipTv;
    this.topBgIv = topBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching. When attachToParent is true, addView does the attaching, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_learning_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningCollectListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still set.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // The root doubles as contentCl. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.learing_skip_tv;
      TextView learingSkipTv = ViewBindings.findChildViewById(rootView, id);
      if (learingSkipTv == null) {
        break missingId;
      }

      id = R.id.top_bg_iv;
      ImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      return new ActivityLearningCollectListBinding((ConstraintLayout) rootView, backIv,
          contentCl, fragmentContainer, learingSkipTv, topBgIv);
    }
    // Reached only through break. For example, if back_iv is found but fragment_container is
    // absent, id still holds R.id.fragment_container and the message carries its full resource
    // name. In that case learing_skip_tv and top_bg_iv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

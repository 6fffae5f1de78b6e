/*
 * Binds the beginner_activity layout and exposes a back icon, a progress Group, a seek bar, a
 * title text and a ViewPager2 as typed fields. inflate builds the tree under an optional parent
 * and passes the root to bind. bind resolves the five ids in a fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first absent id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

public final class BeginnerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references, so
   * it is looked up like a view even though it draws nothing.
   */
  @NonNull
  public final Group progressGroup;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpContainer;

  private BeginnerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull Group progressGroup, @NonNull AppCompatSeekBar seekbar, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressGroup = progressGroup;
    this.seekbar = seekbar;
    this.tvTitle = tvTitle;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeginnerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeginnerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent's layout parameters apply to the root while adding it
    // stays under the caller's control below.
    View root = inflater.inflate(R.layout.beginner_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeginnerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Each id is assigned before its lookup, so on a break id still names the view that failed.
      // For example, a missing seekbar leaves id at R.id.seekbar, and the message names seekbar.
      id = R.id.progressGroup;
      Group progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the binding is non-null.
      return new BeginnerActivityBinding((ConstraintLayout) rootView, ivBack, progressGroup,
          seekbar, tvTitle, vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_course_weekly layout: a magic indicator, a
 * toolbar, a top image, a top title and a ViewPager2. Both inflate overloads build the view tree
 * and pass its root to bind, which finds each required child by id and fails at the first one that
 * is absent. An instance holds final references, so it belongs to exactly one inflated tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.R.id;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCourseWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final AppCompatImageView topBgIv;

  @NonNull
  public final AppCompatTextView topTitleTv;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCourseWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull MaterialToolbar materialToolbar,
      @NonNull AppCompatImageView topBgIv, @NonNull AppCompatTextView topTitleTv,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.materialToolbar = materialToolbar;
    this.topBgIv = topBgIv;
    this.topTitleTv = topTitleTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's own
    // layout_ attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. Passing
    // parent still lets the root get LayoutParams suited to it.
    View root = inflater.inflate(R.layout.fragment_course_weekly, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseWeeklyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order. For example, if topBgIv is absent, the first two lookups
    // succeed, id stays at R.id.topBgIv, no later view is checked, and the message names that
    // entry.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      AppCompatImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      id = R.id.topTitleTv;
      AppCompatTextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCourseWeeklyBinding((ConstraintLayout) rootView, magicIndicator,
          materialToolbar, topBgIv, topTitleTv, viewPager2);
    }
    // Turns the integer id into a readable package:type/entry name so the message shows which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the discover_item_course_portrait_pager layout: two text views and a
 * RecyclerView, all found as children of a ConstraintLayout root. inflate creates the layout and
 * hands it to bind, which looks up each id in a fixed order and throws at the first one absent, so
 * a returned holder always has every field set.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DiscoverItemCoursePortraitPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discoverCourseAll;

  @NonNull
  public final TextView discoverCourseTitle;

  @NonNull
  public final RecyclerView discoverCourses;

  private DiscoverItemCoursePortraitPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discoverCourseAll, @NonNull TextView discoverCourseTitle,
      @NonNull RecyclerView discoverCourses) {
    this.rootView = rootView;
    this.discoverCourseAll = discoverCourseAll;
    this.discoverCourseTitle = discoverCourseTitle;
    this.discoverCourses = discoverCourses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverItemCoursePortraitPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverItemCoursePortraitPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so passing true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.discover_item_course_portrait_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverItemCoursePortraitPagerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run discoverCourseAll, discoverCourseTitle, discoverCourses; only the first
    // missing one is reported, even if several are absent.
    missingId: {
      id = R.id.discoverCourseAll;
      TextView discoverCourseAll = ViewBindings.findChildViewById(rootView, id);
      if (discoverCourseAll == null) {
        break missingId;
      }

      id = R.id.discoverCourseTitle;
      TextView discoverCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (discoverCourseTitle == null) {
        break missingId;
      }

      id = R.id.discoverCourses;
      RecyclerView discoverCourses = ViewBindings.findChildViewById(rootView, id);
      if (discoverCourses == null) {
        break missingId;
      }

      return new DiscoverItemCoursePortraitPagerBinding((ConstraintLayout) rootView,
          discoverCourseAll, discoverCourseTitle, discoverCourses);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

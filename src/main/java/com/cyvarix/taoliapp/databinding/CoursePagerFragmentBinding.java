/*
 * Binds the course_pager_fragment layout: a ConstraintLayout root holding a ViewPager2, a
 * TabLayout and a background ImageView. inflate builds the view tree and adds it to a parent if
 * asked, then bind looks up the three children by ID in a fixed order. bind stops at the first
 * missing child and reports that child's resource name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyvarix.taoliapp.R;

public final class CoursePagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 coursePager;

  @NonNull
  public final TabLayout courseTabs;

  @NonNull
  public final ImageView topBg;

  private CoursePagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 coursePager, @NonNull TabLayout courseTabs, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.coursePager = coursePager;
    this.courseTabs = courseTabs;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives one code path for both cases.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.course_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePagerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run coursePager, then courseTabs, then topBg. If coursePager and topBg were both
    // missing, only coursePager would be named, because the block exits at the first null.
    missingId: {
      id = R.id.coursePager;
      ViewPager2 coursePager = ViewBindings.findChildViewById(rootView, id);
      if (coursePager == null) {
        break missingId;
      }

      id = R.id.courseTabs;
      TabLayout courseTabs = ViewBindings.findChildViewById(rootView, id);
      if (courseTabs == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new CoursePagerFragmentBinding((ConstraintLayout) rootView, coursePager, courseTabs,
          topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

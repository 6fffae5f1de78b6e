/*
 * Binds a root FrameLayout to two views, a MagicIndicator from an external library and an androidx
 * ViewPager2, after confirming both exist under the root. Either inflate overload inflates the
 * layout and delegates to bind, which is also usable on a root inflated elsewhere. A missing id
 * ends in an exception naming it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSubjectHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator mdTabCourse;

  @NonNull
  public final ViewPager2 vpCourse;

  private FragmentSubjectHomeBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator mdTabCourse, @NonNull ViewPager2 vpCourse) {
    this.rootView = rootView;
    this.mdTabCourse = mdTabCourse;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true; otherwise parent is used only for
    // layout params during inflation.
    View root = inflater.inflate(R.layout.fragment_subject_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectHomeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a failure names the first missing view.
    int id;
    missingId: {
      id = R.id.md_tab_course;
      // The assignment casts the found view to MagicIndicator, so a view of another class under
      // md_tab_course fails with ClassCastException, not the missing-view exception.
      MagicIndicator mdTabCourse = ViewBindings.findChildViewById(rootView, id);
      if (mdTabCourse == null) {
        break missingId;
      }

      id = R.id.vp_course;
      ViewPager2 vpCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpCourse == null) {
        break missingId;
      }

      return new FragmentSubjectHomeBinding((FrameLayout) rootView, mdTabCourse, vpCourse);
    }
    // Reports the failed lookup's id by its resource name, for example md_tab_course's full name
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

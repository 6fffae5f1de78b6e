/*
 * Binds fragment_all_course, a FrameLayout root containing a LinearLayoutCompat, a MagicIndicator
 * and a ViewPager2. bind resolves the three children in field order and returns a binding only if
 * all exist, so every public field is non-null afterwards. Both inflate overloads inflate the
 * layout unattached, optionally add it to the parent, then call bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** {@link ViewBinding} for {@code fragment_all_course.xml}。 */
public final class FragmentAllCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat flAllCourse;

  /**
   * Typed as the third-party MagicIndicator; if a view of any other class has this id, the lookup
   * assignment throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpAllCourse;

  private FragmentAllCourseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat flAllCourse, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 vpAllCourse) {
    this.rootView = rootView;
    this.flAllCourse = flAllCourse;
    this.magicIndicator = magicIndicator;
    this.vpAllCourse = vpAllCourse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // The three lookups stop at the first null; with fl_all_course and magicIndicator present but
    // vp_all_course absent, the exception names vp_all_course and nothing else.
    missingId: {
      id = R.id.fl_all_course;
      LinearLayoutCompat flAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (flAllCourse == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp_all_course;
      ViewPager2 vpAllCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpAllCourse == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if bind is given a root of
      // another type, even when all three children were found.
      return new FragmentAllCourseBinding((FrameLayout) rootView, flAllCourse, magicIndicator,
          vpAllCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_chinese_writing_details layout: a ConstraintLayout root holding a
 * MaterialToolbar, a page progress text view and a ViewPager2. Either inflate overload passes the
 * unattached root to bind. Bind checks the three IDs in order and builds the object only if all
 * are present, otherwise throwing a NullPointerException that names the first absent ID.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvarix.taoliapp.R;

public final class FragmentChineseWritingDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final AppCompatTextView pageProgressTv;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentChineseWritingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar materialToolbar, @NonNull AppCompatTextView pageProgressTv,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.materialToolbar = materialToolbar;
    this.pageProgressTv = pageProgressTv;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChineseWritingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChineseWritingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is what bind receives.
    // Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chinese_writing_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChineseWritingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If materialToolbar is found but pageProgressTv is not, the break leaves id at
    // R.id.pageProgressTv and viewPager2 is never looked up.
    missingId: {
      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.pageProgressTv;
      AppCompatTextView pageProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (pageProgressTv == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentChineseWritingDetailsBinding((ConstraintLayout) rootView, materialToolbar,
          pageProgressTv, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

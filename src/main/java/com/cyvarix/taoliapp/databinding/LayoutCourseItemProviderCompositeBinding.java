/*
 * Binds the composite provider section, a LinearLayout holding a level RecyclerView, a title
 * TextView and a ViewPager2, to typed fields. inflate creates the tree from
 * R.layout.layout_course_item_provider_composite and passes its root to bind. bind resolves
 * levelRecyclerView, tvTitle and viewPager in that order. It returns an immutable holder when all
 * three exist and otherwise throws a NullPointerException naming the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

public final class LayoutCourseItemProviderCompositeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView levelRecyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutCourseItemProviderCompositeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView levelRecyclerView, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.levelRecyclerView = levelRecyclerView;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseItemProviderCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseItemProviderCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the section's own LinearLayout; when attachToParent is
    // true, the addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_item_provider_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseItemProviderCompositeBinding bind(@NonNull View rootView) {
    // Remember which id is missing so the exception can name it.
    int id;
    missingId: {
      // levelRecyclerView is searched first, so it is the one reported if several ids are absent.
      id = R.id.levelRecyclerView;
      RecyclerView levelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (levelRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup matches the ViewPager2 by its own id. The declared type forces a cast, and a
      // view of another type with this id throws ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout. All three fields are non-null and final, so binding
      // another view needs a new call to bind.
      return new LayoutCourseItemProviderCompositeBinding((LinearLayout) rootView,
          levelRecyclerView, tvTitle, viewPager);
    }
    // id holds the value set just before the lookup that broke out, so a missing viewPager yields
    // a message ending in the viewPager entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds course_main_item_provider_composite, whose LinearLayout root holds a title text, a
 * RecyclerView and a ViewPager2. inflate creates the tree from the layout and defers to bind. bind
 * resolves the three children in a fixed order and reports the first missing one by its resource
 * name. A returned instance has every reference set.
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

public final class CourseMainItemProviderCompositeBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView levelRecyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private CourseMainItemProviderCompositeBinding(@NonNull LinearLayout rootView,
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
  public static CourseMainItemProviderCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMainItemProviderCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.course_main_item_provider_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMainItemProviderCompositeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the failed view; if both tvTitle and
    // viewPager are absent, only tvTitle is reported because it is checked first.
    missingId: {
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
      // The lookup result is cast to ViewPager2 at this assignment; a view with this ID but
      // another class throws ClassCastException rather than breaking out.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new CourseMainItemProviderCompositeBinding((LinearLayout) rootView, levelRecyclerView,
          tvTitle, viewPager);
    }
    // getResourceName converts the failing numeric ID into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

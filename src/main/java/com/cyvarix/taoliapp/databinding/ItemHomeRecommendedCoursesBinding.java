/*
 * Holds typed references to the views of the item_home_recommended_courses layout, whose root is a
 * ConstraintLayout, including a ViewPager2. Both inflate overloads end in bind, which can also
 * wrap a view inflated elsewhere. bind looks up five child views by id, in field order, and throws
 * an exception naming the first id it cannot find; all five must be present for an instance to
 * exist.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

public final class ItemHomeRecommendedCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView stateCv;

  @NonNull
  public final ConstraintLayout stateFl;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager2;

  private ItemHomeRecommendedCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull CardView stateCv, @NonNull ConstraintLayout stateFl,
      @NonNull TextView title, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.icon = icon;
    this.stateCv = stateCv;
    this.stateFl = stateFl;
    this.title = title;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendedCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params from the root's layout_ attributes,
    // so the eventual container decides the root's size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendedCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params. The view is added by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_recommended_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendedCoursesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first missing view.
    // For example, with icon, stateCv and stateFl found but title absent, the message names title
    // and viewPager2 is never checked.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.stateCv;
      CardView stateCv = ViewBindings.findChildViewById(rootView, id);
      if (stateCv == null) {
        break missingId;
      }

      id = R.id.stateFl;
      ConstraintLayout stateFl = ViewBindings.findChildViewById(rootView, id);
      if (stateFl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child was found.
      return new ItemHomeRecommendedCoursesBinding((ConstraintLayout) rootView, icon, stateCv,
          stateFl, title, viewPager2);
    }
    // getResourceName returns the full package:id/entry name, which makes the failing id readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

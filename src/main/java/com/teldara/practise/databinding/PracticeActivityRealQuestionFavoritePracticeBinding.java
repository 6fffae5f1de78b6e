/*
 * Binds the favorite practice screen, a LinearLayout with an included top title bar and a
 * ViewPager2, to typed fields. bind finds the include's root by ID and wraps it in its own
 * IncludePracticeTopTitleBinding, so the title bar's views are reached through inTlwlTopToolbar.
 * The pager is then found directly, and a missing view ends in an exception naming its ID.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldara.practise.R;

public final class PracticeActivityRealQuestionFavoritePracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * in_tlwl_top_toolbar.
   */
  @NonNull
  public final IncludePracticeTopTitleBinding inTlwlTopToolbar;

  @NonNull
  public final ViewPager2 viewPager2;

  private PracticeActivityRealQuestionFavoritePracticeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludePracticeTopTitleBinding inTlwlTopToolbar, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeActivityRealQuestionFavoritePracticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeActivityRealQuestionFavoritePracticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attaching happens through
    // addView.
    View root = inflater.inflate(R.layout.practice_activity_real_question_favorite_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeActivityRealQuestionFavoritePracticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.in_tlwl_top_toolbar;
      // Looked up as a plain View, because the nested binding decides the include root's type.
      View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }
      // Built before viewPager2 is looked up, so the nested binding always exists once this method
      // returns.
      IncludePracticeTopTitleBinding binding_inTlwlTopToolbar = IncludePracticeTopTitleBinding.bind(inTlwlTopToolbar);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new PracticeActivityRealQuestionFavoritePracticeBinding((LinearLayout) rootView,
          binding_inTlwlTopToolbar, viewPager2);
    }
    // id still holds the ID of the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

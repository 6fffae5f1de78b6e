/*
 * Gives typed access to the views of the wordbook_hanzi_activity layout, so callers do not have to
 * look ids up repeatedly. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds the four required children and passes them to the private constructor, and it can
 * also be called on its own with a root that is already inflated. Every field is final and is set
 * only in the constructor, so a binding stays tied to the one root it was built from.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.tablayout.SegmentTabLayout;

public final class WordbookHanziActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SegmentTabLayout segmentTab;

  private WordbookHanziActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull ImageView ivBack,
      @NonNull ViewPager2 pager, @NonNull SegmentTabLayout segmentTab) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.ivBack = ivBack;
    this.pager = pager;
    this.segmentTab = segmentTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookHanziActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookHanziActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout parameters from it, but the inflater never
    // attaches the root here; the addView below does that. Passing attachToParent true with a null
    // parent therefore fails at addView.
    View root = inflater.inflate(R.layout.wordbook_hanzi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookHanziActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A break from this labeled block skips the return and reaches the throw with id still holding
    // the failed lookup. For example, if fl_fragment_container and iv_back are found but the pager
    // is not, the message names R.id.pager.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.segment_tab;
      SegmentTabLayout segmentTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentTab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new WordbookHanziActivityBinding((ConstraintLayout) rootView, flFragmentContainer,
          ivBack, pager, segmentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gathers twelve views of the study main screen layout into one object, each as a typed non-null
 * field. The inflate overloads inflate R.layout.study_main_activity and hand the root to bind.
 * bind looks up every field by id in a fixed order and only then builds the object. Callers that
 * already hold an inflated root can call bind directly. Either path throws on the first missing
 * id, so a returned binding always has all twelve fields set.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;

public final class StudyMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catInd;

  @NonNull
  public final ViewPager2 catPager;

  @NonNull
  public final TextView catText;

  @NonNull
  public final RecyclerView cats;

  @NonNull
  public final Group diffGroup;

  @NonNull
  public final ImageView diffInd;

  @NonNull
  public final TextView diffText;

  @NonNull
  public final RecyclerView diffs;

  @NonNull
  public final Barrier filterBarrier;

  @NonNull
  public final View filterMask;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Group typeGroup;

  private StudyMainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView catInd,
      @NonNull ViewPager2 catPager, @NonNull TextView catText, @NonNull RecyclerView cats,
      @NonNull Group diffGroup, @NonNull ImageView diffInd, @NonNull TextView diffText,
      @NonNull RecyclerView diffs, @NonNull Barrier filterBarrier, @NonNull View filterMask,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Group typeGroup) {
    this.rootView = rootView;
    this.catInd = catInd;
    this.catPager = catPager;
    this.catText = catText;
    this.cats = cats;
    this.diffGroup = diffGroup;
    this.diffInd = diffInd;
    this.diffText = diffText;
    this.diffs = diffs;
    this.filterBarrier = filterBarrier;
    this.filterMask = filterMask;
    this.refreshLayout = refreshLayout;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false toward the inflater. The manual addView below does the
    // attaching, so true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.study_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and the block ends in a return, so the code after it runs
    // only when some lookup came back null.
    missingId: {
      id = R.id.catInd;
      ImageView catInd = ViewBindings.findChildViewById(rootView, id);
      if (catInd == null) {
        break missingId;
      }

      id = R.id.catPager;
      ViewPager2 catPager = ViewBindings.findChildViewById(rootView, id);
      if (catPager == null) {
        break missingId;
      }

      id = R.id.catText;
      TextView catText = ViewBindings.findChildViewById(rootView, id);
      if (catText == null) {
        break missingId;
      }

      id = R.id.cats;
      RecyclerView cats = ViewBindings.findChildViewById(rootView, id);
      if (cats == null) {
        break missingId;
      }

      id = R.id.diffGroup;
      // Group and Barrier are ConstraintLayout helper views that still carry ids, so they are
      // found the same way as ordinary children.
      Group diffGroup = ViewBindings.findChildViewById(rootView, id);
      if (diffGroup == null) {
        break missingId;
      }

      id = R.id.diffInd;
      ImageView diffInd = ViewBindings.findChildViewById(rootView, id);
      if (diffInd == null) {
        break missingId;
      }

      id = R.id.diffText;
      TextView diffText = ViewBindings.findChildViewById(rootView, id);
      if (diffText == null) {
        break missingId;
      }

      id = R.id.diffs;
      RecyclerView diffs = ViewBindings.findChildViewById(rootView, id);
      if (diffs == null) {
        break missingId;
      }

      id = R.id.filterBarrier;
      Barrier filterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (filterBarrier == null) {
        break missingId;
      }

      id = R.id.filterMask;
      View filterMask = ViewBindings.findChildViewById(rootView, id);
      if (filterMask == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup is generic and the result is checked on assignment. A view with this id but of
      // another type throws ClassCastException instead of being reported as missing.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.typeGroup;
      Group typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups. A root that has every id but is not
      // a ConstraintLayout fails at this point with ClassCastException.
      return new StudyMainActivityBinding((ConstraintLayout) rootView, catInd, catPager, catText,
          cats, diffGroup, diffInd, diffText, diffs, filterBarrier, filterMask, refreshLayout,
          typeGroup);
    }
    // getResourceName turns the stored int back into a full name for the message. For example,
    // with diffGroup absent, catInd through cats are found, id stays R.id.diffGroup, and the text
    // ends in id/diffGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

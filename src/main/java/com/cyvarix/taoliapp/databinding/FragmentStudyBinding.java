/*
 * Gives typed access to the fragment_study layout. The inflate overloads build the view tree and
 * pass its root to bind, which looks up nine required descendants by id and hands them to the
 * private constructor. Every instance therefore holds non-null references to all nine views. A
 * layout that lacks one of them fails when the binding is created, not when the view is first
 * used.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;

public final class FragmentStudyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts whatever view it receives to
   * LinearLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ViewPager2 catPager;

  @NonNull
  public final ImageView evaluation;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final FrameLayout infoBar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton search;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentStudyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView avatar, @NonNull ViewPager2 catPager,
      @NonNull ImageView evaluation, @NonNull LinearLayout headerContainer,
      @NonNull FrameLayout infoBar, @NonNull TextView nickname,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageButton search) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.catPager = catPager;
    this.evaluation = evaluation;
    this.headerContainer = headerContainer;
    this.infoBar = infoBar;
    this.nickname = nickname;
    this.refreshLayout = refreshLayout;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so the returned view is always the
    // layout's own root and can go straight to bind. Passing parent still gives the root
    // LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block ends at the first lookup that returns null, skips the constructor and
    // reaches the throw with id still holding that view's id. For example, if appBarLayout is
    // found but avatar is not, id equals R.id.avatar, the remaining seven lookups never run, and
    // the message names avatar.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views beneath rootView and returns an unchecked generic
      // type. A view with the right id but a different class surfaces as a ClassCastException on
      // this assignment, not as the missing-view exception.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.catPager;
      ViewPager2 catPager = ViewBindings.findChildViewById(rootView, id);
      if (catPager == null) {
        break missingId;
      }

      id = R.id.evaluation;
      ImageView evaluation = ViewBindings.findChildViewById(rootView, id);
      if (evaluation == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.infoBar;
      FrameLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new FragmentStudyBinding((LinearLayout) rootView, appBarLayout, avatar, catPager,
          evaluation, headerContainer, infoBar, nickname, refreshLayout, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

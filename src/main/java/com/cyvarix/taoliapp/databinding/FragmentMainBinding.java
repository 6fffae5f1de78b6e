/*
 * Binds the fragment_main layout, whose root is a FrameLayout, to eleven typed fields. These
 * include radio tabs, a ViewPager2 and a ViewStub. The inflate overloads inflate the layout and
 * delegate to bind, which looks up each id in a fixed order. bind returns an instance only when
 * all of them resolve and otherwise throws with the first missing id's name. References are final
 * and assigned once in the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton aiTab;

  @NonNull
  public final RadioButton discoverTab;

  @NonNull
  public final RadioButton mineTab;

  /**
   * The ViewPager2 type comes from the androidx viewpager2 library, so the layout must use that
   * widget for the cast in bind to succeed.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RadioButton roadmapTab;

  @NonNull
  public final ImageView tabAiNew;

  @NonNull
  public final RadioGroup tabContainer;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ImageButton topTab;

  /**
   * Refers to the stub itself. Once the stub is inflated it removes itself from the hierarchy, so
   * this field still points at the detached stub. Running bind on such a root fails this lookup
   * and throws.
   */
  @NonNull
  public final ViewStub userSelectiveLevelViewStub;

  /**
   * Private so that instances are built only by bind after every lookup has succeeded.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull RadioButton aiTab,
      @NonNull RadioButton discoverTab, @NonNull RadioButton mineTab, @NonNull ViewPager2 pager,
      @NonNull RadioButton roadmapTab, @NonNull ImageView tabAiNew,
      @NonNull RadioGroup tabContainer, @NonNull ImageView topBg,
      @NonNull LinearLayout topContainer, @NonNull ImageButton topTab,
      @NonNull ViewStub userSelectiveLevelViewStub) {
    this.rootView = rootView;
    this.aiTab = aiTab;
    this.discoverTab = discoverTab;
    this.mineTab = mineTab;
    this.pager = pager;
    this.roadmapTab = roadmapTab;
    this.tabAiNew = tabAiNew;
    this.tabContainer = tabContainer;
    this.topBg = topBg;
    this.topContainer = topContainer;
    this.topTab = topTab;
    this.userSelectiveLevelViewStub = userSelectiveLevelViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root, and attaching is
    // handled below only when requested.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Failed lookups leave this labelled block with id set to the failing value, which the error
    // code after the block reads.
    missingId: {
      id = R.id.aiTab;
      RadioButton aiTab = ViewBindings.findChildViewById(rootView, id);
      if (aiTab == null) {
        break missingId;
      }

      id = R.id.discoverTab;
      RadioButton discoverTab = ViewBindings.findChildViewById(rootView, id);
      if (discoverTab == null) {
        break missingId;
      }

      id = R.id.mineTab;
      RadioButton mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.roadmapTab;
      RadioButton roadmapTab = ViewBindings.findChildViewById(rootView, id);
      if (roadmapTab == null) {
        break missingId;
      }

      id = R.id.tabAiNew;
      ImageView tabAiNew = ViewBindings.findChildViewById(rootView, id);
      if (tabAiNew == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      RadioGroup tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topTab;
      ImageButton topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.userSelectiveLevelViewStub;
      ViewStub userSelectiveLevelViewStub = ViewBindings.findChildViewById(rootView, id);
      if (userSelectiveLevelViewStub == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eleven views are found, so a missing view is
      // always reported before a wrong root type.
      return new FragmentMainBinding((FrameLayout) rootView, aiTab, discoverTab, mineTab, pager,
          roadmapTab, tabAiNew, tabContainer, topBg, topContainer, topTab,
          userSelectiveLevelViewStub);
    }
    // For example, when the stub lookup is the first to fail, id holds userSelectiveLevelViewStub
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

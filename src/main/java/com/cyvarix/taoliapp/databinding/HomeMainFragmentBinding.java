/*
 * Binds the views of the home_main_fragment layout, a FrameLayout root with nineteen required
 * children, to public fields. These include two ViewPager2 instances, four numbered sets of
 * ImageView, LinearLayout and TextView, an ImageButton and several tag views. Both inflate
 * overloads funnel into bind, which resolves each ID in a fixed order and passes all nineteen to
 * the private constructor. If any is missing, bind throws, naming the first absent ID. bind checks
 * only that each ID exists beneath the root and has the expected type, not how the views nest.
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

import com.cyvarix.taoliapp.R;

public final class HomeMainFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, so the layout's top element must be a FrameLayout
   * for bind's cast to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView discoverTabLivingTag;

  /**
   * Bound from R.id.iv_tab1. Several IDs in this layout use underscores and appear camel-cased in
   * the field names, so search the layout for iv_tab1, ll_tab1, tv_tab1 and vp_head_pic rather
   * than the field names.
   */
  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab4;

  @NonNull
  public final TextView mineTabMsgNum;

  @NonNull
  public final ImageView oralTabNewTag;

  /**
   * pager and vpHeadPic share the ViewPager2 type but come from the distinct IDs pager and
   * vp_head_pic. Mixing up the two lookups would still compile and would silently swap the pagers.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageButton roadmapTabTop;

  @NonNull
  public final LinearLayout tabExtraContainer;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final ViewPager2 vpHeadPic;

  /**
   * Takes twenty arguments, the root plus nineteen views, in exactly the order bind passes them.
   * Many parameters share a type (four ImageViews, five LinearLayouts, six TextViews), so
   * reordering them here or at the call would swap views without any compile error.
   */
  private HomeMainFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView discoverTabLivingTag, @NonNull ImageView ivTab1,
      @NonNull ImageView ivTab2, @NonNull ImageView ivTab3, @NonNull ImageView ivTab4,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3,
      @NonNull LinearLayout llTab4, @NonNull TextView mineTabMsgNum,
      @NonNull ImageView oralTabNewTag, @NonNull ViewPager2 pager,
      @NonNull ImageButton roadmapTabTop, @NonNull LinearLayout tabExtraContainer,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull TextView tvTab4, @NonNull ViewPager2 vpHeadPic) {
    this.rootView = rootView;
    this.discoverTabLivingTag = discoverTabLivingTag;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.mineTabMsgNum = mineTabMsgNum;
    this.oralTabNewTag = oralTabNewTag;
    this.pager = pager;
    this.roadmapTabTop = roadmapTabTop;
    this.tabExtraContainer = tabExtraContainer;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.vpHeadPic = vpHeadPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to generate layout params from, so layout attributes
   * on the root element are not applied until the view is added to a container.
   */
  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, and only when
    // requested. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on break it names the first missing view. For
    // example, if ll_tab2 and tv_tab3 are both absent, the lookups through ll_tab1 succeed, the
    // ll_tab2 lookup returns null, and ll_tab2 is reported; tv_tab3 is never reached.
    missingId: {
      id = R.id.discoverTabLivingTag;
      ImageView discoverTabLivingTag = ViewBindings.findChildViewById(rootView, id);
      if (discoverTabLivingTag == null) {
        break missingId;
      }

      id = R.id.iv_tab1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.iv_tab3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.iv_tab4;
      ImageView ivTab4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab4 == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.ll_tab4;
      LinearLayout llTab4 = ViewBindings.findChildViewById(rootView, id);
      if (llTab4 == null) {
        break missingId;
      }

      id = R.id.mineTabMsgNum;
      TextView mineTabMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (mineTabMsgNum == null) {
        break missingId;
      }

      id = R.id.oralTabNewTag;
      ImageView oralTabNewTag = ViewBindings.findChildViewById(rootView, id);
      if (oralTabNewTag == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.roadmapTabTop;
      ImageButton roadmapTabTop = ViewBindings.findChildViewById(rootView, id);
      if (roadmapTabTop == null) {
        break missingId;
      }

      id = R.id.tabExtraContainer;
      LinearLayout tabExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabExtraContainer == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab4;
      TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab4 == null) {
        break missingId;
      }

      id = R.id.vp_head_pic;
      ViewPager2 vpHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (vpHeadPic == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a wrong root type surfaces as a ClassCastException only
      // after all nineteen children were found.
      return new HomeMainFragmentBinding((FrameLayout) rootView, discoverTabLivingTag, ivTab1,
          ivTab2, ivTab3, ivTab4, llTab1, llTab2, llTab3, llTab4, mineTabMsgNum, oralTabNewTag,
          pager, roadmapTabTop, tabExtraContainer, tvTab1, tvTab2, tvTab3, tvTab4, vpHeadPic);
    }
    // Converts the numeric ID left by the break into its package:id/name form, for example ending
    // in id/ll_tab2, so the failure points at the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

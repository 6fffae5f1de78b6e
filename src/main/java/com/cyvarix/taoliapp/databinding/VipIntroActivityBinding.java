/*
 * Binds the vip_intro_activity layout to typed fields for its six required views: two radio
 * buttons, their radio group, a title, a back image and a ViewPager2. inflate builds the tree and
 * passes its root to bind. bind looks each id up in order and returns a binding only when all six
 * are present; otherwise it throws with the first missing id's name.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;

public final class VipIntroActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton region;

  @NonNull
  public final RadioButton standard;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager2 vipContainer;

  /**
   * Only bind calls this, after all six views have been found, so every field is non-null.
   */
  private VipIntroActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RadioButton region, @NonNull RadioButton standard,
      @NonNull RadioGroup tabGroup, @NonNull TextView titleTv,
      @NonNull ViewPager2 vipContainer) {
    this.rootView = rootView;
    this.back = back;
    this.region = region;
    this.standard = standard;
    this.tabGroup = tabGroup;
    this.titleTv = titleTv;
    this.vipContainer = vipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, and the root is added to parent only when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_intro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIntroActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id always holds the view being looked up, so the break carries the failing one out of the
    // block. For example, if back, region and standard are found but tabGroup is not, id is
    // R.id.tabGroup and titleTv and vipContainer are never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.region;
      RadioButton region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.standard;
      RadioButton standard = ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vipContainer;
      ViewPager2 vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new VipIntroActivityBinding((ConstraintLayout) rootView, back, region, standard,
          tabGroup, titleTv, vipContainer);
    }
    // Turns the int id into its resource name and fails with a NullPointerException, so a binding
    // is never returned with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

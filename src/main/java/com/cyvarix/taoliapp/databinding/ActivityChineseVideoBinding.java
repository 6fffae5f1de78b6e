/*
 * Wraps the activity_chinese_video layout: a FrameLayout root with an included top toolbar, a
 * RadioGroup, two RadioButtons and a ViewPager2. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the five children in a fixed order and builds the
 * instance only when all of them are present. The included toolbar is exposed as its own
 * IncludeTopToolbarBinding, built from the found view, rather than as a raw View.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvarix.taoliapp.R;
import com.ixrotor.library.mvvm.databinding.IncludeTopToolbarBinding;

public final class ActivityChineseVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeTopToolbarBinding inTlwlTopToolbar;

  @NonNull
  public final RadioButton rbChineseCorner;

  @NonNull
  public final RadioButton rbFunnyVideo;

  @NonNull
  public final RadioGroup rgVideoMenu;

  @NonNull
  public final ViewPager2 vpDiscover;

  private ActivityChineseVideoBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeTopToolbarBinding inTlwlTopToolbar, @NonNull RadioButton rbChineseCorner,
      @NonNull RadioButton rbFunnyVideo, @NonNull RadioGroup rgVideoMenu,
      @NonNull ViewPager2 vpDiscover) {
    this.rootView = rootView;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.rbChineseCorner = rbChineseCorner;
    this.rbFunnyVideo = rbFunnyVideo;
    this.rgVideoMenu = rgVideoMenu;
    this.vpDiscover = vpDiscover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChineseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChineseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chinese_video, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChineseVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first absent view. If both rb_chinese_corner
    // and rb_funny_video are missing, id holds R.id.rb_chinese_corner at the break, so only that
    // name is reported.
    missingId: {
      id = R.id.in_tlwl_top_toolbar;
      // Typed as plain View because the include's root is passed to the nested binding rather than
      // stored.
      View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }
      IncludeTopToolbarBinding binding_inTlwlTopToolbar = IncludeTopToolbarBinding.bind(inTlwlTopToolbar);

      id = R.id.rb_chinese_corner;
      RadioButton rbChineseCorner = ViewBindings.findChildViewById(rootView, id);
      if (rbChineseCorner == null) {
        break missingId;
      }

      id = R.id.rb_funny_video;
      RadioButton rbFunnyVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbFunnyVideo == null) {
        break missingId;
      }

      id = R.id.rg_video_menu;
      RadioGroup rgVideoMenu = ViewBindings.findChildViewById(rootView, id);
      if (rgVideoMenu == null) {
        break missingId;
      }

      id = R.id.vpDiscover;
      ViewPager2 vpDiscover = ViewBindings.findChildViewById(rootView, id);
      if (vpDiscover == null) {
        break missingId;
      }

      return new ActivityChineseVideoBinding((FrameLayout) rootView, binding_inTlwlTopToolbar,
          rbChineseCorner, rbFunnyVideo, rgVideoMenu, vpDiscover);
    }
    // Resolves the id recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

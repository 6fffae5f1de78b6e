/*
 * Binds the views of the video_detail_landscape_layout_guide layout into typed fields. inflate
 * adds the layout's content to a caller-supplied parent and then binds that parent, so getRoot
 * returns the parent rather than a view created from the layout. bind checks all four required
 * children and throws, naming the missing ID, if any is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VideoDetailLandscapeLayoutGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView guideSwitch;

  @NonNull
  public final TextView guideTranslate;

  @NonNull
  public final ImageView guideTranslateArrow;

  @NonNull
  public final Group guideTranslateGroup;

  private VideoDetailLandscapeLayoutGuideBinding(@NonNull View rootView,
      @NonNull TextView guideSwitch, @NonNull TextView guideTranslate,
      @NonNull ImageView guideTranslateArrow, @NonNull Group guideTranslateGroup) {
    this.rootView = rootView;
    this.guideSwitch = guideSwitch;
    this.guideTranslate = guideTranslate;
    this.guideTranslateArrow = guideTranslateArrow;
    this.guideTranslateGroup = guideTranslateGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws NullPointerException with message "parent" before anything is inflated.
   * The two-argument inflate attaches the content to parent, so there is no detached variant.
   */
  @NonNull
  public static VideoDetailLandscapeLayoutGuideBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_detail_landscape_layout_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoDetailLandscapeLayoutGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first view not found, which
    // the exception below reports.
    missingId: {
      id = R.id.guideSwitch;
      TextView guideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (guideSwitch == null) {
        break missingId;
      }

      id = R.id.guideTranslate;
      TextView guideTranslate = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslate == null) {
        break missingId;
      }

      id = R.id.guideTranslateArrow;
      ImageView guideTranslateArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslateArrow == null) {
        break missingId;
      }

      id = R.id.guideTranslateGroup;
      Group guideTranslateGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslateGroup == null) {
        break missingId;
      }

      return new VideoDetailLandscapeLayoutGuideBinding(rootView, guideSwitch, guideTranslate,
          guideTranslateArrow, guideTranslateGroup);
    }
    // getResourceName yields the package:id/name form; for example, it ends in guideSwitch when
    // that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

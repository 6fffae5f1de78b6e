/*
 * Binds the guide layout's switch text, translate text, its arrow and the group around them. The
 * layout is inflated straight into a parent that the caller supplies, so that parent becomes the
 * binding's root. Bind then searches it for the four IDs in order and fails on the first one
 * absent.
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

public final class VideoDetailPortraitLayoutGuideBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is the parent passed to inflate or bind, not a view this
   * layout creates.
   */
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

  private VideoDetailPortraitLayoutGuideBinding(@NonNull View rootView,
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

  @NonNull
  public static VideoDetailPortraitLayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime. This check fails fast with the message
    // "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children directly to parent, so binding
    // parent afterwards finds them by ID.
    inflater.inflate(R.layout.video_detail_portrait_layout_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoDetailPortraitLayoutGuideBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's ID for the error message.
    int id;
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

      return new VideoDetailPortraitLayoutGuideBinding(rootView, guideSwitch, guideTranslate,
          guideTranslateArrow, guideTranslateGroup);
    }
    // Only a break reaches here, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

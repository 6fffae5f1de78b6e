/*
 * Binds a video list item rooted in a ConstraintLayout to a collect icon, a Material
 * ShapeableImageView picture and five text views for titles, difficulty, duration and play count.
 * The inflate methods create the layout and hand it to bind, which searches for the seven children
 * in a fixed order. The first child not found aborts binding with an exception naming it;
 * otherwise every field is set once and never changes.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class LikeVideoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ShapeableImageView sivPic;

  @NonNull
  public final TextView tvCnTitle;

  @NonNull
  public final TextView tvDifficult;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnTitle;

  @NonNull
  public final TextView tvPlayCount;

  /**
   * Only bind calls this, after checking every argument for null, which is why each field can be
   * marked NonNull.
   */
  private LikeVideoListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ShapeableImageView sivPic, @NonNull TextView tvCnTitle,
      @NonNull TextView tvDifficult, @NonNull TextView tvDuration, @NonNull TextView tvEnTitle,
      @NonNull TextView tvPlayCount) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.sivPic = sivPic;
    this.tvCnTitle = tvCnTitle;
    this.tvDifficult = tvDifficult;
    this.tvDuration = tvDuration;
    this.tvEnTitle = tvEnTitle;
    this.tvPlayCount = tvPlayCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that layout parameters come from the parent, then attaches by
    // hand; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.like_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each stores its id first. If, say, tv_difficult is
    // missing, the three earlier lookups succeed, id still holds tv_difficult, and the break skips
    // the remaining three.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.siv_pic;
      // The search result is assigned to a ShapeableImageView, so siv_pic must be that type in the
      // layout or the assignment throws ClassCastException.
      ShapeableImageView sivPic = ViewBindings.findChildViewById(rootView, id);
      if (sivPic == null) {
        break missingId;
      }

      id = R.id.tv_cn_title;
      TextView tvCnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCnTitle == null) {
        break missingId;
      }

      id = R.id.tv_difficult;
      TextView tvDifficult = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficult == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_en_title;
      TextView tvEnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here after
      // all seven children were found.
      return new LikeVideoListItemBinding((ConstraintLayout) rootView, ivCollect, sivPic, tvCnTitle,
          tvDifficult, tvDuration, tvEnTitle, tvPlayCount);
    }
    // Converts the failing id to its full resource name for the message; views already found are
    // discarded and nothing else is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

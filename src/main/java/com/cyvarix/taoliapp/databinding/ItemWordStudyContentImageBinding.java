/*
 * Binds the word image layout, a ConstraintLayout root with one ShapeableImageView, sivPic.
 * Inflating and binding an existing view both pass through bind, which finds sivPic by its siv_pic
 * id or throws.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

/**
 * 词汇学习，图片部分
 */
public final class ItemWordStudyContentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView sivPic;

  /**
   * Both references are non-null when this runs, since bind checks sivPic first.
   */
  private ItemWordStudyContentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView sivPic) {
    this.rootView = rootView;
    this.sivPic = sivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordStudyContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the layout attributes on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordStudyContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_word_study_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordStudyContentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.siv_pic;
      // Searches only below the root, so a root that itself carries siv_pic would not match.
      ShapeableImageView sivPic = ViewBindings.findChildViewById(rootView, id);
      if (sivPic == null) {
        break missingId;
      }

      return new ItemWordStudyContentImageBinding((ConstraintLayout) rootView, sivPic);
    }
    // id here can only be siv_pic, the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

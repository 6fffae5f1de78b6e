/*
 * Binds the title bar's back, more and share icons, its ConstraintLayout container and a group.
 * The layout is inflated into a parent that the caller supplies, so that parent is both the root
 * and the view bind searches. Bind checks the five IDs in order and throws on the first one not
 * found.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VideoDetailPortraitLayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView share;

  /**
   * Found by ID under rootView, so it is a separate view from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final Group titleBarGroup;

  private VideoDetailPortraitLayoutTitleBarBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull ImageView more, @NonNull ImageView share, @NonNull ConstraintLayout titleBar,
      @NonNull Group titleBarGroup) {
    this.rootView = rootView;
    this.back = back;
    this.more = more;
    this.share = share;
    this.titleBar = titleBar;
    this.titleBarGroup = titleBarGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailPortraitLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" because the annotation alone is not enforced at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent and no attach flag, this inflate adds the layout's views straight to parent.
    // Bind then searches parent for them.
    inflater.inflate(R.layout.video_detail_portrait_layout_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoDetailPortraitLayoutTitleBarBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarGroup;
      Group titleBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroup == null) {
        break missingId;
      }

      return new VideoDetailPortraitLayoutTitleBarBinding(rootView, back, more, share, titleBar,
          titleBarGroup);
    }
    // Only a break reaches here, with id holding the first missing ID. For example, id is
    // R.id.share when back and more were found but share was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

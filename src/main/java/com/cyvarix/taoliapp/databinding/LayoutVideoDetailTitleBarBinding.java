/*
 * Binds layout_video_detail_title_bar into a caller's container: inflate adds the layout's views
 * to parent, and bind takes parent as the root. bind needs seven children (four ImageViews, a
 * TextView, a ConstraintLayout and a ConstraintLayout Group). It builds the binding only when it
 * finds all of them, checking in that order.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutVideoDetailTitleBarBinding implements ViewBinding {
  /**
   * The view given to bind; via inflate, it is the parent, so getRoot returns the caller's
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView share;

  /**
   * A ConstraintLayout child found by ID; it is distinct from rootView because the search covers
   * only rootView's children.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * A Group is a View, so it is found by ID like the other children.
   */
  @NonNull
  public final Group titleBarGroup;

  private LayoutVideoDetailTitleBarBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull ImageView collect, @NonNull TextView collectCount, @NonNull ImageView more,
      @NonNull ImageView share, @NonNull ConstraintLayout titleBar, @NonNull Group titleBarGroup) {
    this.rootView = rootView;
    this.back = back;
    this.collect = collect;
    this.collectCount = collectCount;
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
  public static LayoutVideoDetailTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, since the layout's views need a container to be
    // added into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes inflate attach the views at once, so addView is never called here.
    inflater.inflate(R.layout.layout_video_detail_title_bar, parent);
    // Binding against parent means views already inside it are searched too, ahead of the newly
    // added ones.
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoDetailTitleBarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // If share is missing, back through more were found and id is R.id.share at the break.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collectCount;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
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

      // The root is stored as given, without a cast; by this point all seven views have been
      // found.
      return new LayoutVideoDetailTitleBarBinding(rootView, back, collect, collectCount, more, share,
          titleBar, titleBarGroup);
    }
    // getResourceName may itself throw if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

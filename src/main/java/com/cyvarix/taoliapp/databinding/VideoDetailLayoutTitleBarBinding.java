/*
 * Binds the title bar layout's seven required children (the back, collect, more and share images,
 * the count text, the bar container and a group) into final public fields. inflate attaches the
 * layout to a given parent and then calls bind on that parent. bind checks the ids in field order
 * and stops at the first one it cannot find.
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

public final class VideoDetailLayoutTitleBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; after inflate this is the parent, while the bar's own container is the
   * separate titleBar field.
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

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final Group titleBarGroup;

  private VideoDetailLayoutTitleBarBinding(@NonNull View rootView, @NonNull ImageView back,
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

  /**
   * Appends the layout to parent and binds against parent, so any sibling views already in parent
   * stay in place.
   */
  @NonNull
  public static VideoDetailLayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.video_detail_layout_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoDetailLayoutTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; reaching its end without returning
    // means id holds the unmatched id.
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
      // Looked up like the other children, so the bar container must be a descendant of rootView,
      // not rootView itself.
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarGroup;
      Group titleBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleBarGroup == null) {
        break missingId;
      }

      return new VideoDetailLayoutTitleBarBinding(rootView, back, collect, collectCount, more, share,
          titleBar, titleBarGroup);
    }
    // Example: if back and collect are found but collectCount is missing, lookup stops there and
    // the exception names collectCount. more, share, titleBar and titleBarGroup are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

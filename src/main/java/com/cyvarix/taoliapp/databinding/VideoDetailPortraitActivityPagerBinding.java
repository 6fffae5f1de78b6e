/*
 * Holds typed references to the ten views of the portrait pager layout: action and dub controls
 * with their groups, a duration toast, the pager RecyclerView, a playlist entry and a translate
 * container. Callers create it through either inflate overload, and both end in bind. Bind looks
 * up nine children by ID in a set order and returns a binding only if every one is present. The
 * root doubles as contentRoot, so the layout's root must be a ConstraintLayout.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class VideoDetailPortraitActivityPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final TextView addVisibleDurationToast;

  /**
   * Refers to the same view object as rootView, not to a separate child, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final Group dubGroup;

  @NonNull
  public final ImageView dubIcon;

  @NonNull
  public final TextView dubText;

  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final TextView playlistEntry;

  @NonNull
  public final FrameLayout translateContainer;

  private VideoDetailPortraitActivityPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull Group actionGroup,
      @NonNull TextView addVisibleDurationToast, @NonNull ConstraintLayout contentRoot,
      @NonNull Group dubGroup, @NonNull ImageView dubIcon, @NonNull TextView dubText,
      @NonNull RecyclerView pager, @NonNull TextView playlistEntry,
      @NonNull FrameLayout translateContainer) {
    this.rootView = rootView;
    this.action = action;
    this.actionGroup = actionGroup;
    this.addVisibleDurationToast = addVisibleDurationToast;
    this.contentRoot = contentRoot;
    this.dubGroup = dubGroup;
    this.dubIcon = dubIcon;
    this.dubText = dubText;
    this.pager = pager;
    this.playlistEntry = playlistEntry;
    this.translateContainer = translateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailPortraitActivityPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is built without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailPortraitActivityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when attaching, and the code below adds it
    // by hand. A true attachToParent therefore needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.video_detail_portrait_activity_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailPortraitActivityPagerBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding that view's ID for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both dubIcon and pager were
      // absent, the error would name only dubIcon.
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.addVisibleDurationToast;
      TextView addVisibleDurationToast = ViewBindings.findChildViewById(rootView, id);
      if (addVisibleDurationToast == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself is the content view. The cast comes after
      // the first three lookups. A root that is not a ConstraintLayout throws ClassCastException
      // only when those three are found, and a missing one of them is reported first.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.dubGroup;
      Group dubGroup = ViewBindings.findChildViewById(rootView, id);
      if (dubGroup == null) {
        break missingId;
      }

      id = R.id.dubIcon;
      ImageView dubIcon = ViewBindings.findChildViewById(rootView, id);
      if (dubIcon == null) {
        break missingId;
      }

      id = R.id.dubText;
      TextView dubText = ViewBindings.findChildViewById(rootView, id);
      if (dubText == null) {
        break missingId;
      }

      id = R.id.pager;
      RecyclerView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.playlistEntry;
      TextView playlistEntry = ViewBindings.findChildViewById(rootView, id);
      if (playlistEntry == null) {
        break missingId;
      }

      id = R.id.translateContainer;
      FrameLayout translateContainer = ViewBindings.findChildViewById(rootView, id);
      if (translateContainer == null) {
        break missingId;
      }

      return new VideoDetailPortraitActivityPagerBinding((ConstraintLayout) rootView, action,
          actionGroup, addVisibleDurationToast, contentRoot, dubGroup, dubIcon, dubText, pager,
          playlistEntry, translateContainer);
    }
    // id still holds the ID that failed. Its resource name, ending in an entry such as "id/pager",
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_dub layout, whose ConstraintLayout root holds a RecyclerView of captions, a
 * mask view and an IxrotorPlayerView. inflate builds the view tree and hands it to bind, which
 * resolves the children in order and fails on the first absent one. The root is exposed twice,
 * through getRoot() and through the contentRoot field.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView;

public final class ActivityDubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView captions;

  @NonNull
  public final View contentMask;

  /**
   * This is the same object as the root; bind assigns it directly instead of looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final IxrotorPlayerView videoContainer;

  private ActivityDubBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView captions,
      @NonNull View contentMask, @NonNull ConstraintLayout contentRoot,
      @NonNull IxrotorPlayerView videoContainer) {
    this.rootView = rootView;
    this.captions = captions;
    this.contentMask = contentMask;
    this.contentRoot = contentRoot;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that layout params come from parent. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_dub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.captions;
      RecyclerView captions = ViewBindings.findChildViewById(rootView, id);
      if (captions == null) {
        break missingId;
      }

      id = R.id.contentMask;
      View contentMask = ViewBindings.findChildViewById(rootView, id);
      if (contentMask == null) {
        break missingId;
      }

      // contentRoot needs no ID lookup and cannot be null here. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast, before videoContainer is checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.videoContainer;
      // The layout must declare this ID on a IxrotorPlayerView, otherwise the assignment fails with
      // ClassCastException.
      IxrotorPlayerView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new ActivityDubBinding((ConstraintLayout) rootView, captions, contentMask,
          contentRoot, videoContainer);
    }
    // Reports the resource name of whichever ID was last assigned before the break, for example
    // captions if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

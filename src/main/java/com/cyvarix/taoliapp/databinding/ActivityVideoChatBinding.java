/*
 * Binds the activity_video_chat layout, whose root is a FragmentContainerView that is also its
 * only named view, videoChatFCv. inflate passes the inflated root to bind, which checks it for
 * null and casts it without any child lookup, so the field and getRoot return one object.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyvarix.taoliapp.R;

public final class ActivityVideoChatBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root once per argument and passes it
   * twice.
   */
  @NonNull
  public final FragmentContainerView videoChatFCv;

  private ActivityVideoChatBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView videoChatFCv) {
    this.rootView = rootView;
    this.videoChatFCv = videoChatFCv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent adds the root through addView and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatBinding bind(@NonNull View rootView) {
    // The only guard before the casts; a null rootView throws with the message "rootView" instead
    // of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView videoChatFCv = (FragmentContainerView) rootView;

    return new ActivityVideoChatBinding((FragmentContainerView) rootView, videoChatFCv);
  }
}

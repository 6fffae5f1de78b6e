/*
 * Binds the activity_voice_chat layout, whose root is a FragmentContainerView that serves as its
 * only named view, voiceChatFCv. Both inflate overloads reach bind, which checks the root for null
 * and casts it, so no child lookup can fail, and getRoot and voiceChatFCv return the same object.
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

public final class ActivityVoiceChatBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Refers to the root itself rather than a child view, so it holds the same object as rootView.
   */
  @NonNull
  public final FragmentContainerView voiceChatFCv;

  private ActivityVoiceChatBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView voiceChatFCv) {
    this.rootView = rootView;
    this.voiceChatFCv = voiceChatFCv;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.activity_voice_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceChatBinding bind(@NonNull View rootView) {
    // This check and the cast that follows are all the validation there is; a root that is not a
    // FragmentContainerView throws a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView voiceChatFCv = (FragmentContainerView) rootView;

    return new ActivityVoiceChatBinding((FragmentContainerView) rootView, voiceChatFCv);
  }
}

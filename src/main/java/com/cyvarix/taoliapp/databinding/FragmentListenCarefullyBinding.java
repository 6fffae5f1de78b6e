/*
 * Holds typed references to the fragment_listen_carefully layout, including two included
 * sub-layouts that are exposed as their own binding objects rather than as raw views. bind finds
 * each id in turn under the root. For the two include ids it wraps the found view with
 * LayoutListenerControlBinding or LayoutWordTitleBarBinding before going on, and a missing id ends
 * the lookup with an exception naming it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentListenCarefullyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included control layout; its inner views are reached through this object, because
   * the include's root view itself is not stored.
   */
  @NonNull
  public final LayoutListenerControlBinding controlBottomInclude;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final RecyclerView listenCareFullyRv;

  @NonNull
  public final FrameLayout rightControlFl;

  @NonNull
  public final ImageView rightControlIv;

  /**
   * Like controlBottomInclude, this is a binding for an included layout rather than a view.
   */
  @NonNull
  public final LayoutWordTitleBarBinding titleInclude;

  private FragmentListenCarefullyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutListenerControlBinding controlBottomInclude,
      @NonNull FrameLayout emptyStateFl, @NonNull RecyclerView listenCareFullyRv,
      @NonNull FrameLayout rightControlFl, @NonNull ImageView rightControlIv,
      @NonNull LayoutWordTitleBarBinding titleInclude) {
    this.rootView = rootView;
    this.controlBottomInclude = controlBottomInclude;
    this.emptyStateFl = emptyStateFl;
    this.listenCareFullyRv = listenCareFullyRv;
    this.rightControlFl = rightControlFl;
    this.rightControlIv = rightControlIv;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenCarefullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenCarefullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_listen_carefully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenCarefullyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.controlBottomInclude;
      // Looked up as a plain View because only the include's root is needed here; its typed
      // children are resolved by the nested binding in the next step.
      View controlBottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (controlBottomInclude == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before emptyStateFl is looked up, so
      // whatever it does with a bad include happens before any later id in this layout is checked.
      LayoutListenerControlBinding binding_controlBottomInclude = LayoutListenerControlBinding.bind(controlBottomInclude);

      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      id = R.id.listenCareFullyRv;
      RecyclerView listenCareFullyRv = ViewBindings.findChildViewById(rootView, id);
      if (listenCareFullyRv == null) {
        break missingId;
      }

      id = R.id.rightControlFl;
      FrameLayout rightControlFl = ViewBindings.findChildViewById(rootView, id);
      if (rightControlFl == null) {
        break missingId;
      }

      id = R.id.rightControlIv;
      ImageView rightControlIv = ViewBindings.findChildViewById(rootView, id);
      if (rightControlIv == null) {
        break missingId;
      }

      id = R.id.titleInclude;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Same pattern as the bottom include; this runs last, after all the direct views have been
      // found.
      LayoutWordTitleBarBinding binding_titleInclude = LayoutWordTitleBarBinding.bind(titleInclude);

      // Passes the two nested bindings in place of the raw include views, and casts the root,
      // which must be a ConstraintLayout.
      return new FragmentListenCarefullyBinding((ConstraintLayout) rootView,
          binding_controlBottomInclude, emptyStateFl, listenCareFullyRv, rightControlFl,
          rightControlIv, binding_titleInclude);
    }
    // Names the first missing id in package:type/entry form; failures inside the nested binds
    // never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

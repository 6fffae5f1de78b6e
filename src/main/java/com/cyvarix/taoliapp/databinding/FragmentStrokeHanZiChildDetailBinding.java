/*
 * Wraps a layout whose only required child is a FragmentContainerView, exposing it and the
 * FrameLayout root as typed fields. Both inflate overloads pass the inflated root to bind. bind
 * looks the container up once and throws a NullPointerException naming the id if it is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentStrokeHanZiChildDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView strokeHanZiChildDetailFcv;

  private FragmentStrokeHanZiChildDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView strokeHanZiChildDetailFcv) {
    this.rootView = rootView;
    this.strokeHanZiChildDetailFcv = strokeHanZiChildDetailFcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrokeHanZiChildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrokeHanZiChildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-matched layout params but returns the
    // root itself for bind. The attach step is done by hand below only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stroke_han_zi_child_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrokeHanZiChildDetailBinding bind(@NonNull View rootView) {
    int id = R.id.strokeHanZiChildDetailFcv;
    FragmentContainerView strokeHanZiChildDetailFcv = ViewBindings.findChildViewById(rootView, id);
    if (strokeHanZiChildDetailFcv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout. The cast runs after the container lookup has succeeded and
    // throws ClassCastException for any other root type.
    return new FragmentStrokeHanZiChildDetailBinding((FrameLayout) rootView,
        strokeHanZiChildDetailFcv);
  }
}

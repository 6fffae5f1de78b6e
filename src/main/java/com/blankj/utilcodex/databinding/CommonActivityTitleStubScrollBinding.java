/*
 * Binding for the common_activity_title_stub_scroll layout, a NestedScrollView root wrapping a
 * FrameLayout content container. bind finds the container by id and treats the root itself as
 * commonTitleNsv. It throws NullPointerException naming the id when the container is absent.
 */
package com.blankj.utilcodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcodex.R;

@SuppressWarnings("ALL")
public final class CommonActivityTitleStubScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found as a descendant of the root, unlike commonTitleNsv, which is the root.
   */
  @NonNull
  public final FrameLayout commonTitleContentView;

  @NonNull
  public final NestedScrollView commonTitleNsv;

  private CommonActivityTitleStubScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout commonTitleContentView, @NonNull NestedScrollView commonTitleNsv) {
    this.rootView = rootView;
    this.commonTitleContentView = commonTitleContentView;
    this.commonTitleNsv = commonTitleNsv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityTitleStubScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityTitleStubScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching happens here by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_activity_title_stub_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityTitleStubScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commonTitleContentView;
      FrameLayout commonTitleContentView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleContentView == null) {
        break missingId;
      }

      // Cast from the root rather than looked up. A root of another type throws ClassCastException
      // instead of the NullPointerException used for missing children.
      NestedScrollView commonTitleNsv = (NestedScrollView) rootView;

      return new CommonActivityTitleStubScrollBinding((NestedScrollView) rootView,
          commonTitleContentView, commonTitleNsv);
    }
    // Only one lookup exists, so id here is always R.id.commonTitleContentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

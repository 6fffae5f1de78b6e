/*
 * Binds the activity_stroke_han_zi_report layout, a FrameLayout root with one
 * FragmentContainerView found by id. Whether a caller inflates or passes an existing view,
 * construction goes through bind. bind returns an instance only when the container is present and
 * throws NullPointerException naming the id when it is not.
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

public final class ActivityStrokeHanZiReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView strokeHanZiReportFcv;

  private ActivityStrokeHanZiReportBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView strokeHanZiReportFcv) {
    this.rootView = rootView;
    this.strokeHanZiReportFcv = strokeHanZiReportFcv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrokeHanZiReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrokeHanZiReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false yields the FrameLayout root for bind. Attaching is done
    // afterwards by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stroke_han_zi_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrokeHanZiReportBinding bind(@NonNull View rootView) {
    // The id is set before the lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The search covers only descendants of rootView. If strokeHanZiReportFcv were the root
      // itself, this lookup would come back null and bind would throw.
      id = R.id.strokeHanZiReportFcv;
      FragmentContainerView strokeHanZiReportFcv = ViewBindings.findChildViewById(rootView, id);
      if (strokeHanZiReportFcv == null) {
        break missingId;
      }

      return new ActivityStrokeHanZiReportBinding((FrameLayout) rootView, strokeHanZiReportFcv);
    }
    // The only way to arrive here is the single failed lookup, so the reported name is always that
    // of strokeHanZiReportFcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the course_main_fragment layout, exposing its ConstraintLayout root and five child views
 * (an indicator, an image, the content list, a refresh container and a stateful view) as final
 * typed fields. Both inflate overloads end in bind, which looks up every child by id in a fixed
 * order. It builds the binding only once all five are found, so a caller never receives a binding
 * with a null field. Holding the instance spares later findViewById calls on the same tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.rv.AnchorRecyclerView;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CourseMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator anchorIndicator;

  @NonNull
  public final ImageView ivIxroTor;

  @NonNull
  public final AnchorRecyclerView recyclerViewContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatefulView statefulView;

  private CourseMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator anchorIndicator, @NonNull ImageView ivIxroTor,
      @NonNull AnchorRecyclerView recyclerViewContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StatefulView statefulView) {
    this.rootView = rootView;
    this.anchorIndicator = anchorIndicator;
    this.ivIxroTor = ivIxroTor;
    this.recyclerViewContent = recyclerViewContent;
    this.refreshLayout = refreshLayout;
    this.statefulView = statefulView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached even when attaching, then added with addView; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.course_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMainFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so on a break id holds exactly the lookup that failed;
    // e.g. if anchorIndicator and ivIxroTor are found but recyclerViewContent is not, id is
    // R.id.recyclerViewContent and the last two lookups are skipped.
    missingId: {
      id = R.id.anchorIndicator;
      MagicIndicator anchorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (anchorIndicator == null) {
        break missingId;
      }

      id = R.id.ivIxroTor;
      ImageView ivIxroTor = ViewBindings.findChildViewById(rootView, id);
      if (ivIxroTor == null) {
        break missingId;
      }

      id = R.id.recyclerViewContent;
      AnchorRecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root makes the cast throw
      // ClassCastException.
      return new CourseMainFragmentBinding((ConstraintLayout) rootView, anchorIndicator, ivIxroTor,
          recyclerViewContent, refreshLayout, statefulView);
    }
    // Only reachable via break; the failing id becomes its full resource name so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a sliding-panel layout whose LinearLayout root contains an ImageView, two FrameLayout
 * content holders and two SlidingUpAndDownResizableLinearLayout panels, one grey and one white.
 * inflate creates the view and passes it to bind. bind requires all five children by id in a fixed
 * order and throws, naming the first one absent.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;
import com.teldara.practise.widget.SlidingUpAndDownResizableLinearLayout;

public final class ViewPracticeSlidingPanelBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind casts the root and fails with ClassCastException if the
   * layout's root is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGreyPanelContent;

  @NonNull
  public final FrameLayout flWhitePanelContent;

  @NonNull
  public final ImageView ivHead;

  /**
   * Both panels share this custom type, so only the ids used in bind keep the grey and white
   * panels on the right fields.
   */
  @NonNull
  public final SlidingUpAndDownResizableLinearLayout llGreyDraggablePanel;

  @NonNull
  public final SlidingUpAndDownResizableLinearLayout llWhiteDraggablePanel;

  private ViewPracticeSlidingPanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGreyPanelContent, @NonNull FrameLayout flWhitePanelContent,
      @NonNull ImageView ivHead,
      @NonNull SlidingUpAndDownResizableLinearLayout llGreyDraggablePanel,
      @NonNull SlidingUpAndDownResizableLinearLayout llWhiteDraggablePanel) {
    this.rootView = rootView;
    this.flGreyPanelContent = flGreyPanelContent;
    this.flWhitePanelContent = flWhitePanelContent;
    this.ivHead = ivHead;
    this.llGreyDraggablePanel = llGreyDraggablePanel;
    this.llWhiteDraggablePanel = llWhiteDraggablePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPracticeSlidingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPracticeSlidingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.view_practice_sliding_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPracticeSlidingPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_grey_panel_content;
      FrameLayout flGreyPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (flGreyPanelContent == null) {
        break missingId;
      }

      id = R.id.fl_white_panel_content;
      FrameLayout flWhitePanelContent = ViewBindings.findChildViewById(rootView, id);
      if (flWhitePanelContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_grey_draggable_panel;
      // The generic lookup casts to the custom class at this assignment, so a view with this id of
      // any other class throws ClassCastException.
      SlidingUpAndDownResizableLinearLayout llGreyDraggablePanel = ViewBindings.findChildViewById(rootView, id);
      if (llGreyDraggablePanel == null) {
        break missingId;
      }

      id = R.id.ll_white_draggable_panel;
      SlidingUpAndDownResizableLinearLayout llWhiteDraggablePanel = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteDraggablePanel == null) {
        break missingId;
      }

      return new ViewPracticeSlidingPanelBinding((LinearLayout) rootView, flGreyPanelContent,
          flWhitePanelContent, ivHead, llGreyDraggablePanel, llWhiteDraggablePanel);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, a layout
    // that has both FrameLayouts but lacks iv_head reports iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

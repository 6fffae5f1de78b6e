/*
 * Binds the fragment_base_practice layout: a FrameLayout container plus two included sub-layouts,
 * each wrapped in its own binding type so their children are reached through nested fields.
 * inflate hands the new root to bind. bind looks up each required child in a fixed order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class FragmentBasePracticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPracticeContainer;

  /**
   * Holds a binding rather than a view. During bind, the included root is passed to
   * IncludeCommonPracticeBinding.bind, and its children are then reached through this object's
   * fields.
   */
  @NonNull
  public final IncludeCommonPracticeBinding includeCommonQuestion;

  @NonNull
  public final IncludeWithPanelPracticeBinding includeWithPanelQuestion;

  private FragmentBasePracticeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPracticeContainer,
      @NonNull IncludeCommonPracticeBinding includeCommonQuestion,
      @NonNull IncludeWithPanelPracticeBinding includeWithPanelQuestion) {
    this.rootView = rootView;
    this.flPracticeContainer = flPracticeContainer;
    this.includeCommonQuestion = includeCommonQuestion;
    this.includeWithPanelQuestion = includeWithPanelQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached below, so the value passed
    // to bind is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_base_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePracticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_practice_container;
      FrameLayout flPracticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPracticeContainer == null) {
        break missingId;
      }

      id = R.id.include_common_question;
      // An include is found through its own id and typed as a plain View, because its real type
      // comes from the included layout.
      View includeCommonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonQuestion == null) {
        break missingId;
      }
      // This nested bind runs before the next lookup. Any exception it raises therefore surfaces
      // before include_with_panel_question is checked.
      IncludeCommonPracticeBinding binding_includeCommonQuestion = IncludeCommonPracticeBinding.bind(includeCommonQuestion);

      id = R.id.include_with_panel_question;
      View includeWithPanelQuestion = ViewBindings.findChildViewById(rootView, id);
      if (includeWithPanelQuestion == null) {
        break missingId;
      }
      IncludeWithPanelPracticeBinding binding_includeWithPanelQuestion = IncludeWithPanelPracticeBinding.bind(includeWithPanelQuestion);

      // The cast requires a FrameLayout root. The nested bindings are passed in the same order as
      // the constructor's parameters.
      return new FragmentBasePracticeBinding((FrameLayout) rootView, flPracticeContainer,
          binding_includeCommonQuestion, binding_includeWithPanelQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

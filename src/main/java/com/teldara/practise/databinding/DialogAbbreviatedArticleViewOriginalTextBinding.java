/*
 * Binds the dialog_abbreviated_article_view_original_text layout, a FrameLayout root with a button
 * and a FlowLayout, to typed fields. inflate creates the view tree and bind checks both children
 * by id. bind returns a binding only when both are present and otherwise throws
 * NullPointerException with the missing id's resource name.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class DialogAbbreviatedArticleViewOriginalTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FlowLayout flTextContainer;

  private DialogAbbreviatedArticleViewOriginalTextBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSubmit, @NonNull FlowLayout flTextContainer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flTextContainer = flTextContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbbreviatedArticleViewOriginalTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbbreviatedArticleViewOriginalTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive the root's layout params without
    // attaching. The addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_abbreviated_article_view_original_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbbreviatedArticleViewOriginalTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_text_container;
      FlowLayout flTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTextContainer == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a FrameLayout fails this cast.
      return new DialogAbbreviatedArticleViewOriginalTextBinding((FrameLayout) rootView, btnSubmit,
          flTextContainer);
    }
    // If btn_submit is present but fl_text_container is absent, id still holds
    // R.id.fl_text_container and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

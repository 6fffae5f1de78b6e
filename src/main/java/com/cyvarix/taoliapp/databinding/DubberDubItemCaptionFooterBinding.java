/*
 * Binds the two views of the dubber_dub_item_caption_footer layout, a Button and a plain View, to
 * fields on an object whose root is a ConstraintLayout. inflate builds the layout and passes its
 * root to bind, which looks up generate first and then generatePlaceholder, and throws naming the
 * first id it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DubberDubItemCaptionFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button generate;

  /**
   * Typed only as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View generatePlaceholder;

  private DubberDubItemCaptionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button generate, @NonNull View generatePlaceholder) {
    this.rootView = rootView;
    this.generate = generate;
    this.generatePlaceholder = generatePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DubberDubItemCaptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DubberDubItemCaptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so bind receives the inflated root rather than parent;
    // attaching, when asked for, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dubber_dub_item_caption_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DubberDubItemCaptionFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.generate;
      Button generate = ViewBindings.findChildViewById(rootView, id);
      if (generate == null) {
        break missingId;
      }

      id = R.id.generatePlaceholder;
      View generatePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (generatePlaceholder == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout.
      return new DubberDubItemCaptionFooterBinding((ConstraintLayout) rootView, generate,
          generatePlaceholder);
    }
    // Converts the recorded id to its resource name for the message; e.g. a layout lacking only
    // generatePlaceholder reports that id, because generate was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

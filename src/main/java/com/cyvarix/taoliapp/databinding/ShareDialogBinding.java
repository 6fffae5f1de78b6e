/*
 * Binds the share_dialog layout, whose root doubles as its container field. The inflate methods
 * feed bind, which resolves close, platforms and title by ID and throws on the first one that is
 * absent. The root must be a ConstraintLayout because bind casts it.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

@SuppressWarnings("ALL")
public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView platforms;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance passes through bind's null checks. Here container and rootView are
   * the same object.
   */
  private ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout container, @NonNull RecyclerView platforms,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.platforms = platforms;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned root is the layout's root. A
    // non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // After a break, id holds the ID that failed. For example, if both platforms and title are
    // missing, platforms is reported.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The container is the root view itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.platforms;
      RecyclerView platforms = ViewBindings.findChildViewById(rootView, id);
      if (platforms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ShareDialogBinding((ConstraintLayout) rootView, close, container, platforms,
          title);
    }
    // The ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

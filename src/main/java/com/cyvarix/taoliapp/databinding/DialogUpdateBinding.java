/*
 * Binds the dialog_update layout, whose root is a LinearLayout, to a close icon, a progress
 * container, a ProgressBar, a progress text and three more texts. The resource ids are snake_case,
 * such as tv_update_des, while the fields use camelCase, such as tvUpdateDes, so searching for one
 * spelling will not find the other. inflate creates the tree and passes its root to bind. bind
 * resolves all seven ids and throws a NullPointerException naming the first missing one.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  /**
   * A second LinearLayout, distinct from the root one that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvNotUpdateYet;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateDes;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressbar,
      @NonNull TextView tvNotUpdateYet, @NonNull TextView tvProgress, @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdateDes) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.layoutProgress = layoutProgress;
    this.progressbar = progressbar;
    this.tvNotUpdateYet = tvNotUpdateYet;
    this.tvProgress = tvProgress;
    this.tvUpdate = tvUpdate;
    this.tvUpdateDes = tvUpdateDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false so the returned view is the layout root that bind needs; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in a fixed order from ic_close to tv_update_des; when several views are missing,
    // only the first one reached is reported.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_not_update_yet;
      TextView tvNotUpdateYet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUpdateYet == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_des;
      TextView tvUpdateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDes == null) {
        break missingId;
      }

      // All seven views were found here; the cast needs a LinearLayout root or it throws
      // ClassCastException.
      return new DialogUpdateBinding((LinearLayout) rootView, icClose, layoutProgress, progressbar,
          tvNotUpdateYet, tvProgress, tvUpdate, tvUpdateDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five TextViews of the debug_mode_dialog_content layout, whose root is
 * a LinearLayout. inflate inflates the layout detached, adds it to the parent when asked, then
 * calls bind. bind finds each child by id in a fixed order and throws NullPointerException naming
 * the first id that is absent. Otherwise it returns a binding whose fields are never null.
 */
package com.cyvarix.taoliapp.feat.anlytics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.feat.anlytics.R;

public final class DebugModeDialogContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView debugModeCancel;

  @NonNull
  public final TextView debugModeMessage;

  @NonNull
  public final TextView debugModeOnly;

  @NonNull
  public final TextView debugModeTitle;

  @NonNull
  public final TextView debugModeTrack;

  private DebugModeDialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView debugModeCancel, @NonNull TextView debugModeMessage,
      @NonNull TextView debugModeOnly, @NonNull TextView debugModeTitle,
      @NonNull TextView debugModeTrack) {
    this.rootView = rootView;
    this.debugModeCancel = debugModeCancel;
    this.debugModeMessage = debugModeMessage;
    this.debugModeOnly = debugModeOnly;
    this.debugModeTitle = debugModeTitle;
    this.debugModeTrack = debugModeTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugModeDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugModeDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, then adds the view itself when asked; a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.debug_mode_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugModeDialogContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order, and the first missing view breaks out of this block with its id kept
    // for the error message.
    missingId: {
      id = R.id.debug_mode_cancel;
      TextView debugModeCancel = ViewBindings.findChildViewById(rootView, id);
      if (debugModeCancel == null) {
        break missingId;
      }

      id = R.id.debug_mode_message;
      TextView debugModeMessage = ViewBindings.findChildViewById(rootView, id);
      if (debugModeMessage == null) {
        break missingId;
      }

      id = R.id.debug_mode_only;
      TextView debugModeOnly = ViewBindings.findChildViewById(rootView, id);
      if (debugModeOnly == null) {
        break missingId;
      }

      id = R.id.debug_mode_title;
      TextView debugModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugModeTitle == null) {
        break missingId;
      }

      id = R.id.debug_mode_track;
      TextView debugModeTrack = ViewBindings.findChildViewById(rootView, id);
      if (debugModeTrack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DebugModeDialogContentBinding((LinearLayout) rootView, debugModeCancel,
          debugModeMessage, debugModeOnly, debugModeTitle, debugModeTrack);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

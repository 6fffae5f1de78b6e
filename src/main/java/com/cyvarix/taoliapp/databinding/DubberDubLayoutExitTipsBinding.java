/*
 * Binds the exit-tips views, which this class expects to sit inside a caller-supplied parent
 * rather than under a root of their own. inflate adds the contents of
 * R.layout.dubber_dub_layout_exit_tips to parent, then calls bind on parent, so the parent becomes
 * the binding's root. bind checks exitGroup, exitMask, exitSave, exitStay and exitTitle in that
 * order and throws naming the first that is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class DubberDubLayoutExitTipsBinding implements ViewBinding {
  /**
   * Typed as plain View and stored without a cast; after inflate it is the parent ViewGroup, not a
   * view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group exitGroup;

  @NonNull
  public final View exitMask;

  @NonNull
  public final TextView exitSave;

  @NonNull
  public final Button exitStay;

  @NonNull
  public final TextView exitTitle;

  private DubberDubLayoutExitTipsBinding(@NonNull View rootView, @NonNull Group exitGroup,
      @NonNull View exitMask, @NonNull TextView exitSave, @NonNull Button exitStay,
      @NonNull TextView exitTitle) {
    this.rootView = rootView;
    this.exitGroup = exitGroup;
    this.exitMask = exitMask;
    this.exitSave = exitSave;
    this.exitStay = exitStay;
    this.exitTitle = exitTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because inflating always attaches the views to one.
   */
  @NonNull
  public static DubberDubLayoutExitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here before
    // LayoutInflater or bind use it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attachToRoot argument, LayoutInflater attaches the inflated
    // views to parent; the returned view is discarded and bind searches parent instead.
    inflater.inflate(R.layout.dubber_dub_layout_exit_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static DubberDubLayoutExitTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exitGroup;
      Group exitGroup = ViewBindings.findChildViewById(rootView, id);
      if (exitGroup == null) {
        break missingId;
      }

      id = R.id.exitMask;
      View exitMask = ViewBindings.findChildViewById(rootView, id);
      if (exitMask == null) {
        break missingId;
      }

      id = R.id.exitSave;
      TextView exitSave = ViewBindings.findChildViewById(rootView, id);
      if (exitSave == null) {
        break missingId;
      }

      id = R.id.exitStay;
      Button exitStay = ViewBindings.findChildViewById(rootView, id);
      if (exitStay == null) {
        break missingId;
      }

      id = R.id.exitTitle;
      TextView exitTitle = ViewBindings.findChildViewById(rootView, id);
      if (exitTitle == null) {
        break missingId;
      }

      // No cast is made, so any View containing all five ids yields a binding.
      return new DubberDubLayoutExitTipsBinding(rootView, exitGroup, exitMask, exitSave, exitStay,
          exitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

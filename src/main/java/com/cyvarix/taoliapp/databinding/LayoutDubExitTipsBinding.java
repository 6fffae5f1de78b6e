/*
 * Inflates layout_dub_exit_tips directly into a caller-supplied parent and exposes five of its
 * views: a Group, a plain View, two TextViews and a Button. The binding's root is the parent
 * itself, so getRoot returns that container. bind looks the five ids up in order and throws with
 * the resource name of the first missing one.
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

public final class LayoutDubExitTipsBinding implements ViewBinding {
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

  private LayoutDubExitTipsBinding(@NonNull View rootView, @NonNull Group exitGroup,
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

  @NonNull
  public static LayoutDubExitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory, because the layout is inflated straight into it and it becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent. Views already in that container therefore count toward the lookups too.
    inflater.inflate(R.layout.layout_dub_exit_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDubExitTipsBinding bind(@NonNull View rootView) {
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

      return new LayoutDubExitTipsBinding(rootView, exitGroup, exitMask, exitSave, exitStay,
          exitTitle);
    }
    // If exitGroup and exitMask exist but exitSave does not, id is R.id.exitSave here, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

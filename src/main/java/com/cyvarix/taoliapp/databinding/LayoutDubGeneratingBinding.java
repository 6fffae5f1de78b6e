/*
 * Inflates layout_dub_generating into a given parent and keeps typed references to its ImageView,
 * Group, mask View and two TextViews, with the parent stored as the root. inflate must be given a
 * non-null parent. bind then resolves the five ids in a fixed order and either builds the holder
 * or throws with the resource name of the first id it could not find.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutDubGeneratingBinding implements ViewBinding {
  /**
   * This is whatever view was passed to bind; through inflate it is the parent container, not a
   * view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView generatingAnim;

  @NonNull
  public final Group generatingGroup;

  @NonNull
  public final View generatingMask;

  @NonNull
  public final TextView generatingText;

  @NonNull
  public final TextView generatingTitle;

  private LayoutDubGeneratingBinding(@NonNull View rootView, @NonNull ImageView generatingAnim,
      @NonNull Group generatingGroup, @NonNull View generatingMask,
      @NonNull TextView generatingText, @NonNull TextView generatingTitle) {
    this.rootView = rootView;
    this.generatingAnim = generatingAnim;
    this.generatingGroup = generatingGroup;
    this.generatingMask = generatingMask;
    this.generatingText = generatingText;
    this.generatingTitle = generatingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDubGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the new views to parent, which is why bind below is called on parent rather than on
    // a separate inflated root.
    inflater.inflate(R.layout.layout_dub_generating, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDubGeneratingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so when a break leaves the block, id names exactly
    // the view that was null. For instance, a missing generatingText reports R.id.generatingText
    // even though the earlier three were found.
    missingId: {
      id = R.id.generatingAnim;
      ImageView generatingAnim = ViewBindings.findChildViewById(rootView, id);
      if (generatingAnim == null) {
        break missingId;
      }

      id = R.id.generatingGroup;
      Group generatingGroup = ViewBindings.findChildViewById(rootView, id);
      if (generatingGroup == null) {
        break missingId;
      }

      id = R.id.generatingMask;
      View generatingMask = ViewBindings.findChildViewById(rootView, id);
      if (generatingMask == null) {
        break missingId;
      }

      id = R.id.generatingText;
      TextView generatingText = ViewBindings.findChildViewById(rootView, id);
      if (generatingText == null) {
        break missingId;
      }

      id = R.id.generatingTitle;
      TextView generatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (generatingTitle == null) {
        break missingId;
      }

      return new LayoutDubGeneratingBinding(rootView, generatingAnim, generatingGroup,
          generatingMask, generatingText, generatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the beginner_guide_entry layout by inflating its views directly into a given parent and
 * treating that parent as the root. bind then locates the guide Group, the close, entry and
 * background images and the guide text among the parent's descendants. It builds the binding, or
 * throws with the first missing id.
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

public final class BeginnerGuideEntryBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it is not a view
   * defined by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group beginnerGroup;

  @NonNull
  public final ImageView ivGuideClose;

  @NonNull
  public final ImageView ivGuideEntry;

  @NonNull
  public final ImageView ivGuideEntryBg;

  @NonNull
  public final TextView tvBeginnerGuide;

  private BeginnerGuideEntryBinding(@NonNull View rootView, @NonNull Group beginnerGroup,
      @NonNull ImageView ivGuideClose, @NonNull ImageView ivGuideEntry,
      @NonNull ImageView ivGuideEntryBg, @NonNull TextView tvBeginnerGuide) {
    this.rootView = rootView;
    this.beginnerGroup = beginnerGroup;
    this.ivGuideClose = ivGuideClose;
    this.ivGuideEntry = ivGuideEntry;
    this.ivGuideEntryBg = ivGuideEntryBg;
    this.tvBeginnerGuide = tvBeginnerGuide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the inflated views are added into it, and it is then bound as the root.
   */
  @NonNull
  public static BeginnerGuideEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // @NonNull is only an annotation, so a null parent is caught here, before inflation starts,
      // with a NullPointerException whose message is just parent.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.beginner_guide_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static BeginnerGuideEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.beginner_group;
      Group beginnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (beginnerGroup == null) {
        break missingId;
      }

      id = R.id.iv_guide_close;
      ImageView ivGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideClose == null) {
        break missingId;
      }

      id = R.id.iv_guide_entry;
      ImageView ivGuideEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideEntry == null) {
        break missingId;
      }

      id = R.id.iv_guide_entry_bg;
      ImageView ivGuideEntryBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideEntryBg == null) {
        break missingId;
      }

      id = R.id.tv_beginner_guide;
      TextView tvBeginnerGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginnerGuide == null) {
        break missingId;
      }

      // rootView is passed without a cast because this binding's root is typed as a plain View, so
      // any parent type is accepted.
      return new BeginnerGuideEntryBinding(rootView, beginnerGroup, ivGuideClose, ivGuideEntry,
          ivGuideEntryBg, tvBeginnerGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

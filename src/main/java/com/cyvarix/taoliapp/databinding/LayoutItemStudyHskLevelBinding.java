/*
 * Binds a level row whose root is a LinearLayout holding a level TextView and a CardView. bind
 * resolves those two children by id and throws NullPointerException with the resource name of the
 * first one missing. It fills llRvItem with the root itself rather than with a looked-up child.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutItemStudyHskLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView level;

  /**
   * Refers to the same object as rootView, so a change made through either field affects one view.
   */
  @NonNull
  public final LinearLayout llRvItem;

  @NonNull
  public final CardView pillar;

  private LayoutItemStudyHskLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView level,
      @NonNull LinearLayout llRvItem, @NonNull CardView pillar) {
    this.rootView = rootView;
    this.level = level;
    this.llRvItem = llRvItem;
    this.pillar = pillar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemStudyHskLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemStudyHskLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params. The
    // manual addView below then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_study_hsk_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemStudyHskLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // No id is set and no lookup happens here because this is the root, so it cannot be reported
      // missing. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRvItem = (LinearLayout) rootView;

      id = R.id.pillar;
      CardView pillar = ViewBindings.findChildViewById(rootView, id);
      if (pillar == null) {
        break missingId;
      }

      return new LayoutItemStudyHskLevelBinding((LinearLayout) rootView, level, llRvItem, pillar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

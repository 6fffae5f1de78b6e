/*
 * Binds the item_stroke_study_mode_bottom layout, a CardView root holding an AppCompatTextView and
 * an AppCompatImageView. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds both children by ID and returns the holder, or throws naming the first absent ID. Unlike
 * the ConstraintLayout items, the root has no separate public field and is reachable only through
 * getRoot.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemStrokeStudyModeBottomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView hskBottomContentTv;

  @NonNull
  public final AppCompatImageView studyModeIv;

  private ItemStrokeStudyModeBottomBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView hskBottomContentTv, @NonNull AppCompatImageView studyModeIv) {
    this.rootView = rootView;
    this.hskBottomContentTv = hskBottomContentTv;
    this.studyModeIv = studyModeIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrokeStudyModeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching by delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrokeStudyModeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the value returned here is the CardView root;
    // attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.item_stroke_study_mode_bottom, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrokeStudyModeBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding the missing ID.
    missingId: {
      // hskBottomContentTv is checked before studyModeIv, so if both are absent the message names
      // hskBottomContentTv.
      id = R.id.hskBottomContentTv;
      AppCompatTextView hskBottomContentTv =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hskBottomContentTv == null) {
        break missingId;
      }

      id = R.id.studyModeIv;
      AppCompatImageView studyModeIv =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (studyModeIv == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed, so a root of another type
      // passes the lookups and then throws ClassCastException.
      return new ItemStrokeStudyModeBottomBinding((CardView) rootView, hskBottomContentTv,
          studyModeIv);
    }
    // The numeric ID is resolved to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the evaluate_description_activity layout, so callers do
 * not have to look ids up again. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves each required child by id in a fixed order and stops at the first absent
 * one. Every field is final and set once by the private constructor, so a new inflation of the
 * layout needs a new binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class EvaluateDescriptionActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final TextView desc4;

  @NonNull
  public final TextView desc5;

  @NonNull
  public final TextView desc6;

  @NonNull
  public final TextView desc7;

  @NonNull
  public final TextView desc8;

  @NonNull
  public final TextView levelAdvance;

  @NonNull
  public final TextView levelEasy;

  @NonNull
  public final TextView levelMid;

  @NonNull
  public final ImageView picLevel;

  @NonNull
  public final ImageView picLevelDesc;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBottomBg;

  /**
   * Private, so bind is the only caller, and every instance holds seventeen non-null child views
   * plus the root.
   */
  private EvaluateDescriptionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull TextView desc1, @NonNull TextView desc2,
      @NonNull TextView desc3, @NonNull TextView desc4, @NonNull TextView desc5,
      @NonNull TextView desc6, @NonNull TextView desc7, @NonNull TextView desc8,
      @NonNull TextView levelAdvance, @NonNull TextView levelEasy, @NonNull TextView levelMid,
      @NonNull ImageView picLevel, @NonNull ImageView picLevelDesc,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvConfirm,
      @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.desc4 = desc4;
    this.desc5 = desc5;
    this.desc6 = desc6;
    this.desc7 = desc7;
    this.desc8 = desc8;
    this.levelAdvance = levelAdvance;
    this.levelEasy = levelEasy;
    this.levelMid = levelMid;
    this.picLevel = picLevel;
    this.picLevelDesc = picLevelDesc;
    this.scrollView = scrollView;
    this.tvConfirm = tvConfirm;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, which for the inflate overloads is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static EvaluateDescriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no parent to be resolved
    // against, and the caller must attach the view, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateDescriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root rather
    // than the parent; the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.evaluate_description_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateDescriptionActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id whose lookup
    // failed.
    int id;
    // Any null lookup breaks out of this block; the return at its end is reached only after all
    // seventeen lookups succeed.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the descendants of rootView, not rootView itself; the result
      // type is taken from the assignment, so a view of another class with this id would throw
      // ClassCastException.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.desc4;
      TextView desc4 = ViewBindings.findChildViewById(rootView, id);
      if (desc4 == null) {
        break missingId;
      }

      id = R.id.desc5;
      TextView desc5 = ViewBindings.findChildViewById(rootView, id);
      if (desc5 == null) {
        break missingId;
      }

      id = R.id.desc6;
      TextView desc6 = ViewBindings.findChildViewById(rootView, id);
      if (desc6 == null) {
        break missingId;
      }

      id = R.id.desc7;
      TextView desc7 = ViewBindings.findChildViewById(rootView, id);
      if (desc7 == null) {
        break missingId;
      }

      id = R.id.desc8;
      TextView desc8 = ViewBindings.findChildViewById(rootView, id);
      if (desc8 == null) {
        break missingId;
      }

      id = R.id.level_advance;
      TextView levelAdvance = ViewBindings.findChildViewById(rootView, id);
      if (levelAdvance == null) {
        break missingId;
      }

      id = R.id.level_easy;
      TextView levelEasy = ViewBindings.findChildViewById(rootView, id);
      if (levelEasy == null) {
        break missingId;
      }

      id = R.id.level_mid;
      TextView levelMid = ViewBindings.findChildViewById(rootView, id);
      if (levelMid == null) {
        break missingId;
      }

      id = R.id.pic_level;
      ImageView picLevel = ViewBindings.findChildViewById(rootView, id);
      if (picLevel == null) {
        break missingId;
      }

      id = R.id.pic_level_desc;
      ImageView picLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (picLevelDesc == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; otherwise ClassCastException is thrown
      // here, after every lookup has succeeded.
      return new EvaluateDescriptionActivityBinding((ConstraintLayout) rootView, btnCancel, desc1,
          desc2, desc3, desc4, desc5, desc6, desc7, desc8, levelAdvance, levelEasy, levelMid,
          picLevel, picLevelDesc, scrollView, tvConfirm, viewBottomBg);
    }
    // Turns the failing id into its full resource name; if desc5 were absent, the message would
    // end with com.cyvarix.taoliapp:id/desc5.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the order above is reported, because views after it are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

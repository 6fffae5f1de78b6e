/*
 * Gives typed, non-null references to the views of the oral_unit_list_fragment layout, whose root
 * is a ConstraintLayout. Callers get a binding either from one of the inflate overloads, both of
 * which end in bind, or by calling bind on a root inflated elsewhere. bind looks up the
 * twenty-three child ids one after another. It builds the binding only when every one is found,
 * and otherwise throws, naming the first id that was missing. All fields are final and set once in
 * the private constructor, so a binding always refers to a single view tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.StatefulView;

public final class OralUnitListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView continueClose;

  @NonNull
  public final TextView continueDesc;

  @NonNull
  public final TextView continueGo;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden as one unit instead of one at a time.
   */
  @NonNull
  public final Group continueGroup;

  @NonNull
  public final ShapeableImageView continueIcon;

  @NonNull
  public final View continueMask;

  @NonNull
  public final TextView continueTitle;

  @NonNull
  public final ImageView feedback;

  @NonNull
  public final View feedbackRedDot;

  /**
   * A ConstraintLayout Barrier draws nothing itself; its position follows the views it references,
   * and other views can be constrained to it.
   */
  @NonNull
  public final Barrier maskBarrier;

  @NonNull
  public final TextView oraDesc1;

  @NonNull
  public final TextView oraDesc2;

  @NonNull
  public final TextView oraDesc3;

  @NonNull
  public final TextView oralTitle;

  @NonNull
  public final ImageView share;

  @NonNull
  public final StatefulView stateful;

  /**
   * No adapter or layout manager is set anywhere in this class, so the caller must supply both
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView units;

  @NonNull
  public final ImageView unlockArrow;

  @NonNull
  public final TextView unlockDesc;

  /**
   * Another Group, separate from continueGroup, so its referenced views can be toggled apart from
   * the continue views.
   */
  @NonNull
  public final Group unlockGroup;

  @NonNull
  public final ImageView unlockIcon;

  @NonNull
  public final View unlockMask;

  @NonNull
  public final TextView unlockTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling this.
   */
  private OralUnitListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView continueClose, @NonNull TextView continueDesc, @NonNull TextView continueGo,
      @NonNull Group continueGroup, @NonNull ShapeableImageView continueIcon,
      @NonNull View continueMask, @NonNull TextView continueTitle, @NonNull ImageView feedback,
      @NonNull View feedbackRedDot, @NonNull Barrier maskBarrier, @NonNull TextView oraDesc1,
      @NonNull TextView oraDesc2, @NonNull TextView oraDesc3, @NonNull TextView oralTitle,
      @NonNull ImageView share, @NonNull StatefulView stateful, @NonNull RecyclerView units,
      @NonNull ImageView unlockArrow, @NonNull TextView unlockDesc, @NonNull Group unlockGroup,
      @NonNull ImageView unlockIcon, @NonNull View unlockMask, @NonNull TextView unlockTitle) {
    this.rootView = rootView;
    this.continueClose = continueClose;
    this.continueDesc = continueDesc;
    this.continueGo = continueGo;
    this.continueGroup = continueGroup;
    this.continueIcon = continueIcon;
    this.continueMask = continueMask;
    this.continueTitle = continueTitle;
    this.feedback = feedback;
    this.feedbackRedDot = feedbackRedDot;
    this.maskBarrier = maskBarrier;
    this.oraDesc1 = oraDesc1;
    this.oraDesc2 = oraDesc2;
    this.oraDesc3 = oraDesc3;
    this.oralTitle = oralTitle;
    this.share = share;
    this.stateful = stateful;
    this.units = units;
    this.unlockArrow = unlockArrow;
    this.unlockDesc = unlockDesc;
    this.unlockGroup = unlockGroup;
    this.unlockIcon = unlockIcon;
    this.unlockMask = unlockMask;
    this.unlockTitle = unlockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralUnitListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralUnitListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent only supplies LayoutParams, and attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.oral_unit_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralUnitListFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labelled block: a failed lookup breaks out to the error path below it and skips the
    // constructor call. The lookups run in a fixed order, and the first missing view ends the
    // search.
    missingId: {
      id = R.id.continueClose;
      // findChildViewById searches the root's children and their descendants, so a view can sit at
      // any depth, but the root itself is never matched.
      ImageView continueClose = ViewBindings.findChildViewById(rootView, id);
      if (continueClose == null) {
        break missingId;
      }

      id = R.id.continueDesc;
      TextView continueDesc = ViewBindings.findChildViewById(rootView, id);
      if (continueDesc == null) {
        break missingId;
      }

      id = R.id.continueGo;
      TextView continueGo = ViewBindings.findChildViewById(rootView, id);
      if (continueGo == null) {
        break missingId;
      }

      id = R.id.continueGroup;
      Group continueGroup = ViewBindings.findChildViewById(rootView, id);
      if (continueGroup == null) {
        break missingId;
      }

      id = R.id.continueIcon;
      ShapeableImageView continueIcon = ViewBindings.findChildViewById(rootView, id);
      if (continueIcon == null) {
        break missingId;
      }

      id = R.id.continueMask;
      View continueMask = ViewBindings.findChildViewById(rootView, id);
      if (continueMask == null) {
        break missingId;
      }

      id = R.id.continueTitle;
      TextView continueTitle = ViewBindings.findChildViewById(rootView, id);
      if (continueTitle == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedbackRedDot;
      View feedbackRedDot = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRedDot == null) {
        break missingId;
      }

      id = R.id.maskBarrier;
      Barrier maskBarrier = ViewBindings.findChildViewById(rootView, id);
      if (maskBarrier == null) {
        break missingId;
      }

      id = R.id.oraDesc1;
      TextView oraDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (oraDesc1 == null) {
        break missingId;
      }

      id = R.id.oraDesc2;
      TextView oraDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (oraDesc2 == null) {
        break missingId;
      }

      id = R.id.oraDesc3;
      TextView oraDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (oraDesc3 == null) {
        break missingId;
      }

      id = R.id.oralTitle;
      TextView oralTitle = ViewBindings.findChildViewById(rootView, id);
      if (oralTitle == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.stateful;
      StatefulView stateful = ViewBindings.findChildViewById(rootView, id);
      if (stateful == null) {
        break missingId;
      }

      id = R.id.units;
      RecyclerView units = ViewBindings.findChildViewById(rootView, id);
      if (units == null) {
        break missingId;
      }

      id = R.id.unlockArrow;
      ImageView unlockArrow = ViewBindings.findChildViewById(rootView, id);
      if (unlockArrow == null) {
        break missingId;
      }

      id = R.id.unlockDesc;
      TextView unlockDesc = ViewBindings.findChildViewById(rootView, id);
      if (unlockDesc == null) {
        break missingId;
      }

      id = R.id.unlockGroup;
      Group unlockGroup = ViewBindings.findChildViewById(rootView, id);
      if (unlockGroup == null) {
        break missingId;
      }

      id = R.id.unlockIcon;
      ImageView unlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockIcon == null) {
        break missingId;
      }

      id = R.id.unlockMask;
      View unlockMask = ViewBindings.findChildViewById(rootView, id);
      if (unlockMask == null) {
        break missingId;
      }

      id = R.id.unlockTitle;
      TextView unlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups have returned non-null views.
      return new OralUnitListFragmentBinding((ConstraintLayout) rootView, continueClose,
          continueDesc, continueGo, continueGroup, continueIcon, continueMask, continueTitle,
          feedback, feedbackRedDot, maskBarrier, oraDesc1, oraDesc2, oraDesc3, oralTitle, share,
          stateful, units, unlockArrow, unlockDesc, unlockGroup, unlockIcon, unlockMask,
          unlockTitle);
    }
    // Turns the numeric id into its full resource name. For example, if continueGo is absent, id
    // still holds R.id.continueGo and the name ends in :id/continueGo, so the message points to
    // the view rather than to a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

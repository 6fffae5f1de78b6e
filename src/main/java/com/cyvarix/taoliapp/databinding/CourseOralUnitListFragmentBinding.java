/*
 * Holds typed references to every child view of the oral unit list screen layout, rooted in a
 * ConstraintLayout. The children include texts, icons, masks, two Groups, a Barrier, a
 * RecyclerView named units and a StatefulView. inflate loads the layout and hands its root to
 * bind. bind looks up all twenty-three children in a fixed order and either returns a holder with
 * every field set or throws for the first one absent. All fields are final, so each inflated view
 * needs its own binding.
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
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

public final class CourseOralUnitListFragmentBinding implements ViewBinding {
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
   * layout, so one call shows or hides that whole set.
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
   * A Barrier draws nothing; it takes its position from the outermost edge of the views it
   * references, so other views can be constrained beyond all of them at once.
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

  /**
   * Typed as the app's StatefulView, so the layout must declare that class or a subclass under
   * this id; any other view type makes bind throw ClassCastException.
   */
  @NonNull
  public final StatefulView stateful;

  @NonNull
  public final RecyclerView units;

  @NonNull
  public final ImageView unlockArrow;

  @NonNull
  public final TextView unlockDesc;

  /**
   * Another Group; its visibility applies to the views it references, separately from
   * continueGroup.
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CourseOralUnitListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView continueClose, @NonNull TextView continueDesc,
      @NonNull TextView continueGo, @NonNull Group continueGroup,
      @NonNull ShapeableImageView continueIcon, @NonNull View continueMask,
      @NonNull TextView continueTitle, @NonNull ImageView feedback,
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

  /**
   * Returns the same ConstraintLayout that was passed to bind. This is the view a host attaches to
   * a window or parent; the fields are its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOralUnitListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, so those attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralUnitListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given; the parent only
    // supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.course_oral_unit_list_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOralUnitListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the constructor and leaves id holding the lookup
    // that failed, so the code after the block knows which view to name. For example, if
    // continueClose, continueDesc and continueGo are found but continueGroup is not, id is
    // R.id.continueGroup, and only that id is reported even when later views are also missing.
    missingId: {
      id = R.id.continueClose;
      // findChildViewById searches the descendants of rootView but not rootView itself. Its
      // generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view path.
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
      // A custom view type; see the stateful field for the type rule this lookup enforces.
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

      // The cast requires the layout's root to be a ConstraintLayout, which the child lookups
      // above never checked; another root type throws ClassCastException.
      return new CourseOralUnitListFragmentBinding((ConstraintLayout) rootView, continueClose,
          continueDesc, continueGo, continueGroup, continueIcon, continueMask, continueTitle,
          feedback, feedbackRedDot, maskBarrier, oraDesc1, oraDesc2, oraDesc3, oralTitle, share,
          stateful, units, unlockArrow, unlockDesc, unlockGroup, unlockIcon, unlockMask,
          unlockTitle);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // view as declared in the layout resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller must catch that type to handle a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

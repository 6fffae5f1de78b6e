/*
 * Binds the views of a layout that inflates straight into a caller-supplied container, which then
 * serves as the root. inflate requires that container, inflates R.layout.third_part_float_entry
 * into it, and binds the container itself. bind looks up twenty ids under the root one after
 * another and builds the object only when all are found. Because the root is the container and not
 * a view from the layout, getRoot returns the caller's parent. Lookups also cover whatever else
 * that parent already held.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ThirdPartFloatEntryBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the container passed in, not a view defined by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Found by id under the container like the other fields, not taken from the root.
   */
  @NonNull
  public final FrameLayout thirdPartFloatEntry;

  @NonNull
  public final ImageView tpfeBg;

  @NonNull
  public final TextView tpfeCap;

  @NonNull
  public final ImageView tpfeCollapsedClose;

  @NonNull
  public final Group tpfeCollapsedGroup;

  @NonNull
  public final ImageView tpfeCollapsedTeacher;

  @NonNull
  public final ConstraintLayout tpfeCollapsedThirdPart;

  @NonNull
  public final TextView tpfeDesc;

  @NonNull
  public final ImageView tpfeExpandedClose;

  @NonNull
  public final Group tpfeExpandedGroup;

  @NonNull
  public final ImageView tpfeExpandedTeacher;

  @NonNull
  public final ConstraintLayout tpfeExpandedThirdPart;

  @NonNull
  public final View tpfeMask;

  @NonNull
  public final ImageView tpfeMidIcon;

  @NonNull
  public final TextView tpfeStart;

  @NonNull
  public final ImageView tpfeStartIcon;

  @NonNull
  public final ImageView tpfeTeacherBg;

  @NonNull
  public final View tpfeTextMask;

  @NonNull
  public final TextView tpfeTitle;

  @NonNull
  public final ImageView tpfeTopIcon;

  private ThirdPartFloatEntryBinding(@NonNull View rootView,
      @NonNull FrameLayout thirdPartFloatEntry, @NonNull ImageView tpfeBg, @NonNull TextView tpfeCap,
      @NonNull ImageView tpfeCollapsedClose, @NonNull Group tpfeCollapsedGroup,
      @NonNull ImageView tpfeCollapsedTeacher,
      @NonNull ConstraintLayout tpfeCollapsedThirdPart, @NonNull TextView tpfeDesc,
      @NonNull ImageView tpfeExpandedClose, @NonNull Group tpfeExpandedGroup,
      @NonNull ImageView tpfeExpandedTeacher,
      @NonNull ConstraintLayout tpfeExpandedThirdPart, @NonNull View tpfeMask,
      @NonNull ImageView tpfeMidIcon, @NonNull TextView tpfeStart,
      @NonNull ImageView tpfeStartIcon, @NonNull ImageView tpfeTeacherBg,
      @NonNull View tpfeTextMask, @NonNull TextView tpfeTitle, @NonNull ImageView tpfeTopIcon) {
    this.rootView = rootView;
    this.thirdPartFloatEntry = thirdPartFloatEntry;
    this.tpfeBg = tpfeBg;
    this.tpfeCap = tpfeCap;
    this.tpfeCollapsedClose = tpfeCollapsedClose;
    this.tpfeCollapsedGroup = tpfeCollapsedGroup;
    this.tpfeCollapsedTeacher = tpfeCollapsedTeacher;
    this.tpfeCollapsedThirdPart = tpfeCollapsedThirdPart;
    this.tpfeDesc = tpfeDesc;
    this.tpfeExpandedClose = tpfeExpandedClose;
    this.tpfeExpandedGroup = tpfeExpandedGroup;
    this.tpfeExpandedTeacher = tpfeExpandedTeacher;
    this.tpfeExpandedThirdPart = tpfeExpandedThirdPart;
    this.tpfeMask = tpfeMask;
    this.tpfeMidIcon = tpfeMidIcon;
    this.tpfeStart = tpfeStart;
    this.tpfeStartIcon = tpfeStartIcon;
    this.tpfeTeacherBg = tpfeTeacherBg;
    this.tpfeTextMask = tpfeTextMask;
    this.tpfeTitle = tpfeTitle;
    this.tpfeTopIcon = tpfeTopIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the inflated views must go into an existing
   * container.
   */
  @NonNull
  public static ThirdPartFloatEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating, with the message "parent", so a null container never reaches the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null parent attaches the inflated views to that parent
    // directly, so no separate addView is needed.
    inflater.inflate(R.layout.third_part_float_entry, parent);
    // Binds the container rather than an inflated root, so every lookup searches all of parent's
    // descendants, including views present before this call.
    return bind(parent);
  }

  @NonNull
  public static ThirdPartFloatEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The twenty lookups run in field order. Only a break leaves this block without returning, so
    // code after it runs only on a missing id.
    missingId: {
      id = R.id.thirdPartFloatEntry;
      FrameLayout thirdPartFloatEntry = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartFloatEntry == null) {
        break missingId;
      }

      id = R.id.tpfeBg;
      ImageView tpfeBg = ViewBindings.findChildViewById(rootView, id);
      if (tpfeBg == null) {
        break missingId;
      }

      id = R.id.tpfeCap;
      TextView tpfeCap = ViewBindings.findChildViewById(rootView, id);
      if (tpfeCap == null) {
        break missingId;
      }

      id = R.id.tpfeCollapsedClose;
      ImageView tpfeCollapsedClose = ViewBindings.findChildViewById(rootView, id);
      if (tpfeCollapsedClose == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper with an id, so it is found like any other child.
      id = R.id.tpfeCollapsedGroup;
      Group tpfeCollapsedGroup = ViewBindings.findChildViewById(rootView, id);
      if (tpfeCollapsedGroup == null) {
        break missingId;
      }

      id = R.id.tpfeCollapsedTeacher;
      ImageView tpfeCollapsedTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tpfeCollapsedTeacher == null) {
        break missingId;
      }

      id = R.id.tpfeCollapsedThirdPart;
      // A view with this id but of a different type is not reported as missing; the generic
      // lookup's result throws ClassCastException on assignment.
      ConstraintLayout tpfeCollapsedThirdPart = ViewBindings.findChildViewById(rootView, id);
      if (tpfeCollapsedThirdPart == null) {
        break missingId;
      }

      id = R.id.tpfeDesc;
      TextView tpfeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tpfeDesc == null) {
        break missingId;
      }

      id = R.id.tpfeExpandedClose;
      ImageView tpfeExpandedClose = ViewBindings.findChildViewById(rootView, id);
      if (tpfeExpandedClose == null) {
        break missingId;
      }

      id = R.id.tpfeExpandedGroup;
      Group tpfeExpandedGroup = ViewBindings.findChildViewById(rootView, id);
      if (tpfeExpandedGroup == null) {
        break missingId;
      }

      id = R.id.tpfeExpandedTeacher;
      ImageView tpfeExpandedTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tpfeExpandedTeacher == null) {
        break missingId;
      }

      id = R.id.tpfeExpandedThirdPart;
      ConstraintLayout tpfeExpandedThirdPart = ViewBindings.findChildViewById(rootView, id);
      if (tpfeExpandedThirdPart == null) {
        break missingId;
      }

      id = R.id.tpfeMask;
      View tpfeMask = ViewBindings.findChildViewById(rootView, id);
      if (tpfeMask == null) {
        break missingId;
      }

      id = R.id.tpfeMidIcon;
      ImageView tpfeMidIcon = ViewBindings.findChildViewById(rootView, id);
      if (tpfeMidIcon == null) {
        break missingId;
      }

      id = R.id.tpfeStart;
      TextView tpfeStart = ViewBindings.findChildViewById(rootView, id);
      if (tpfeStart == null) {
        break missingId;
      }

      id = R.id.tpfeStartIcon;
      ImageView tpfeStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (tpfeStartIcon == null) {
        break missingId;
      }

      id = R.id.tpfeTeacherBg;
      ImageView tpfeTeacherBg = ViewBindings.findChildViewById(rootView, id);
      if (tpfeTeacherBg == null) {
        break missingId;
      }

      id = R.id.tpfeTextMask;
      // A plain View lookup accepts any view type with this id.
      View tpfeTextMask = ViewBindings.findChildViewById(rootView, id);
      if (tpfeTextMask == null) {
        break missingId;
      }

      id = R.id.tpfeTitle;
      TextView tpfeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpfeTitle == null) {
        break missingId;
      }

      id = R.id.tpfeTopIcon;
      ImageView tpfeTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (tpfeTopIcon == null) {
        break missingId;
      }

      // rootView is passed without a cast, unlike the layouts rooted in a fixed type, so any
      // container type works as the root.
      return new ThirdPartFloatEntryBinding(rootView, thirdPartFloatEntry, tpfeBg, tpfeCap,
          tpfeCollapsedClose, tpfeCollapsedGroup, tpfeCollapsedTeacher, tpfeCollapsedThirdPart,
          tpfeDesc, tpfeExpandedClose, tpfeExpandedGroup, tpfeExpandedTeacher,
          tpfeExpandedThirdPart, tpfeMask, tpfeMidIcon, tpfeStart, tpfeStartIcon, tpfeTeacherBg,
          tpfeTextMask, tpfeTitle, tpfeTopIcon);
    }
    // id still holds the lookup that failed. For example, with tpfeMask absent, the twelve lookups
    // before it succeed, id stays R.id.tpfeMask, and the message ends with the resource name
    // ending in id/tpfeMask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

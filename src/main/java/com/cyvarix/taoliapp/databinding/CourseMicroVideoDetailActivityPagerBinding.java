/*
 * Binds course_micro_video_detail_activity_pager, whose ConstraintLayout root holds a
 * RecyclerView, a text view and a FrameLayout. inflate builds the tree from the layout and passes
 * it to bind. bind takes contentRoot from the root itself, then looks up the three children in
 * order. It throws naming the first missing ID, so every field of a returned instance refers to a
 * live view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class CourseMicroVideoDetailActivityPagerBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same object, which contentRoot also refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up as a child: it is the root itself, so changes made through contentRoot apply to
   * the whole layout.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final TextView playlistEntry;

  @NonNull
  public final FrameLayout translateContainer;

  private CourseMicroVideoDetailActivityPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull RecyclerView pager,
      @NonNull TextView playlistEntry, @NonNull FrameLayout translateContainer) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.pager = pager;
    this.playlistEntry = playlistEntry;
    this.translateContainer = translateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMicroVideoDetailActivityPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMicroVideoDetailActivityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.course_micro_video_detail_activity_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMicroVideoDetailActivityPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.pager;
      // pager is typed as RecyclerView; a view with this ID of another class fails with
      // ClassCastException at the assignment.
      RecyclerView pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.playlistEntry;
      TextView playlistEntry = ViewBindings.findChildViewById(rootView, id);
      if (playlistEntry == null) {
        break missingId;
      }

      // Checked last, so it is reported only after pager and playlistEntry were both found.
      id = R.id.translateContainer;
      FrameLayout translateContainer = ViewBindings.findChildViewById(rootView, id);
      if (translateContainer == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the first two constructor arguments are
      // the same object.
      return new CourseMicroVideoDetailActivityPagerBinding((ConstraintLayout) rootView, contentRoot,
          pager, playlistEntry, translateContainer);
    }
    // Looks up the resource name of the ID left in id so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

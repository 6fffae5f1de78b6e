/*
 * Gives callers typed, non-null references to the child views of the
 * course_oral_lesson_intro_activity layout, so they need no findViewById calls or casts of their
 * own. Either inflate overload builds the view tree, may add it to a parent, and passes the root
 * to bind. bind looks up each required child by id and either passes them all to the private
 * constructor or throws. Callers that already hold an inflated tree can call bind directly. The
 * object holds only final view references, so getRoot and every field point into one shared tree.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

/**
 * Instances come only from bind, because the constructor is private. Keeping a binding keeps the
 * whole inflated tree reachable through its fields.
 */
public final class CourseOralLessonIntroActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It must be a ConstraintLayout because bind casts the view it
   * receives to that type, and getRoot returns this instance unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The avatar views, like every numbered group below, are separate fields with separate ids. bind
   * checks each group in ascending number order, so a layout missing both avatar2 and avatar3
   * reports avatar2.
   */
  @NonNull
  public final ShapeableImageView avatar1;

  @NonNull
  public final ShapeableImageView avatar2;

  @NonNull
  public final ShapeableImageView avatar3;

  @NonNull
  public final ImageView introBack;

  @NonNull
  public final TextView lessonAction;

  @NonNull
  public final ImageView lessonCover;

  @NonNull
  public final TextView lessonDesc;

  @NonNull
  public final ImageView lessonDescEnd;

  @NonNull
  public final ImageView lessonDescStart;

  /**
   * Declared as plain View, like lessonMask, so only View methods are available on it without a
   * cast. Any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View lessonEpisode1Line2;

  @NonNull
  public final View lessonEpisode2Line3;

  @NonNull
  public final ImageView lessonEpisodeAnchor1;

  @NonNull
  public final ImageView lessonEpisodeAnchor2;

  @NonNull
  public final ImageView lessonEpisodeAnchor3;

  /**
   * There is one focus view per numbered slot. These are independent references, and nothing in
   * this class ties focus view N to anchor N except the shared number.
   */
  @NonNull
  public final LottieAnimationView lessonEpisodeAnchorFocus1;

  @NonNull
  public final LottieAnimationView lessonEpisodeAnchorFocus2;

  @NonNull
  public final LottieAnimationView lessonEpisodeAnchorFocus3;

  @NonNull
  public final ImageView lessonEpisodeArrow1;

  @NonNull
  public final ImageView lessonEpisodeArrow2;

  @NonNull
  public final ImageView lessonEpisodeArrow3;

  @NonNull
  public final TextView lessonEpisodeDesc1;

  @NonNull
  public final TextView lessonEpisodeDesc2;

  @NonNull
  public final TextView lessonEpisodeDesc3;

  @NonNull
  public final ImageView lessonEpisodeIcon1;

  @NonNull
  public final ImageView lessonEpisodeIcon2;

  @NonNull
  public final ImageView lessonEpisodeIcon3;

  @NonNull
  public final CardView lessonEpisodeMask1;

  @NonNull
  public final CardView lessonEpisodeMask2;

  @NonNull
  public final CardView lessonEpisodeMask3;

  @NonNull
  public final TextView lessonEpisodeName1;

  @NonNull
  public final TextView lessonEpisodeName2;

  @NonNull
  public final TextView lessonEpisodeName3;

  /**
   * A ConstraintLayout Barrier is itself a View subclass, so it is looked up and stored exactly
   * like the visible children, and its absence fails binding the same way.
   */
  @NonNull
  public final Barrier lessonFreeBarrier;

  @NonNull
  public final View lessonMask;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView lessonReport;

  @NonNull
  public final TextView lessonTag;

  @NonNull
  public final ShapeableImageView lessonTeacherAvatar;

  @NonNull
  public final TextView lessonTeacherName;

  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final StatefulView statefulView;

  @NonNull
  public final TextView studyingCount;

  private CourseOralLessonIntroActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar1, @NonNull ShapeableImageView avatar2,
      @NonNull ShapeableImageView avatar3, @NonNull ImageView introBack,
      @NonNull TextView lessonAction, @NonNull ImageView lessonCover, @NonNull TextView lessonDesc,
      @NonNull ImageView lessonDescEnd, @NonNull ImageView lessonDescStart,
      @NonNull View lessonEpisode1Line2, @NonNull View lessonEpisode2Line3,
      @NonNull ImageView lessonEpisodeAnchor1, @NonNull ImageView lessonEpisodeAnchor2,
      @NonNull ImageView lessonEpisodeAnchor3,
      @NonNull LottieAnimationView lessonEpisodeAnchorFocus1,
      @NonNull LottieAnimationView lessonEpisodeAnchorFocus2,
      @NonNull LottieAnimationView lessonEpisodeAnchorFocus3, @NonNull ImageView lessonEpisodeArrow1,
      @NonNull ImageView lessonEpisodeArrow2, @NonNull ImageView lessonEpisodeArrow3,
      @NonNull TextView lessonEpisodeDesc1, @NonNull TextView lessonEpisodeDesc2,
      @NonNull TextView lessonEpisodeDesc3, @NonNull ImageView lessonEpisodeIcon1,
      @NonNull ImageView lessonEpisodeIcon2, @NonNull ImageView lessonEpisodeIcon3,
      @NonNull CardView lessonEpisodeMask1, @NonNull CardView lessonEpisodeMask2,
      @NonNull CardView lessonEpisodeMask3, @NonNull TextView lessonEpisodeName1,
      @NonNull TextView lessonEpisodeName2, @NonNull TextView lessonEpisodeName3,
      @NonNull Barrier lessonFreeBarrier, @NonNull View lessonMask, @NonNull TextView lessonName,
      @NonNull TextView lessonReport, @NonNull TextView lessonTag,
      @NonNull ShapeableImageView lessonTeacherAvatar, @NonNull TextView lessonTeacherName,
      @NonNull ScrollView scroller, @NonNull StatefulView statefulView,
      @NonNull TextView studyingCount) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.introBack = introBack;
    this.lessonAction = lessonAction;
    this.lessonCover = lessonCover;
    this.lessonDesc = lessonDesc;
    this.lessonDescEnd = lessonDescEnd;
    this.lessonDescStart = lessonDescStart;
    this.lessonEpisode1Line2 = lessonEpisode1Line2;
    this.lessonEpisode2Line3 = lessonEpisode2Line3;
    this.lessonEpisodeAnchor1 = lessonEpisodeAnchor1;
    this.lessonEpisodeAnchor2 = lessonEpisodeAnchor2;
    this.lessonEpisodeAnchor3 = lessonEpisodeAnchor3;
    this.lessonEpisodeAnchorFocus1 = lessonEpisodeAnchorFocus1;
    this.lessonEpisodeAnchorFocus2 = lessonEpisodeAnchorFocus2;
    this.lessonEpisodeAnchorFocus3 = lessonEpisodeAnchorFocus3;
    this.lessonEpisodeArrow1 = lessonEpisodeArrow1;
    this.lessonEpisodeArrow2 = lessonEpisodeArrow2;
    this.lessonEpisodeArrow3 = lessonEpisodeArrow3;
    this.lessonEpisodeDesc1 = lessonEpisodeDesc1;
    this.lessonEpisodeDesc2 = lessonEpisodeDesc2;
    this.lessonEpisodeDesc3 = lessonEpisodeDesc3;
    this.lessonEpisodeIcon1 = lessonEpisodeIcon1;
    this.lessonEpisodeIcon2 = lessonEpisodeIcon2;
    this.lessonEpisodeIcon3 = lessonEpisodeIcon3;
    this.lessonEpisodeMask1 = lessonEpisodeMask1;
    this.lessonEpisodeMask2 = lessonEpisodeMask2;
    this.lessonEpisodeMask3 = lessonEpisodeMask3;
    this.lessonEpisodeName1 = lessonEpisodeName1;
    this.lessonEpisodeName2 = lessonEpisodeName2;
    this.lessonEpisodeName3 = lessonEpisodeName3;
    this.lessonFreeBarrier = lessonFreeBarrier;
    this.lessonMask = lessonMask;
    this.lessonName = lessonName;
    this.lessonReport = lessonReport;
    this.lessonTag = lessonTag;
    this.lessonTeacherAvatar = lessonTeacherAvatar;
    this.lessonTeacherName = lessonTeacherName;
    this.scroller = scroller;
    this.statefulView = statefulView;
    this.studyingCount = studyingCount;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast. Every call returns the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOralLessonIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, and the view
    // stays unattached. The caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOralLessonIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when a parent is given. The parent only supplies
    // layout params for the root. Passing true would make inflate return the parent instead of the
    // layout's own root, which bind needs. Attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.course_oral_lesson_intro_activity, parent, false);
    // A true attachToParent requires a non-null parent. With null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, but its lookups search only under root, so being attached
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Looks up 42 required children in a fixed order and returns a binding only when all are
   * present. A missing view produces a NullPointerException naming its id. A view of the wrong
   * class, or a root that is not a ConstraintLayout, fails with ClassCastException instead.
   */
  @NonNull
  public static CourseOralLessonIntroActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if lessonTag is absent, id equals R.id.lessonTag when control reaches the message
      // below.
      id = R.id.avatar1;
      // findChildViewById searches the whole subtree under rootView, not only its direct children,
      // and returns null when nothing has the id. Where a view sits in the layout tree therefore
      // does not matter to binding.
      ShapeableImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ShapeableImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ShapeableImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.introBack;
      ImageView introBack = ViewBindings.findChildViewById(rootView, id);
      if (introBack == null) {
        break missingId;
      }

      id = R.id.lessonAction;
      TextView lessonAction = ViewBindings.findChildViewById(rootView, id);
      if (lessonAction == null) {
        break missingId;
      }

      id = R.id.lessonCover;
      ImageView lessonCover = ViewBindings.findChildViewById(rootView, id);
      if (lessonCover == null) {
        break missingId;
      }

      id = R.id.lessonDesc;
      TextView lessonDesc = ViewBindings.findChildViewById(rootView, id);
      if (lessonDesc == null) {
        break missingId;
      }

      id = R.id.lessonDescEnd;
      ImageView lessonDescEnd = ViewBindings.findChildViewById(rootView, id);
      if (lessonDescEnd == null) {
        break missingId;
      }

      id = R.id.lessonDescStart;
      ImageView lessonDescStart = ViewBindings.findChildViewById(rootView, id);
      if (lessonDescStart == null) {
        break missingId;
      }

      id = R.id.lessonEpisode1Line2;
      View lessonEpisode1Line2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisode1Line2 == null) {
        break missingId;
      }

      id = R.id.lessonEpisode2Line3;
      View lessonEpisode2Line3 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisode2Line3 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeAnchor1;
      ImageView lessonEpisodeAnchor1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeAnchor1 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeAnchor2;
      ImageView lessonEpisodeAnchor2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeAnchor2 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeAnchor3;
      ImageView lessonEpisodeAnchor3 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeAnchor3 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeAnchorFocus1;
      // The local's declared type makes the cast implicit here. A view with this id that is not a
      // LottieAnimationView throws ClassCastException on this line rather than yielding null.
      LottieAnimationView lessonEpisodeAnchorFocus1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeAnchorFocus1 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeAnchorFocus2;
      LottieAnimationView lessonEpisodeAnchorFocus2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeAnchorFocus2 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeAnchorFocus3;
      LottieAnimationView lessonEpisodeAnchorFocus3 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeAnchorFocus3 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeArrow1;
      ImageView lessonEpisodeArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeArrow1 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeArrow2;
      ImageView lessonEpisodeArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeArrow2 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeArrow3;
      ImageView lessonEpisodeArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeArrow3 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeDesc1;
      TextView lessonEpisodeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeDesc1 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeDesc2;
      TextView lessonEpisodeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeDesc2 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeDesc3;
      TextView lessonEpisodeDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeDesc3 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeIcon1;
      ImageView lessonEpisodeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeIcon1 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeIcon2;
      ImageView lessonEpisodeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeIcon2 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeIcon3;
      ImageView lessonEpisodeIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeIcon3 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeMask1;
      CardView lessonEpisodeMask1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeMask1 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeMask2;
      CardView lessonEpisodeMask2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeMask2 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeMask3;
      CardView lessonEpisodeMask3 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeMask3 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeName1;
      TextView lessonEpisodeName1 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeName1 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeName2;
      TextView lessonEpisodeName2 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeName2 == null) {
        break missingId;
      }

      id = R.id.lessonEpisodeName3;
      TextView lessonEpisodeName3 = ViewBindings.findChildViewById(rootView, id);
      if (lessonEpisodeName3 == null) {
        break missingId;
      }

      id = R.id.lessonFreeBarrier;
      Barrier lessonFreeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lessonFreeBarrier == null) {
        break missingId;
      }

      id = R.id.lessonMask;
      View lessonMask = ViewBindings.findChildViewById(rootView, id);
      if (lessonMask == null) {
        break missingId;
      }

      id = R.id.lessonName;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.lessonReport;
      TextView lessonReport = ViewBindings.findChildViewById(rootView, id);
      if (lessonReport == null) {
        break missingId;
      }

      id = R.id.lessonTag;
      TextView lessonTag = ViewBindings.findChildViewById(rootView, id);
      if (lessonTag == null) {
        break missingId;
      }

      id = R.id.lessonTeacherAvatar;
      ShapeableImageView lessonTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lessonTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.lessonTeacherName;
      TextView lessonTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (lessonTeacherName == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      id = R.id.studyingCount;
      // This is the last lookup. Only when it succeeds does control reach the return below;
      // otherwise it falls through to the exception.
      TextView studyingCount = ViewBindings.findChildViewById(rootView, id);
      if (studyingCount == null) {
        break missingId;
      }

      // Reached only when no break occurred. The cast requires the root to be a ConstraintLayout.
      // The argument order must mirror the constructor's parameter list exactly.
      return new CourseOralLessonIntroActivityBinding((ConstraintLayout) rootView, avatar1, avatar2,
          avatar3, introBack, lessonAction, lessonCover, lessonDesc, lessonDescEnd, lessonDescStart,
          lessonEpisode1Line2, lessonEpisode2Line3, lessonEpisodeAnchor1, lessonEpisodeAnchor2,
          lessonEpisodeAnchor3, lessonEpisodeAnchorFocus1, lessonEpisodeAnchorFocus2,
          lessonEpisodeAnchorFocus3, lessonEpisodeArrow1, lessonEpisodeArrow2, lessonEpisodeArrow3,
          lessonEpisodeDesc1, lessonEpisodeDesc2, lessonEpisodeDesc3, lessonEpisodeIcon1,
          lessonEpisodeIcon2, lessonEpisodeIcon3, lessonEpisodeMask1, lessonEpisodeMask2,
          lessonEpisodeMask3, lessonEpisodeName1, lessonEpisodeName2, lessonEpisodeName3,
          lessonFreeBarrier, lessonMask, lessonName, lessonReport, lessonTag, lessonTeacherAvatar,
          lessonTeacherName, scroller, statefulView, studyingCount);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message is readable. A missing scroller yields a message ending in id/scroller.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never hold a binding with absent
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

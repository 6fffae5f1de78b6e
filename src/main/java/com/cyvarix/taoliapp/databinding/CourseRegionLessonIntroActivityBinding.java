/*
 * Holds typed references to the views of the course_region_lesson_intro_activity layout, so
 * callers reach each view without looking it up again. Either inflate overload builds the view
 * tree and passes it to bind. bind can also be called on a tree that is already inflated. It
 * resolves each of the 42 required child IDs in a fixed order and hands them to the private
 * constructor. If any ID is absent, bind stops at that ID and throws, so a caller gets either a
 * binding with every field set or no binding at all.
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
 * The constructor is private, so instances come only from bind. Every view field is final, so a
 * binding keeps pointing at the tree it was built from for its whole life.
 */
public final class CourseRegionLessonIntroActivityBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed by a cast. It stays private and is
   * reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three avatar views are Material ShapeableImageViews, which can clip their image to a
   * shape. They are separate from lessonTeacherAvatar.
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
   * Only two line views exist, against three of every other numbered episode view. Both are typed
   * as plain View, so only View methods such as visibility or background are available on them
   * without a cast.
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
   * The numbered focus views are LottieAnimationViews. Any animation on them starts and stops
   * through the Lottie API on these fields.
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

  /**
   * The numbered episode masks are CardViews, whose corner radius and elevation are set on the
   * card itself.
   */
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
   * A ConstraintLayout Barrier draws nothing. Its position is computed from the views it
   * references, and other views in the layout can be constrained to it.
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

  /**
   * The type comes from the app's own widget package rather than from the platform or AndroidX.
   */
  @NonNull
  public final StatefulView statefulView;

  @NonNull
  public final TextView studyingCount;

  private CourseRegionLessonIntroActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar1, @NonNull ShapeableImageView avatar2,
      @NonNull ShapeableImageView avatar3, @NonNull ImageView introBack,
      @NonNull TextView lessonAction, @NonNull ImageView lessonCover, @NonNull TextView lessonDesc,
      @NonNull ImageView lessonDescEnd, @NonNull ImageView lessonDescStart,
      @NonNull View lessonEpisode1Line2, @NonNull View lessonEpisode2Line3,
      @NonNull ImageView lessonEpisodeAnchor1, @NonNull ImageView lessonEpisodeAnchor2,
      @NonNull ImageView lessonEpisodeAnchor3,
      @NonNull LottieAnimationView lessonEpisodeAnchorFocus1,
      @NonNull LottieAnimationView lessonEpisodeAnchorFocus2,
      @NonNull LottieAnimationView lessonEpisodeAnchorFocus3,
      @NonNull ImageView lessonEpisodeArrow1, @NonNull ImageView lessonEpisodeArrow2,
      @NonNull ImageView lessonEpisodeArrow3, @NonNull TextView lessonEpisodeDesc1,
      @NonNull TextView lessonEpisodeDesc2, @NonNull TextView lessonEpisodeDesc3,
      @NonNull ImageView lessonEpisodeIcon1, @NonNull ImageView lessonEpisodeIcon2,
      @NonNull ImageView lessonEpisodeIcon3, @NonNull CardView lessonEpisodeMask1,
      @NonNull CardView lessonEpisodeMask2, @NonNull CardView lessonEpisodeMask3,
      @NonNull TextView lessonEpisodeName1, @NonNull TextView lessonEpisodeName2,
      @NonNull TextView lessonEpisodeName3, @NonNull Barrier lessonFreeBarrier,
      @NonNull View lessonMask, @NonNull TextView lessonName, @NonNull TextView lessonReport,
      @NonNull TextView lessonTag, @NonNull ShapeableImageView lessonTeacherAvatar,
      @NonNull TextView lessonTeacherName, @NonNull ScrollView scroller,
      @NonNull StatefulView statefulView, @NonNull TextView studyingCount) {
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
   * The covariant return type lets callers use ConstraintLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRegionLessonIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into LayoutParams for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRegionLessonIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToParent false, so the inflater builds LayoutParams that
    // match the parent's type from the root's layout_ attributes while leaving the view detached.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.course_region_lesson_intro_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached. If bind throws for a missing ID, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CourseRegionLessonIntroActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and can
    // name the failing view in the error path below.
    int id;
    // Each break jumps past the block's closing return straight to the error code. The block can
    // only be left by a break or by that return.
    missingId: {
      // id is set before each lookup, so it always names the view being searched for. For example,
      // if avatar1 and avatar2 are found but avatar3 is not, the break leaves id = R.id.avatar3,
      // and the exception names avatar3.
      id = R.id.avatar1;
      // findChildViewById is generic, and its result type is inferred from the variable. A view
      // that has the right ID but an unrelated class fails with a ClassCastException here rather
      // than returning null.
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

      // These two line views are requested as plain View, so a view of any class with these IDs
      // satisfies the check.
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

      // The Lottie views are required like the rest. A layout variant without them fails here with
      // the matching ID in the message.
      id = R.id.lessonEpisodeAnchorFocus1;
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

      // The episode masks are looked up as CardView. A view with this ID of another class throws a
      // ClassCastException instead of taking the missing-ID path.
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

      // A Barrier is a View subclass, so it is found by ID like any drawn child, even though it is
      // never drawn.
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

      // StatefulView is checked by type only through the cast implied by the variable. Nothing
      // about its state is touched during binding.
      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      // After this last check passes, every local holds a non-null view, which is the only way to
      // reach the return.
      id = R.id.studyingCount;
      TextView studyingCount = ViewBindings.findChildViewById(rootView, id);
      if (studyingCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A layout whose root
      // has another type passes all the ID checks and then throws a ClassCastException here.
      return new CourseRegionLessonIntroActivityBinding((ConstraintLayout) rootView, avatar1,
          avatar2, avatar3, introBack, lessonAction, lessonCover, lessonDesc, lessonDescEnd,
          lessonDescStart, lessonEpisode1Line2, lessonEpisode2Line3, lessonEpisodeAnchor1,
          lessonEpisodeAnchor2, lessonEpisodeAnchor3, lessonEpisodeAnchorFocus1,
          lessonEpisodeAnchorFocus2, lessonEpisodeAnchorFocus3, lessonEpisodeArrow1,
          lessonEpisodeArrow2, lessonEpisodeArrow3, lessonEpisodeDesc1, lessonEpisodeDesc2,
          lessonEpisodeDesc3, lessonEpisodeIcon1, lessonEpisodeIcon2, lessonEpisodeIcon3,
          lessonEpisodeMask1, lessonEpisodeMask2, lessonEpisodeMask3, lessonEpisodeName1,
          lessonEpisodeName2, lessonEpisodeName3, lessonFreeBarrier, lessonMask, lessonName,
          lessonReport, lessonTag, lessonTeacherAvatar, lessonTeacherName, scroller, statefulView,
          studyingCount);
    }
    // getResourceName returns the full "package:type/entry" form. For the avatar3 case above, that
    // is "com.cyvarix.taoliapp:id/avatar3".
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException reaches the caller of bind or inflate. No partially
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to twenty views of the activity_course_introduce layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up nineteen children by id in a fixed order and takes the root itself as contentCl. The
 * instance is built only when every lookup succeeds; the first absent view ends the search, and
 * its resource name goes into a NullPointerException. Fields are final and set once in the private
 * constructor, so a caller that needs fresh views must bind or inflate again.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;

public final class ActivityCourseIntroduceBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the same object is also published as contentCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView backTv;

  /**
   * Found by the constraintLayout id, unlike contentCl, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not looked up: bind assigns the root to it, so contentCl and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView courseStatusTv;

  @NonNull
  public final TextView courseTimeTv;

  @NonNull
  public final ImageView courseTopBgIv;

  @NonNull
  public final ImageView couseIv;

  @NonNull
  public final TextView currentLevelTagTv;

  @NonNull
  public final TextView currentLevelTv;

  @NonNull
  public final ImageView hskRightIv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final RoundFrameLayout roundFrame;

  @NonNull
  public final RelativeLayout stopCourseTipLl;

  @NonNull
  public final TextView stopCourseTipTv;

  @NonNull
  public final TextView targetLevelTagTv;

  @NonNull
  public final TextView targetLevelTv;

  /**
   * Private, so instances come only from bind; bind passes the arguments in this same order.
   */
  private ActivityCourseIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView backTv,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentCl,
      @NonNull LinearLayout contentLl, @NonNull TextView contentTv, @NonNull TextView courseNameTv,
      @NonNull TextView courseStatusTv, @NonNull TextView courseTimeTv,
      @NonNull ImageView courseTopBgIv, @NonNull ImageView couseIv,
      @NonNull TextView currentLevelTagTv, @NonNull TextView currentLevelTv,
      @NonNull ImageView hskRightIv, @NonNull TextView nickNameTv,
      @NonNull RoundFrameLayout roundFrame, @NonNull RelativeLayout stopCourseTipLl,
      @NonNull TextView stopCourseTipTv, @NonNull TextView targetLevelTagTv,
      @NonNull TextView targetLevelTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backTv = backTv;
    this.constraintLayout = constraintLayout;
    this.contentCl = contentCl;
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.courseNameTv = courseNameTv;
    this.courseStatusTv = courseStatusTv;
    this.courseTimeTv = courseTimeTv;
    this.courseTopBgIv = courseTopBgIv;
    this.couseIv = couseIv;
    this.currentLevelTagTv = currentLevelTagTv;
    this.currentLevelTv = currentLevelTv;
    this.hskRightIv = hskRightIv;
    this.nickNameTv = nickNameTv;
    this.roundFrame = roundFrame;
    this.stopCourseTipLl = stopCourseTipLl;
    this.stopCourseTipTv = stopCourseTipTv;
    this.targetLevelTagTv = targetLevelTagTv;
    this.targetLevelTv = targetLevelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_introduce, parent, false);
    // Attaching requires a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Every branch that breaks out leaves id set to the view that was not found. A successful path
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is used as contentCl directly, so this cast throws ClassCastException for any
      // other root type before the remaining lookups run.
      ConstraintLayout contentCl = (ConstraintLayout) rootView;

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.course_name_tv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.course_status_tv;
      TextView courseStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusTv == null) {
        break missingId;
      }

      id = R.id.course_time_tv;
      TextView courseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTimeTv == null) {
        break missingId;
      }

      id = R.id.course_top_bg_iv;
      ImageView courseTopBgIv = ViewBindings.findChildViewById(rootView, id);
      if (courseTopBgIv == null) {
        break missingId;
      }

      id = R.id.couse_iv;
      ImageView couseIv = ViewBindings.findChildViewById(rootView, id);
      if (couseIv == null) {
        break missingId;
      }

      id = R.id.current_level_tag_tv;
      TextView currentLevelTagTv = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelTagTv == null) {
        break missingId;
      }

      id = R.id.current_level_tv;
      TextView currentLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelTv == null) {
        break missingId;
      }

      id = R.id.hsk_right_iv;
      ImageView hskRightIv = ViewBindings.findChildViewById(rootView, id);
      if (hskRightIv == null) {
        break missingId;
      }

      // Example: if nick_name_tv is absent, the thirteen lookups above have succeeded, id now
      // equals R.id.nick_name_tv, and the exception names that id; later views such as roundFrame
      // are never checked.
      id = R.id.nick_name_tv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.roundFrame;
      // findChildViewById is generic, so the cast to RoundFrameLayout happens at this assignment;
      // a view with this id of another class throws ClassCastException rather than breaking out.
      RoundFrameLayout roundFrame = ViewBindings.findChildViewById(rootView, id);
      if (roundFrame == null) {
        break missingId;
      }

      id = R.id.stop_course_tip_ll;
      RelativeLayout stopCourseTipLl = ViewBindings.findChildViewById(rootView, id);
      if (stopCourseTipLl == null) {
        break missingId;
      }

      id = R.id.stop_course_tip_tv;
      TextView stopCourseTipTv = ViewBindings.findChildViewById(rootView, id);
      if (stopCourseTipTv == null) {
        break missingId;
      }

      id = R.id.target_level_tag_tv;
      TextView targetLevelTagTv = ViewBindings.findChildViewById(rootView, id);
      if (targetLevelTagTv == null) {
        break missingId;
      }

      id = R.id.target_level_tv;
      TextView targetLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (targetLevelTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Neighbouring views of the same
      // type, such as the TextViews, would still compile if swapped but would bind to the wrong
      // fields.
      return new ActivityCourseIntroduceBinding((ConstraintLayout) rootView, backIv, backTv,
          constraintLayout, contentCl, contentLl, contentTv, courseNameTv, courseStatusTv,
          courseTimeTv, courseTopBgIv, couseIv, currentLevelTagTv, currentLevelTv, hskRightIv,
          nickNameTv, roundFrame, stopCourseTipLl, stopCourseTipTv, targetLevelTagTv,
          targetLevelTv);
    }
    // Reached only through a break; getResourceName turns the recorded id into a package:id/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

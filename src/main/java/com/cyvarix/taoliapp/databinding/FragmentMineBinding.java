/*
 * Turns the fragment_mine layout into one object that holds a typed reference to the root
 * FrameLayout and to each child view the fragment's code works with. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves every child by id and only then
 * calls the private constructor, so a caller gets either a binding with every field set or an
 * exception naming the first id that was not found. The instance keeps nothing beyond these final
 * view references and does nothing to the views. Listeners, text and adapters are left to whoever
 * uses the binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.scroll.ChangableScrollView;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;
import com.cyvarix.taoliapp.fx.widget.round.RoundLinearLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts it to FrameLayout, so the layout's top-level element
   * must be a FrameLayout or a subclass, or bind fails with ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and set once from bind's lookups. Field names follow the view
   * ids in camel case, except myDubbers, whose id is my_dubbers.
   */
  @NonNull
  public final TextView aboutIxrotor;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView coinRedDot;

  @NonNull
  public final TextView collectedWord;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RoundLinearLayout evaluatePanel;

  @NonNull
  public final ImageButton feedback;

  @NonNull
  public final ImageView gradeBadge;

  @NonNull
  public final TextView likedVideo;

  @NonNull
  public final ImageButton login;

  @NonNull
  public final ImageButton logout;

  @NonNull
  public final TextView market;

  @NonNull
  public final TextView myCourses;

  @NonNull
  public final TextView myDubbers;

  @NonNull
  public final ImageButton notification;

  /**
   * Typed as plain View rather than a widget class, so callers get only View methods such as
   * visibility unless they cast. pkgRedDot is typed the same way.
   */
  @NonNull
  public final View notificationRedDot;

  @NonNull
  public final TextView offlineCourse;

  @NonNull
  public final RoundFrameLayout otherPanel;

  @NonNull
  public final View pkgRedDot;

  @NonNull
  public final ConstraintLayout pkgRoot;

  @NonNull
  public final TextView pkgTitle;

  @NonNull
  public final TextView purchasedCourse;

  /**
   * Held with its own ChangableScrollView type, so callers can use that class's methods without
   * casting.
   */
  @NonNull
  public final ChangableScrollView scroller;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final ImageView studyDataEntry;

  @NonNull
  public final TextView studyDays;

  @NonNull
  public final TextView studyDaysDesc;

  @NonNull
  public final TextView studyDaysUnit;

  @NonNull
  public final TextView studyDuration;

  @NonNull
  public final TextView studyDurationDesc;

  @NonNull
  public final TextView studyDurationUnit;

  @NonNull
  public final RoundFrameLayout studyPlanPanel;

  @NonNull
  public final TextView studyTargetDuration;

  @NonNull
  public final TextView studyingCourse;

  /**
   * Only found by id here. The binding attaches no adapter or layout manager, so the caller must
   * supply both before any rows show.
   */
  @NonNull
  public final RecyclerView studyingCourses;

  /**
   * Declared after studyingCourses rather than in strict alphabetical order. bind looks it up at
   * the same position, and that order decides which id is reported when several are missing.
   */
  @NonNull
  public final TextView ixrotorLevelBadge;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView todaySpeakWords;

  @NonNull
  public final TextView todaySpeakWordsDesc;

  @NonNull
  public final TextView todaySpeakWordsUnit;

  @NonNull
  public final LinearLayout toolPanel;

  @NonNull
  public final TextView updateVideo;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final TextView vipDetail;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final ImageView vipInd;

  @NonNull
  public final TextView vipName;

  @NonNull
  public final TextView vipState;

  @NonNull
  public final TextView visitedVideo;

  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull TextView aboutIxrotor,
      @NonNull ImageView avatar, @NonNull TextView coin, @NonNull ImageView coinRedDot,
      @NonNull TextView collectedWord, @NonNull ConstraintLayout contentContainer,
      @NonNull RoundLinearLayout evaluatePanel, @NonNull ImageButton feedback,
      @NonNull ImageView gradeBadge, @NonNull TextView likedVideo, @NonNull ImageButton login,
      @NonNull ImageButton logout, @NonNull TextView market, @NonNull TextView myCourses,
      @NonNull TextView myDubbers, @NonNull ImageButton notification,
      @NonNull View notificationRedDot, @NonNull TextView offlineCourse,
      @NonNull RoundFrameLayout otherPanel, @NonNull View pkgRedDot,
      @NonNull ConstraintLayout pkgRoot, @NonNull TextView pkgTitle,
      @NonNull TextView purchasedCourse, @NonNull ChangableScrollView scroller,
      @NonNull TextView settings, @NonNull TextView shareApp, @NonNull ImageView studyDataEntry,
      @NonNull TextView studyDays, @NonNull TextView studyDaysDesc, @NonNull TextView studyDaysUnit,
      @NonNull TextView studyDuration, @NonNull TextView studyDurationDesc,
      @NonNull TextView studyDurationUnit, @NonNull RoundFrameLayout studyPlanPanel,
      @NonNull TextView studyTargetDuration, @NonNull TextView studyingCourse,
      @NonNull RecyclerView studyingCourses, @NonNull TextView ixrotorLevelBadge,
      @NonNull TextView title, @NonNull FrameLayout titleBar, @NonNull TextView todaySpeakWords,
      @NonNull TextView todaySpeakWordsDesc, @NonNull TextView todaySpeakWordsUnit,
      @NonNull LinearLayout toolPanel, @NonNull TextView updateVideo, @NonNull TextView username,
      @NonNull ImageView vipBadge, @NonNull TextView vipDetail, @NonNull ImageView vipImg,
      @NonNull ImageView vipInd, @NonNull TextView vipName, @NonNull TextView vipState,
      @NonNull TextView visitedVideo) {
    // Plain assignments in parameter order. The argument order in bind's constructor call must
    // match this parameter list exactly: many parameters share the TextView type, so a swap would
    // still compile but bind the wrong views.
    this.rootView = rootView;
    this.aboutIxrotor = aboutIxrotor;
    this.avatar = avatar;
    this.coin = coin;
    this.coinRedDot = coinRedDot;
    this.collectedWord = collectedWord;
    this.contentContainer = contentContainer;
    this.evaluatePanel = evaluatePanel;
    this.feedback = feedback;
    this.gradeBadge = gradeBadge;
    this.likedVideo = likedVideo;
    this.login = login;
    this.logout = logout;
    this.market = market;
    this.myCourses = myCourses;
    this.myDubbers = myDubbers;
    this.notification = notification;
    this.notificationRedDot = notificationRedDot;
    this.offlineCourse = offlineCourse;
    this.otherPanel = otherPanel;
    this.pkgRedDot = pkgRedDot;
    this.pkgRoot = pkgRoot;
    this.pkgTitle = pkgTitle;
    this.purchasedCourse = purchasedCourse;
    this.scroller = scroller;
    this.settings = settings;
    this.shareApp = shareApp;
    this.studyDataEntry = studyDataEntry;
    this.studyDays = studyDays;
    this.studyDaysDesc = studyDaysDesc;
    this.studyDaysUnit = studyDaysUnit;
    this.studyDuration = studyDuration;
    this.studyDurationDesc = studyDurationDesc;
    this.studyDurationUnit = studyDurationUnit;
    this.studyPlanPanel = studyPlanPanel;
    this.studyTargetDuration = studyTargetDuration;
    this.studyingCourse = studyingCourse;
    this.studyingCourses = studyingCourses;
    this.ixrotorLevelBadge = ixrotorLevelBadge;
    this.title = title;
    this.titleBar = titleBar;
    this.todaySpeakWords = todaySpeakWords;
    this.todaySpeakWordsDesc = todaySpeakWordsDesc;
    this.todaySpeakWordsUnit = todaySpeakWordsUnit;
    this.toolPanel = toolPanel;
    this.updateVideo = updateVideo;
    this.username = username;
    this.vipBadge = vipBadge;
    this.vipDetail = vipDetail;
    this.vipImg = vipImg;
    this.vipInd = vipInd;
    this.vipName = vipName;
    this.vipState = vipState;
    this.visitedVideo = visitedVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view bind received, already cast to FrameLayout, so a fragment can
    // return it from its view-creation callback.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the root and from returning the parent.
    // The parent still supplies LayoutParams, and root stays the layout's own top view, which is
    // the view bind needs to search.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view still throws even after
    // the root has been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id in a fixed order and builds the binding. If any
   * lookup returns null, it throws a NullPointerException naming that id's resource instead of
   * returning a partial binding.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies which
    // lookup failed.
    int id;
    // Every null check breaks out of this block to the error path below. The return inside the
    // block runs only when all lookups have succeeded.
    missingId: {
      // id is set before each lookup, so after a break it holds the id that was not found. For
      // example, if both coin and vipName were absent, the break happens at coin and only coin is
      // reported.
      id = R.id.aboutIxrotor;
      TextView aboutIxrotor = ViewBindings.findChildViewById(rootView, id);
      if (aboutIxrotor == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coinRedDot;
      ImageView coinRedDot = ViewBindings.findChildViewById(rootView, id);
      if (coinRedDot == null) {
        break missingId;
      }

      id = R.id.collectedWord;
      TextView collectedWord = ViewBindings.findChildViewById(rootView, id);
      if (collectedWord == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.evaluatePanel;
      RoundLinearLayout evaluatePanel = ViewBindings.findChildViewById(rootView, id);
      if (evaluatePanel == null) {
        break missingId;
      }

      id = R.id.feedback;
      ImageButton feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.gradeBadge;
      ImageView gradeBadge = ViewBindings.findChildViewById(rootView, id);
      if (gradeBadge == null) {
        break missingId;
      }

      id = R.id.likedVideo;
      TextView likedVideo = ViewBindings.findChildViewById(rootView, id);
      if (likedVideo == null) {
        break missingId;
      }

      id = R.id.login;
      ImageButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      ImageButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.market;
      TextView market = ViewBindings.findChildViewById(rootView, id);
      if (market == null) {
        break missingId;
      }

      id = R.id.myCourses;
      TextView myCourses = ViewBindings.findChildViewById(rootView, id);
      if (myCourses == null) {
        break missingId;
      }

      // This is the only lookup whose resource id is in snake case. Renaming the id in the layout
      // means changing this line too.
      id = R.id.my_dubbers;
      TextView myDubbers = ViewBindings.findChildViewById(rootView, id);
      if (myDubbers == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageButton notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notificationRedDot;
      View notificationRedDot = ViewBindings.findChildViewById(rootView, id);
      if (notificationRedDot == null) {
        break missingId;
      }

      id = R.id.offlineCourse;
      TextView offlineCourse = ViewBindings.findChildViewById(rootView, id);
      if (offlineCourse == null) {
        break missingId;
      }

      id = R.id.otherPanel;
      RoundFrameLayout otherPanel = ViewBindings.findChildViewById(rootView, id);
      if (otherPanel == null) {
        break missingId;
      }

      id = R.id.pkgRedDot;
      View pkgRedDot = ViewBindings.findChildViewById(rootView, id);
      if (pkgRedDot == null) {
        break missingId;
      }

      id = R.id.pkgRoot;
      ConstraintLayout pkgRoot = ViewBindings.findChildViewById(rootView, id);
      if (pkgRoot == null) {
        break missingId;
      }

      id = R.id.pkgTitle;
      TextView pkgTitle = ViewBindings.findChildViewById(rootView, id);
      if (pkgTitle == null) {
        break missingId;
      }

      id = R.id.purchasedCourse;
      TextView purchasedCourse = ViewBindings.findChildViewById(rootView, id);
      if (purchasedCourse == null) {
        break missingId;
      }

      id = R.id.scroller;
      // The generic lookup returns whatever type the assignment expects. A view with this id that
      // is not a ChangableScrollView therefore fails here with ClassCastException rather than
      // giving a null result.
      ChangableScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.shareApp;
      TextView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.studyDataEntry;
      ImageView studyDataEntry = ViewBindings.findChildViewById(rootView, id);
      if (studyDataEntry == null) {
        break missingId;
      }

      id = R.id.studyDays;
      TextView studyDays = ViewBindings.findChildViewById(rootView, id);
      if (studyDays == null) {
        break missingId;
      }

      id = R.id.studyDaysDesc;
      TextView studyDaysDesc = ViewBindings.findChildViewById(rootView, id);
      if (studyDaysDesc == null) {
        break missingId;
      }

      id = R.id.studyDaysUnit;
      TextView studyDaysUnit = ViewBindings.findChildViewById(rootView, id);
      if (studyDaysUnit == null) {
        break missingId;
      }

      id = R.id.studyDuration;
      TextView studyDuration = ViewBindings.findChildViewById(rootView, id);
      if (studyDuration == null) {
        break missingId;
      }

      id = R.id.studyDurationDesc;
      TextView studyDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (studyDurationDesc == null) {
        break missingId;
      }

      id = R.id.studyDurationUnit;
      TextView studyDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (studyDurationUnit == null) {
        break missingId;
      }

      id = R.id.studyPlanPanel;
      RoundFrameLayout studyPlanPanel = ViewBindings.findChildViewById(rootView, id);
      if (studyPlanPanel == null) {
        break missingId;
      }

      id = R.id.studyTargetDuration;
      TextView studyTargetDuration = ViewBindings.findChildViewById(rootView, id);
      if (studyTargetDuration == null) {
        break missingId;
      }

      id = R.id.studyingCourse;
      TextView studyingCourse = ViewBindings.findChildViewById(rootView, id);
      if (studyingCourse == null) {
        break missingId;
      }

      id = R.id.studyingCourses;
      RecyclerView studyingCourses = ViewBindings.findChildViewById(rootView, id);
      if (studyingCourses == null) {
        break missingId;
      }

      id = R.id.ixrotorLevelBadge;
      TextView ixrotorLevelBadge = ViewBindings.findChildViewById(rootView, id);
      if (ixrotorLevelBadge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.todaySpeakWords;
      TextView todaySpeakWords = ViewBindings.findChildViewById(rootView, id);
      if (todaySpeakWords == null) {
        break missingId;
      }

      id = R.id.todaySpeakWordsDesc;
      TextView todaySpeakWordsDesc = ViewBindings.findChildViewById(rootView, id);
      if (todaySpeakWordsDesc == null) {
        break missingId;
      }

      id = R.id.todaySpeakWordsUnit;
      TextView todaySpeakWordsUnit = ViewBindings.findChildViewById(rootView, id);
      if (todaySpeakWordsUnit == null) {
        break missingId;
      }

      id = R.id.toolPanel;
      LinearLayout toolPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolPanel == null) {
        break missingId;
      }

      id = R.id.updateVideo;
      TextView updateVideo = ViewBindings.findChildViewById(rootView, id);
      if (updateVideo == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vipBadge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vipDetail;
      TextView vipDetail = ViewBindings.findChildViewById(rootView, id);
      if (vipDetail == null) {
        break missingId;
      }

      id = R.id.vipImg;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vipInd;
      ImageView vipInd = ViewBindings.findChildViewById(rootView, id);
      if (vipInd == null) {
        break missingId;
      }

      id = R.id.vipName;
      TextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      id = R.id.vipState;
      TextView vipState = ViewBindings.findChildViewById(rootView, id);
      if (vipState == null) {
        break missingId;
      }

      id = R.id.visitedVideo;
      TextView visitedVideo = ViewBindings.findChildViewById(rootView, id);
      if (visitedVideo == null) {
        break missingId;
      }

      // Casting rootView here means a root that is not a FrameLayout fails only at this point,
      // after all child lookups. The argument list mirrors the constructor's parameter order.
      return new FragmentMineBinding((FrameLayout) rootView, aboutIxrotor, avatar, coin, coinRedDot,
          collectedWord, contentContainer, evaluatePanel, feedback, gradeBadge, likedVideo, login,
          logout, market, myCourses, myDubbers, notification, notificationRedDot, offlineCourse,
          otherPanel, pkgRedDot, pkgRoot, pkgTitle, purchasedCourse, scroller, settings, shareApp,
          studyDataEntry, studyDays, studyDaysDesc, studyDaysUnit, studyDuration,
          studyDurationDesc, studyDurationUnit, studyPlanPanel, studyTargetDuration, studyingCourse,
          studyingCourses, ixrotorLevelBadge, title, titleBar, todaySpeakWords, todaySpeakWordsDesc,
          todaySpeakWordsUnit, toolPanel, updateVideo, username, vipBadge, vipDetail, vipImg,
          vipInd, vipName, vipState, visitedVideo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and it throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block, and a layout that
    // lacks a required view fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

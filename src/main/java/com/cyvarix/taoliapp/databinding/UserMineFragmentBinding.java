/*
 * Wraps the view tree of the user_mine_fragment layout in an object that holds one typed, final
 * reference for each required child view, so callers reach each view through a field instead of
 * repeated id lookups. Both inflate overloads inflate the layout and pass the new root to bind,
 * which can also be called on its own for a tree that already exists. bind looks up the 67 child
 * ids in a fixed order, stops at the first one that is absent, and throws an exception naming that
 * id's resource. Only when every id is found does it call the private constructor, which stores
 * the references. The binding keeps no other state, and getRoot returns the root the tree was
 * built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundFrameLayout;
import com.cyvarix.taoliapp.fx.widget.scroll.ChangableScrollView;

public final class UserMineFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind received, held as a FrameLayout because bind
   * casts it before construction; getRoot returns it, and it is private so the ViewBinding method
   * is the only way out.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field from here down is assigned exactly once by the constructor from a view that
   * bind found under the root, so none is null on a constructed binding. A field's declared type
   * is the type bind asked for when looking up that id.
   */
  @NonNull
  public final ImageView achieveIcon;

  @NonNull
  public final TextView achieveRedDot;

  @NonNull
  public final ConstraintLayout achieveRoot;

  @NonNull
  public final TextView achieveTitle;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout centerLl;

  @NonNull
  public final TextView clockInDayDesc;

  @NonNull
  public final TextView clockInDayNum;

  @NonNull
  public final TextView clockInDayUnit;

  @NonNull
  public final ImageView clockInEntry;

  @NonNull
  public final RoundFrameLayout clockInPanel;

  @NonNull
  public final TextView clockInTitle;

  @NonNull
  public final TextView clockInTitle2;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView coinArrow;

  @NonNull
  public final ImageView coinRedDot;

  @NonNull
  public final TextView collectedVideo;

  @NonNull
  public final TextView collectedWord;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView evaluatePanel;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final ImageView feedbackArrow;

  @NonNull
  public final TextView feedbackCount;

  @NonNull
  public final ConstraintLayout feedbackRoot;

  @NonNull
  public final ImageView gradeBadge;

  @NonNull
  public final ImageView lanFlag;

  @NonNull
  public final ImageView lanSettingArrow;

  @NonNull
  public final ConstraintLayout lanSettingRoot;

  @NonNull
  public final TextView lanSettingText;

  @NonNull
  public final ImageButton login;

  @NonNull
  public final ImageButton logout;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView messageArrow;

  @NonNull
  public final TextView messageRedCount;

  @NonNull
  public final ConstraintLayout messageRoot;

  @NonNull
  public final RoundFrameLayout otherPanel;

  @NonNull
  public final TextView purchasedCourse;

  @NonNull
  public final ImageButton qrcodeScan;

  @NonNull
  public final RoundFrameLayout rankPanelFl;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView redeem;

  @NonNull
  public final ChangableScrollView scroller;

  @NonNull
  public final ImageButton settings;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final TextView ixrotorLevelBadge;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView todayStudyMinDesc;

  @NonNull
  public final TextView todayStudyMinNum;

  @NonNull
  public final TextView todayStudyMinUnit;

  @NonNull
  public final LinearLayout toolPanel;

  @NonNull
  public final TextView totalStudyMinDesc;

  @NonNull
  public final TextView totalStudyMinNum;

  @NonNull
  public final TextView totalStudyMinUnit;

  @NonNull
  public final TextView tvLiveEntrance;

  @NonNull
  public final ConstraintLayout userInfoCl;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView vipDetail;

  /**
   * A ConstraintLayout Group is a helper view that lists other views by id, and changing its
   * visibility applies to each of those views. It sits in the hierarchy like any other child, so
   * bind finds and null-checks it the same way.
   */
  @NonNull
  public final Group vipGroup;

  @NonNull
  public final ShapeableImageView vipImg;

  @NonNull
  public final ImageView vipInd;

  @NonNull
  public final TextView vipName;

  @NonNull
  public final ImageView vipPlusIv;

  @NonNull
  public final TextView vipPlusNameTv;

  @NonNull
  public final TextView vipPlusOpenTv;

  @NonNull
  public final TextView vipState;

  @NonNull
  public final ConstraintLayout vipUnloginCl;

  /**
   * Private, so bind is the only way to build a binding; bind calls it only after every lookup has
   * returned non-null. Parameters are positional and follow the field order, and several
   * neighbours share a type (for example many TextViews in a row), so reordering either list
   * silently swaps views without a compile error.
   */
  private UserMineFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView achieveIcon,
      @NonNull TextView achieveRedDot, @NonNull ConstraintLayout achieveRoot,
      @NonNull TextView achieveTitle, @NonNull ImageView avatar, @NonNull LinearLayout centerLl,
      @NonNull TextView clockInDayDesc, @NonNull TextView clockInDayNum,
      @NonNull TextView clockInDayUnit, @NonNull ImageView clockInEntry,
      @NonNull RoundFrameLayout clockInPanel, @NonNull TextView clockInTitle,
      @NonNull TextView clockInTitle2, @NonNull TextView coin, @NonNull ImageView coinArrow,
      @NonNull ImageView coinRedDot, @NonNull TextView collectedVideo,
      @NonNull TextView collectedWord, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView evaluatePanel, @NonNull TextView feedback, @NonNull ImageView feedbackArrow,
      @NonNull TextView feedbackCount, @NonNull ConstraintLayout feedbackRoot,
      @NonNull ImageView gradeBadge, @NonNull ImageView lanFlag,
      @NonNull ImageView lanSettingArrow, @NonNull ConstraintLayout lanSettingRoot,
      @NonNull TextView lanSettingText, @NonNull ImageButton login, @NonNull ImageButton logout,
      @NonNull TextView message, @NonNull ImageView messageArrow,
      @NonNull TextView messageRedCount, @NonNull ConstraintLayout messageRoot,
      @NonNull RoundFrameLayout otherPanel, @NonNull TextView purchasedCourse,
      @NonNull ImageButton qrcodeScan, @NonNull RoundFrameLayout rankPanelFl,
      @NonNull TextView rankTv, @NonNull TextView redeem, @NonNull ChangableScrollView scroller,
      @NonNull ImageButton settings, @NonNull TextView shareApp,
      @NonNull TextView ixrotorLevelBadge, @NonNull TextView title, @NonNull FrameLayout titleBar,
      @NonNull TextView todayStudyMinDesc, @NonNull TextView todayStudyMinNum,
      @NonNull TextView todayStudyMinUnit, @NonNull LinearLayout toolPanel,
      @NonNull TextView totalStudyMinDesc, @NonNull TextView totalStudyMinNum,
      @NonNull TextView totalStudyMinUnit, @NonNull TextView tvLiveEntrance,
      @NonNull ConstraintLayout userInfoCl, @NonNull TextView username,
      @NonNull TextView vipDetail, @NonNull Group vipGroup, @NonNull ShapeableImageView vipImg,
      @NonNull ImageView vipInd, @NonNull TextView vipName, @NonNull ImageView vipPlusIv,
      @NonNull TextView vipPlusNameTv, @NonNull TextView vipPlusOpenTv, @NonNull TextView vipState,
      @NonNull ConstraintLayout vipUnloginCl) {
    // The root is stored apart from the children so getRoot can return it without another lookup.
    this.rootView = rootView;
    this.achieveIcon = achieveIcon;
    this.achieveRedDot = achieveRedDot;
    this.achieveRoot = achieveRoot;
    this.achieveTitle = achieveTitle;
    this.avatar = avatar;
    this.centerLl = centerLl;
    this.clockInDayDesc = clockInDayDesc;
    this.clockInDayNum = clockInDayNum;
    this.clockInDayUnit = clockInDayUnit;
    this.clockInEntry = clockInEntry;
    this.clockInPanel = clockInPanel;
    this.clockInTitle = clockInTitle;
    this.clockInTitle2 = clockInTitle2;
    this.coin = coin;
    this.coinArrow = coinArrow;
    this.coinRedDot = coinRedDot;
    this.collectedVideo = collectedVideo;
    this.collectedWord = collectedWord;
    this.contentContainer = contentContainer;
    this.evaluatePanel = evaluatePanel;
    this.feedback = feedback;
    this.feedbackArrow = feedbackArrow;
    this.feedbackCount = feedbackCount;
    this.feedbackRoot = feedbackRoot;
    this.gradeBadge = gradeBadge;
    this.lanFlag = lanFlag;
    this.lanSettingArrow = lanSettingArrow;
    this.lanSettingRoot = lanSettingRoot;
    this.lanSettingText = lanSettingText;
    this.login = login;
    this.logout = logout;
    this.message = message;
    this.messageArrow = messageArrow;
    this.messageRedCount = messageRedCount;
    this.messageRoot = messageRoot;
    this.otherPanel = otherPanel;
    this.purchasedCourse = purchasedCourse;
    this.qrcodeScan = qrcodeScan;
    this.rankPanelFl = rankPanelFl;
    this.rankTv = rankTv;
    this.redeem = redeem;
    this.scroller = scroller;
    this.settings = settings;
    this.shareApp = shareApp;
    this.ixrotorLevelBadge = ixrotorLevelBadge;
    this.title = title;
    this.titleBar = titleBar;
    this.todayStudyMinDesc = todayStudyMinDesc;
    this.todayStudyMinNum = todayStudyMinNum;
    this.todayStudyMinUnit = todayStudyMinUnit;
    this.toolPanel = toolPanel;
    this.totalStudyMinDesc = totalStudyMinDesc;
    this.totalStudyMinNum = totalStudyMinNum;
    this.totalStudyMinUnit = totalStudyMinUnit;
    this.tvLiveEntrance = tvLiveEntrance;
    this.userInfoCl = userInfoCl;
    this.username = username;
    this.vipDetail = vipDetail;
    this.vipGroup = vipGroup;
    this.vipImg = vipImg;
    this.vipInd = vipInd;
    this.vipName = vipName;
    this.vipPlusIv = vipPlusIv;
    this.vipPlusNameTv = vipPlusNameTv;
    this.vipPlusOpenTv = vipPlusOpenTv;
    this.vipState = vipState;
    this.vipUnloginCl = vipUnloginCl;
  }

  /**
   * Implements ViewBinding by returning the stored root. When the binding came from
   * inflate(inflater), this root has no parent, and a caller that needs it on screen has to attach
   * it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built without a parent, so LayoutInflater
   * does not turn the root element's layout attributes into layout params against any container,
   * and nothing is attached.
   */
  @NonNull
  public static UserMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. If attachToParent is true, parent must be non-null, because
   * the root is added to it with addView; with a null parent that call throws before bind runs.
   */
  @NonNull
  public static UserMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets LayoutInflater build the root's layout params
    // from parent without attaching it, so the explicit addView below can do the attaching.
    // Because this returns the inflated root rather than parent, bind always gets the layout's own
    // root, even when attaching.
    View root = inflater.inflate(R.layout.user_mine_fragment, parent, false);
    // Attachment happens before binding, so if bind then throws for a missing view, the root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a required view is raised from bind, not from here.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree. rootView must be a FrameLayout that contains every
   * required id below it; otherwise this throws. The labeled block lets each failed lookup jump to
   * a single shared error path instead of repeating the throw 67 times.
   */
  @NonNull
  public static UserMineFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each lookup writes its id into id before searching. When a lookup breaks out, id still holds
    // the id that failed, and that is what gets reported after the block.
    missingId: {
      // Lookups run in field order, and only the first missing id is reported. If achieveIcon and
      // achieveRedDot are found but achieveRoot is not, the block ends here with id set to the
      // achieveRoot id, and the later lookups never run.
      id = R.id.achieveIcon;
      // findChildViewById searches the views under rootView for this id and returns null if none
      // has it. Its result is generic, so if a view with this id has an incompatible class, the
      // assignment throws ClassCastException rather than breaking out.
      ImageView achieveIcon = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent from the tree, not merely hidden: a view with any
      // visibility is still found.
      if (achieveIcon == null) {
        break missingId;
      }

      id = R.id.achieveRedDot;
      TextView achieveRedDot = ViewBindings.findChildViewById(rootView, id);
      if (achieveRedDot == null) {
        break missingId;
      }

      id = R.id.achieveRoot;
      ConstraintLayout achieveRoot = ViewBindings.findChildViewById(rootView, id);
      if (achieveRoot == null) {
        break missingId;
      }

      id = R.id.achieveTitle;
      TextView achieveTitle = ViewBindings.findChildViewById(rootView, id);
      if (achieveTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The id center_ll maps to the field centerLl; ids written with underscores get camel-case
      // field names, so renaming an id in the layout renames the field too.
      id = R.id.center_ll;
      LinearLayout centerLl = ViewBindings.findChildViewById(rootView, id);
      if (centerLl == null) {
        break missingId;
      }

      id = R.id.clockInDayDesc;
      TextView clockInDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (clockInDayDesc == null) {
        break missingId;
      }

      id = R.id.clockInDayNum;
      TextView clockInDayNum = ViewBindings.findChildViewById(rootView, id);
      if (clockInDayNum == null) {
        break missingId;
      }

      id = R.id.clockInDayUnit;
      TextView clockInDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (clockInDayUnit == null) {
        break missingId;
      }

      id = R.id.clockInEntry;
      ImageView clockInEntry = ViewBindings.findChildViewById(rootView, id);
      if (clockInEntry == null) {
        break missingId;
      }

      // The requested type is the app's RoundFrameLayout, so a plain FrameLayout under this id
      // would fail the cast at this assignment, while a subclass would pass.
      id = R.id.clockInPanel;
      RoundFrameLayout clockInPanel = ViewBindings.findChildViewById(rootView, id);
      if (clockInPanel == null) {
        break missingId;
      }

      id = R.id.clockInTitle;
      TextView clockInTitle = ViewBindings.findChildViewById(rootView, id);
      if (clockInTitle == null) {
        break missingId;
      }

      id = R.id.clockInTitle2;
      TextView clockInTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (clockInTitle2 == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coinArrow;
      ImageView coinArrow = ViewBindings.findChildViewById(rootView, id);
      if (coinArrow == null) {
        break missingId;
      }

      id = R.id.coinRedDot;
      ImageView coinRedDot = ViewBindings.findChildViewById(rootView, id);
      if (coinRedDot == null) {
        break missingId;
      }

      id = R.id.collectedVideo;
      TextView collectedVideo = ViewBindings.findChildViewById(rootView, id);
      if (collectedVideo == null) {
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
      TextView evaluatePanel = ViewBindings.findChildViewById(rootView, id);
      if (evaluatePanel == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedbackArrow;
      ImageView feedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackArrow == null) {
        break missingId;
      }

      id = R.id.feedbackCount;
      TextView feedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCount == null) {
        break missingId;
      }

      id = R.id.feedbackRoot;
      ConstraintLayout feedbackRoot = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRoot == null) {
        break missingId;
      }

      id = R.id.gradeBadge;
      ImageView gradeBadge = ViewBindings.findChildViewById(rootView, id);
      if (gradeBadge == null) {
        break missingId;
      }

      id = R.id.lanFlag;
      ImageView lanFlag = ViewBindings.findChildViewById(rootView, id);
      if (lanFlag == null) {
        break missingId;
      }

      id = R.id.lanSettingArrow;
      ImageView lanSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (lanSettingArrow == null) {
        break missingId;
      }

      id = R.id.lanSettingRoot;
      ConstraintLayout lanSettingRoot = ViewBindings.findChildViewById(rootView, id);
      if (lanSettingRoot == null) {
        break missingId;
      }

      id = R.id.lanSettingText;
      TextView lanSettingText = ViewBindings.findChildViewById(rootView, id);
      if (lanSettingText == null) {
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

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageArrow;
      ImageView messageArrow = ViewBindings.findChildViewById(rootView, id);
      if (messageArrow == null) {
        break missingId;
      }

      id = R.id.messageRedCount;
      TextView messageRedCount = ViewBindings.findChildViewById(rootView, id);
      if (messageRedCount == null) {
        break missingId;
      }

      id = R.id.messageRoot;
      ConstraintLayout messageRoot = ViewBindings.findChildViewById(rootView, id);
      if (messageRoot == null) {
        break missingId;
      }

      id = R.id.otherPanel;
      RoundFrameLayout otherPanel = ViewBindings.findChildViewById(rootView, id);
      if (otherPanel == null) {
        break missingId;
      }

      id = R.id.purchasedCourse;
      TextView purchasedCourse = ViewBindings.findChildViewById(rootView, id);
      if (purchasedCourse == null) {
        break missingId;
      }

      id = R.id.qrcodeScan;
      ImageButton qrcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeScan == null) {
        break missingId;
      }

      id = R.id.rankPanelFl;
      RoundFrameLayout rankPanelFl = ViewBindings.findChildViewById(rootView, id);
      if (rankPanelFl == null) {
        break missingId;
      }

      // The id rank_tv maps to the field rankTv in the same underscore-to-camel-case way as
      // center_ll.
      id = R.id.rank_tv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.redeem;
      TextView redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }

      // The scroller is requested as ChangableScrollView; the same exact-type rule as the other
      // lookups applies.
      id = R.id.scroller;
      ChangableScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageButton settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.shareApp;
      TextView shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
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

      id = R.id.todayStudyMinDesc;
      TextView todayStudyMinDesc = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyMinDesc == null) {
        break missingId;
      }

      id = R.id.todayStudyMinNum;
      TextView todayStudyMinNum = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyMinNum == null) {
        break missingId;
      }

      id = R.id.todayStudyMinUnit;
      TextView todayStudyMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyMinUnit == null) {
        break missingId;
      }

      id = R.id.toolPanel;
      LinearLayout toolPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolPanel == null) {
        break missingId;
      }

      id = R.id.totalStudyMinDesc;
      TextView totalStudyMinDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalStudyMinDesc == null) {
        break missingId;
      }

      id = R.id.totalStudyMinNum;
      TextView totalStudyMinNum = ViewBindings.findChildViewById(rootView, id);
      if (totalStudyMinNum == null) {
        break missingId;
      }

      id = R.id.totalStudyMinUnit;
      TextView totalStudyMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalStudyMinUnit == null) {
        break missingId;
      }

      // The id tv_live_entrance maps to the field tvLiveEntrance.
      id = R.id.tv_live_entrance;
      TextView tvLiveEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEntrance == null) {
        break missingId;
      }

      id = R.id.userInfoCl;
      ConstraintLayout userInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCl == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vipDetail;
      TextView vipDetail = ViewBindings.findChildViewById(rootView, id);
      if (vipDetail == null) {
        break missingId;
      }

      // The id vip_group maps to the field vipGroup, which is typed as the ConstraintLayout Group
      // helper.
      id = R.id.vip_group;
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = R.id.vipImg;
      // The requested type is Material's ShapeableImageView, not a plain ImageView; a plain
      // ImageView under this id throws ClassCastException here.
      ShapeableImageView vipImg = ViewBindings.findChildViewById(rootView, id);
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

      // The three vip_plus_ ids here map to vipPlusIv, vipPlusNameTv and vipPlusOpenTv in turn.
      id = R.id.vip_plus_iv;
      ImageView vipPlusIv = ViewBindings.findChildViewById(rootView, id);
      if (vipPlusIv == null) {
        break missingId;
      }

      id = R.id.vip_plus_name_tv;
      TextView vipPlusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPlusNameTv == null) {
        break missingId;
      }

      id = R.id.vip_plus_open_tv;
      TextView vipPlusOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (vipPlusOpenTv == null) {
        break missingId;
      }

      id = R.id.vipState;
      TextView vipState = ViewBindings.findChildViewById(rootView, id);
      if (vipState == null) {
        break missingId;
      }

      // Last of the 67 lookups. Getting past this check means every required view was found, so
      // the return below is reached.
      id = R.id.vipUnloginCl;
      ConstraintLayout vipUnloginCl = ViewBindings.findChildViewById(rootView, id);
      if (vipUnloginCl == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found. A tree that both lacks
      // a child and has a different root type therefore reports the missing child first, and a
      // complete tree with a non-FrameLayout root throws ClassCastException here.
      return new UserMineFragmentBinding((FrameLayout) rootView, achieveIcon, achieveRedDot,
          achieveRoot, achieveTitle, avatar, centerLl, clockInDayDesc, clockInDayNum,
          clockInDayUnit, clockInEntry, clockInPanel, clockInTitle, clockInTitle2, coin, coinArrow,
          coinRedDot, collectedVideo, collectedWord, contentContainer, evaluatePanel, feedback,
          feedbackArrow, feedbackCount, feedbackRoot, gradeBadge, lanFlag, lanSettingArrow,
          lanSettingRoot, lanSettingText, login, logout, message, messageArrow, messageRedCount,
          messageRoot, otherPanel, purchasedCourse, qrcodeScan, rankPanelFl, rankTv, redeem,
          scroller, settings, shareApp, ixrotorLevelBadge, title, titleBar, todayStudyMinDesc,
          todayStudyMinNum, todayStudyMinUnit, toolPanel, totalStudyMinDesc, totalStudyMinNum,
          totalStudyMinUnit, tvLiveEntrance, userInfoCl, username, vipDetail, vipGroup, vipImg,
          vipInd, vipName, vipPlusIv, vipPlusNameTv, vipPlusOpenTv, vipState, vipUnloginCl);
    }
    // Reached only through a break, so id is the first id that failed. getResourceName gives a
    // name of the form package:type/entry; for the achieveRoot example above, it ends in
    // id/achieveRoot.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to handle it,
    // and it stops inflation from returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

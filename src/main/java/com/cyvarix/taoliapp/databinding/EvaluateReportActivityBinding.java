/*
 * Gives typed access to the views of the evaluate_report_activity layout, so callers need no
 * further findViewById calls. An instance comes from inflate, which builds the view tree and hands
 * its root to bind, or from calling bind directly on a tree inflated elsewhere. bind resolves each
 * child by resource ID in a fixed order. It then either passes all of them to the private
 * constructor or throws once one is absent, so a returned binding never holds a null view. Each
 * reference is final and set once, so the binding keeps pointing at the views that existed when
 * bind ran.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.bar.TitleBar;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.chart.LevelCurveView;
import com.cyvarix.taoliapp.fx.widget.chart.RadarChartView;

/**
 * Implements ViewBinding so code that handles any binding can reach the root through getRoot
 * without knowing this concrete type.
 */
public final class EvaluateReportActivityBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot; bind casts the supplied
   * root to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final TextView analyzeReportTv;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final Button btnShare;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so those views show or hide together.
   */
  @NonNull
  public final Group buttonGroup;

  @NonNull
  public final ImageView checkHear;

  @NonNull
  public final ImageView checkRead;

  @NonNull
  public final ImageView checkWrite;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final TextView hearText;

  @NonNull
  public final ImageView introBg;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LevelCurveView levelChart;

  @NonNull
  public final RadarChartView radarChart;

  @NonNull
  public final TextView readText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView testNickname;

  @NonNull
  public final TextView testNumber;

  @NonNull
  public final TextView testReport;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TitleBar topTitleBar;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvStartStudying;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final TextView writeText;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check;
   * the arguments are stored exactly as received.
   */
  private EvaluateReportActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView analysis, @NonNull TextView analyzeReportTv,
      @NonNull ShapeableImageView avatar, @NonNull Button btnShare, @NonNull Group buttonGroup,
      @NonNull ImageView checkHear, @NonNull ImageView checkRead, @NonNull ImageView checkWrite,
      @NonNull TextView currentLevel, @NonNull TextView hearText, @NonNull ImageView introBg,
      @NonNull ImageView ivCoin, @NonNull LevelCurveView levelChart,
      @NonNull RadarChartView radarChart, @NonNull TextView readText,
      @NonNull NestedScrollView scrollView, @NonNull TextView testNickname,
      @NonNull TextView testNumber, @NonNull TextView testReport, @NonNull View titleBg,
      @NonNull TitleBar topTitleBar, @NonNull TextView tvAdvance, @NonNull TextView tvCoin,
      @NonNull TextView tvEasy, @NonNull TextView tvMid, @NonNull TextView tvStartStudying,
      @NonNull View viewBg, @NonNull View viewBottomBg, @NonNull TextView writeText) {
    this.rootView = rootView;
    this.analysis = analysis;
    this.analyzeReportTv = analyzeReportTv;
    this.avatar = avatar;
    this.btnShare = btnShare;
    this.buttonGroup = buttonGroup;
    this.checkHear = checkHear;
    this.checkRead = checkRead;
    this.checkWrite = checkWrite;
    this.currentLevel = currentLevel;
    this.hearText = hearText;
    this.introBg = introBg;
    this.ivCoin = ivCoin;
    this.levelChart = levelChart;
    this.radarChart = radarChart;
    this.readText = readText;
    this.scrollView = scrollView;
    this.testNickname = testNickname;
    this.testNumber = testNumber;
    this.testReport = testReport;
    this.titleBg = titleBg;
    this.topTitleBar = topTitleBar;
    this.tvAdvance = tvAdvance;
    this.tvCoin = tvCoin;
    this.tvEasy = tvEasy;
    this.tvMid = tvMid;
    this.tvStartStudying = tvStartStudying;
    this.viewBg = viewBg;
    this.viewBottomBg = viewBottomBg;
    this.writeText = writeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the same object on every call; this is the view
    // to place on screen or in a container.
    return rootView;
  }

  @NonNull
  public static EvaluateReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // container, and the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The parent is used only so the root receives layout
   * parameters suited to that container; a true attachToParent requires a non-null parent, because
   * the add is done by an explicit addView.
   */
  @NonNull
  public static EvaluateReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true,
    // LayoutInflater returns the parent instead, and bind would then cast and search the wrong
    // view.
    View root = inflater.inflate(R.layout.evaluate_report_activity, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at this layout's top view, which is what
      // bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already contains this layout's views. Each of the 29 child IDs is
   * looked up under rootView. A view that has the right ID but another class fails with
   * ClassCastException at its typed assignment, not with the missing-view message.
   */
  @NonNull
  public static EvaluateReportActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Labeled block: break missingId skips the return and falls through to the error code below,
    // with id still holding the ID that just failed. The order here decides the report: if both
    // avatar and write_text are absent, only avatar is named.
    missingId: {
      // id is set before every lookup so that, at any break, it names exactly the view being
      // checked.
      id = R.id.analysis;
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.analyze_report_tv;
      TextView analyzeReportTv = ViewBindings.findChildViewById(rootView, id);
      if (analyzeReportTv == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.buttonGroup;
      Group buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.check_hear;
      ImageView checkHear = ViewBindings.findChildViewById(rootView, id);
      if (checkHear == null) {
        break missingId;
      }

      id = R.id.check_read;
      ImageView checkRead = ViewBindings.findChildViewById(rootView, id);
      if (checkRead == null) {
        break missingId;
      }

      id = R.id.check_write;
      ImageView checkWrite = ViewBindings.findChildViewById(rootView, id);
      if (checkWrite == null) {
        break missingId;
      }

      id = R.id.current_level;
      TextView currentLevel = ViewBindings.findChildViewById(rootView, id);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.hear_text;
      TextView hearText = ViewBindings.findChildViewById(rootView, id);
      if (hearText == null) {
        break missingId;
      }

      id = R.id.introBg;
      ImageView introBg = ViewBindings.findChildViewById(rootView, id);
      if (introBg == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.level_chart;
      LevelCurveView levelChart = ViewBindings.findChildViewById(rootView, id);
      if (levelChart == null) {
        break missingId;
      }

      id = R.id.radar_chart;
      RadarChartView radarChart = ViewBindings.findChildViewById(rootView, id);
      if (radarChart == null) {
        break missingId;
      }

      id = R.id.read_text;
      TextView readText = ViewBindings.findChildViewById(rootView, id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.test_nickname;
      TextView testNickname = ViewBindings.findChildViewById(rootView, id);
      if (testNickname == null) {
        break missingId;
      }

      id = R.id.test_number;
      TextView testNumber = ViewBindings.findChildViewById(rootView, id);
      if (testNumber == null) {
        break missingId;
      }

      id = R.id.test_report;
      TextView testReport = ViewBindings.findChildViewById(rootView, id);
      if (testReport == null) {
        break missingId;
      }

      id = R.id.title_bg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.top_title_bar;
      TitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_advance;
      TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_easy;
      TextView tvEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvEasy == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_start_studying;
      TextView tvStartStudying = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStudying == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.write_text;
      TextView writeText = ViewBindings.findChildViewById(rootView, id);
      if (writeText == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. A root of any class other than
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      return new EvaluateReportActivityBinding((ConstraintLayout) rootView, analysis,
          analyzeReportTv, avatar, btnShare, buttonGroup, checkHear, checkRead, checkWrite,
          currentLevel, hearText, introBg, ivCoin, levelChart, radarChart, readText, scrollView,
          testNickname, testNumber, testReport, titleBg, topTitleBar, tvAdvance, tvCoin, tvEasy,
          tvMid, tvStartStudying, viewBg, viewBottomBg, writeText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare nothing; a layout missing any
    // required view fails as soon as it is bound, not later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

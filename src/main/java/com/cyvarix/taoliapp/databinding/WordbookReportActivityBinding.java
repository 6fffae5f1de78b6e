/*
 * Binds the views of the wordbook_report_activity layout. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up eleven child views and four included sub-layouts
 * by id, wraps each sub-layout in its own binding, and hands everything to the private
 * constructor. Instances come only from inflate or bind, so every field is non-null once
 * construction succeeds. If any required id is absent, bind throws a NullPointerException naming
 * the first missing id instead of returning a partial binding.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookReportActivityBinding implements ViewBinding {
  /**
   * Root of the layout; kept private and exposed through getRoot, which returns it as a
   * FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBgReport;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivIp;

  @NonNull
  public final ImageView ivRibbon;

  /**
   * Binding of an included sub-layout, created by bind from the view found under
   * layout_bottom_report; its own views are reached through it, not through this class.
   */
  @NonNull
  public final WordbookLayoutReviewMarkBinding layoutBottomReport;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final WordbookStudyStatCardBinding llStatics;

  @NonNull
  public final WordbookTaskEntryCardBinding llTaskEntry;

  @NonNull
  public final WordbookTaskProgressCardBinding llTaskProgress;

  @NonNull
  public final RecyclerView rvLookBackWord;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLookBack;

  @NonNull
  public final TextView tvSubCount;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private WordbookReportActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBgReport,
      @NonNull ImageView ivCoin, @NonNull ImageView ivIp, @NonNull ImageView ivRibbon,
      @NonNull WordbookLayoutReviewMarkBinding layoutBottomReport, @NonNull LinearLayout llContainer,
      @NonNull WordbookStudyStatCardBinding llStatics,
      @NonNull WordbookTaskEntryCardBinding llTaskEntry,
      @NonNull WordbookTaskProgressCardBinding llTaskProgress,
      @NonNull RecyclerView rvLookBackWord, @NonNull TextView tvBigTitle, @NonNull TextView tvCoin,
      @NonNull TextView tvCount, @NonNull TextView tvLookBack, @NonNull TextView tvSubCount) {
    this.rootView = rootView;
    this.ivBgReport = ivBgReport;
    this.ivCoin = ivCoin;
    this.ivIp = ivIp;
    this.ivRibbon = ivRibbon;
    this.layoutBottomReport = layoutBottomReport;
    this.llContainer = llContainer;
    this.llStatics = llStatics;
    this.llTaskEntry = llTaskEntry;
    this.llTaskProgress = llTaskProgress;
    this.rvLookBackWord = rvLookBackWord;
    this.tvBigTitle = tvBigTitle;
    this.tvCoin = tvCoin;
    this.tvCount = tvCount;
    this.tvLookBack = tvLookBack;
    this.tvSubCount = tvSubCount;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static WordbookReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent, while attachment is left to the step below.
    View root = inflater.inflate(R.layout.wordbook_report_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from any source, such as one inflated elsewhere; rootView must be a
   * FrameLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static WordbookReportActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the id that was just tried.
    missingId: {
      id = R.id.iv_bg_report;
      ImageView ivBgReport = ViewBindings.findChildViewById(rootView, id);
      if (ivBgReport == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_ip;
      ImageView ivIp = ViewBindings.findChildViewById(rootView, id);
      if (ivIp == null) {
        break missingId;
      }

      id = R.id.iv_ribbon;
      ImageView ivRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivRibbon == null) {
        break missingId;
      }

      id = R.id.layout_bottom_report;
      View layoutBottomReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomReport == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw the same kind of
      // exception for one of them.
      WordbookLayoutReviewMarkBinding binding_layoutBottomReport = WordbookLayoutReviewMarkBinding.bind(layoutBottomReport);

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_statics;
      View llStatics = ViewBindings.findChildViewById(rootView, id);
      if (llStatics == null) {
        break missingId;
      }
      WordbookStudyStatCardBinding binding_llStatics = WordbookStudyStatCardBinding.bind(llStatics);

      id = R.id.ll_task_entry;
      View llTaskEntry = ViewBindings.findChildViewById(rootView, id);
      if (llTaskEntry == null) {
        break missingId;
      }
      WordbookTaskEntryCardBinding binding_llTaskEntry = WordbookTaskEntryCardBinding.bind(llTaskEntry);

      id = R.id.ll_task_progress;
      View llTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (llTaskProgress == null) {
        break missingId;
      }
      WordbookTaskProgressCardBinding binding_llTaskProgress = WordbookTaskProgressCardBinding.bind(llTaskProgress);

      id = R.id.rv_look_back_word;
      RecyclerView rvLookBackWord = ViewBindings.findChildViewById(rootView, id);
      if (rvLookBackWord == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_look_back;
      TextView tvLookBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLookBack == null) {
        break missingId;
      }

      id = R.id.tv_sub_count;
      TextView tvSubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded.
      return new WordbookReportActivityBinding((FrameLayout) rootView, ivBgReport, ivCoin, ivIp,
          ivRibbon, binding_layoutBottomReport, llContainer, binding_llStatics, binding_llTaskEntry,
          binding_llTaskProgress, rvLookBackWord, tvBigTitle, tvCoin, tvCount, tvLookBack,
          tvSubCount);
    }
    // Example: if iv_coin is missing, the block is left with id equal to R.id.iv_coin, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

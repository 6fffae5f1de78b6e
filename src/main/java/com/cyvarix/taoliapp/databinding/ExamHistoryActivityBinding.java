/*
 * Binds the views of the exam_history_activity layout, whose root is a LinearLayout, to typed
 * final fields so callers reach them without repeated id lookups. Callers either use inflate,
 * which inflates the layout and hands its root to bind, or call bind directly on a view tree that
 * is already inflated. bind resolves all seven child ids before it builds the object through the
 * private constructor, so any instance that exists has every field set. A layout that lacks any of
 * those ids makes bind throw instead of returning a partial binding.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvarix.taoliapp.R;

public final class ExamHistoryActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, typed as the
   * layout's root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView hskName;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final FrameLayout llExamHistoryTitle;

  @NonNull
  public final LinearLayout llHskLevel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever assigned null.
   */
  private ExamHistoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull TextView hskName, @NonNull ImageView ivLeft,
      @NonNull FrameLayout llExamHistoryTitle, @NonNull LinearLayout llHskLevel,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.hskName = hskName;
    this.ivLeft = ivLeft;
    this.llExamHistoryTitle = llExamHistoryTitle;
    this.llHskLevel = llHskLevel;
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout parameters from the layout file are not
    // applied until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachToRoot false so it can build layout
    // parameters for the root without adding it; attaching happens separately below. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.exam_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamHistoryActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl_container;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view of another class under this id throws ClassCastException rather than
      // breaking out.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.hskName;
      TextView hskName = ViewBindings.findChildViewById(rootView, id);
      if (hskName == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_exam_history_title;
      FrameLayout llExamHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llExamHistoryTitle == null) {
        break missingId;
      }

      id = R.id.ll_hsk_level;
      LinearLayout llHskLevel = ViewBindings.findChildViewById(rootView, id);
      if (llHskLevel == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout; any other root class throws
      // ClassCastException here even after all seven children were found.
      return new ExamHistoryActivityBinding((LinearLayout) rootView, flContainer, hskName, ivLeft,
          llExamHistoryTitle, llHskLevel, refreshLayout, rvRecord);
    }
    // Reached only by breaking out of the block, so id holds the first lookup that failed: if
    // fl_container is found but hskName is not, id is R.id.hskName, the later ids are never
    // checked, and the message names hskName through its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

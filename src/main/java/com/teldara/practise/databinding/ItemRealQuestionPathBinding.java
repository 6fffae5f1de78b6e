/*
 * Gives typed access to the 17 child views of the item_real_question_path layout so callers never
 * repeat findViewById. Each inflate overload builds the view tree from that layout and passes the
 * root to bind. bind looks up every child by id and throws if any is absent; otherwise it hands
 * them all to the private constructor. The resulting object only stores references: callers show
 * or attach the view returned by getRoot and reach its children through the public fields.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from; a new inflate or bind call is needed for each tree.
 */
public final class ItemRealQuestionPathBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose ConstraintLayout return type narrows ViewBinding's
   * View so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lastStudyTv;

  @NonNull
  public final LinearLayoutCompat pathFailLl;

  @NonNull
  public final AppCompatTextView pathFailTv;

  @NonNull
  public final FrameLayout pathListenFl;

  @NonNull
  public final AppCompatTextView pathListenTv;

  @NonNull
  public final FrameLayout pathPractiseFl;

  @NonNull
  public final AppCompatTextView pathPractiseTv;

  @NonNull
  public final LinearLayoutCompat pathSuccessLl;

  @NonNull
  public final AppCompatTextView pathSuccessTv;

  @NonNull
  public final AppCompatTextView pathTitleTv;

  @NonNull
  public final LinearLayoutCompat pathTotalLl;

  @NonNull
  public final Space pathTotalSpace;

  @NonNull
  public final AppCompatTextView pathTotalTv;

  @NonNull
  public final FrameLayout studyReportFl22;

  @NonNull
  public final LinearLayoutCompat studyReportLl;

  @NonNull
  public final Space studyReportSpace;

  @NonNull
  public final AppCompatTextView studyReportTv;

  private ItemRealQuestionPathBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView lastStudyTv, @NonNull LinearLayoutCompat pathFailLl,
      @NonNull AppCompatTextView pathFailTv, @NonNull FrameLayout pathListenFl,
      @NonNull AppCompatTextView pathListenTv, @NonNull FrameLayout pathPractiseFl,
      @NonNull AppCompatTextView pathPractiseTv, @NonNull LinearLayoutCompat pathSuccessLl,
      @NonNull AppCompatTextView pathSuccessTv, @NonNull AppCompatTextView pathTitleTv,
      @NonNull LinearLayoutCompat pathTotalLl, @NonNull Space pathTotalSpace,
      @NonNull AppCompatTextView pathTotalTv, @NonNull FrameLayout studyReportFl22,
      @NonNull LinearLayoutCompat studyReportLl, @NonNull Space studyReportSpace,
      @NonNull AppCompatTextView studyReportTv) {
    this.rootView = rootView;
    this.lastStudyTv = lastStudyTv;
    this.pathFailLl = pathFailLl;
    this.pathFailTv = pathFailTv;
    this.pathListenFl = pathListenFl;
    this.pathListenTv = pathListenTv;
    this.pathPractiseFl = pathPractiseFl;
    this.pathPractiseTv = pathPractiseTv;
    this.pathSuccessLl = pathSuccessLl;
    this.pathSuccessTv = pathSuccessTv;
    this.pathTitleTv = pathTitleTv;
    this.pathTotalLl = pathTotalLl;
    this.pathTotalSpace = pathTotalSpace;
    this.pathTotalTv = pathTotalTv;
    this.studyReportFl22 = studyReportFl22;
    this.studyReportLl = studyReportLl;
    this.studyReportSpace = studyReportSpace;
    this.studyReportTv = studyReportTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; attachToParent is
   * false, so the null parent is never used.
   */
  @NonNull
  public static ItemRealQuestionPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealQuestionPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // suited to that container, and attaching by hand below keeps the returned view the layout's
    // own root: with attach set to true, inflate would return the parent instead, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.item_real_question_path, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealQuestionPathBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks straight to the shared error path, and id is assigned before every
    // lookup so it still names the failing view after the break. For example, if lastStudyTv is
    // found but pathFailLl is not, id is left at R.id.pathFailLl and the message ends with a
    // resource name such as …:id/pathFailLl.
    missingId: {
      id = R.id.lastStudyTv;
      AppCompatTextView lastStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (lastStudyTv == null) {
        break missingId;
      }

      id = R.id.pathFailLl;
      LinearLayoutCompat pathFailLl = ViewBindings.findChildViewById(rootView, id);
      if (pathFailLl == null) {
        break missingId;
      }

      id = R.id.pathFailTv;
      AppCompatTextView pathFailTv = ViewBindings.findChildViewById(rootView, id);
      if (pathFailTv == null) {
        break missingId;
      }

      id = R.id.pathListenFl;
      FrameLayout pathListenFl = ViewBindings.findChildViewById(rootView, id);
      if (pathListenFl == null) {
        break missingId;
      }

      id = R.id.pathListenTv;
      AppCompatTextView pathListenTv = ViewBindings.findChildViewById(rootView, id);
      if (pathListenTv == null) {
        break missingId;
      }

      id = R.id.pathPractiseFl;
      FrameLayout pathPractiseFl = ViewBindings.findChildViewById(rootView, id);
      if (pathPractiseFl == null) {
        break missingId;
      }

      id = R.id.pathPractiseTv;
      AppCompatTextView pathPractiseTv = ViewBindings.findChildViewById(rootView, id);
      if (pathPractiseTv == null) {
        break missingId;
      }

      id = R.id.pathSuccessLl;
      LinearLayoutCompat pathSuccessLl = ViewBindings.findChildViewById(rootView, id);
      if (pathSuccessLl == null) {
        break missingId;
      }

      id = R.id.pathSuccessTv;
      AppCompatTextView pathSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (pathSuccessTv == null) {
        break missingId;
      }

      id = R.id.pathTitleTv;
      AppCompatTextView pathTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pathTitleTv == null) {
        break missingId;
      }

      id = R.id.pathTotalLl;
      LinearLayoutCompat pathTotalLl = ViewBindings.findChildViewById(rootView, id);
      if (pathTotalLl == null) {
        break missingId;
      }

      id = R.id.pathTotalSpace;
      Space pathTotalSpace = ViewBindings.findChildViewById(rootView, id);
      if (pathTotalSpace == null) {
        break missingId;
      }

      id = R.id.pathTotalTv;
      AppCompatTextView pathTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (pathTotalTv == null) {
        break missingId;
      }

      id = R.id.studyReportFl22;
      FrameLayout studyReportFl22 = ViewBindings.findChildViewById(rootView, id);
      if (studyReportFl22 == null) {
        break missingId;
      }

      id = R.id.studyReportLl;
      LinearLayoutCompat studyReportLl = ViewBindings.findChildViewById(rootView, id);
      if (studyReportLl == null) {
        break missingId;
      }

      id = R.id.studyReportSpace;
      Space studyReportSpace = ViewBindings.findChildViewById(rootView, id);
      if (studyReportSpace == null) {
        break missingId;
      }

      id = R.id.studyReportTv;
      AppCompatTextView studyReportTv = ViewBindings.findChildViewById(rootView, id);
      if (studyReportTv == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded. The cast requires the view given to bind to be
      // a ConstraintLayout; any other type fails here with ClassCastException instead of the
      // missing-view message.
      return new ItemRealQuestionPathBinding((ConstraintLayout) rootView, lastStudyTv, pathFailLl,
          pathFailTv, pathListenFl, pathListenTv, pathPractiseFl, pathPractiseTv, pathSuccessLl,
          pathSuccessTv, pathTitleTv, pathTotalLl, pathTotalSpace, pathTotalTv, studyReportFl22,
          studyReportLl, studyReportSpace, studyReportTv);
    }
    // Runs only after a break. It turns the numeric id into its resource name so the exception
    // names the absent view. Because the lookups stop at the first miss, any later missing views
    // go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

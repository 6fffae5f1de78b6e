/*
 * Gives typed access to the views of the fragment_read_follow_report2 layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the view tree from that layout resource and pass
 * its root to bind, which finds 23 required child views by id and hands them with the root to the
 * private constructor. getRoot returns the top view for the fragment to use. Views are looked up
 * once, so callers read the final fields directly instead of searching the tree again. A required
 * child that cannot be found stops binding with a NullPointerException that names the missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final, so a binding reflects the view tree as it stood when it was bound.
 */
public final class FragmentReadFollowReport2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming View to ConstraintLayout, so
   * a layout with any other root type fails with a ClassCastException once all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The accuracy, complete and fluent fields form three parallel groups, each of a
   * LinearLayoutCompat, a score text view and a description text view.
   */
  @NonNull
  public final AppCompatTextView accuracyScoreDescTv;

  @NonNull
  public final LinearLayoutCompat accuracyScoreLl;

  @NonNull
  public final AppCompatTextView accuracyScoreTv;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final AppCompatTextView completeScoreDescTv;

  @NonNull
  public final LinearLayoutCompat completeScoreLl;

  @NonNull
  public final AppCompatTextView completeScoreTv;

  @NonNull
  public final FrameLayout emptyContentFl;

  @NonNull
  public final AppCompatTextView fluentScoreDescTv;

  @NonNull
  public final LinearLayoutCompat fluentScoreLl;

  @NonNull
  public final AppCompatTextView fluentScoreTv;

  /**
   * The two Guideline fields are ConstraintLayout helpers that other views in the layout can be
   * positioned against; they draw nothing themselves.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatTextView readTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout reportContentCl;

  @NonNull
  public final FrameLayout scoreAreaFl;

  @NonNull
  public final FrameLayout titleCloseFl;

  @NonNull
  public final AppCompatImageView topBgIv;

  @NonNull
  public final AppCompatTextView topScoreDescTv;

  @NonNull
  public final AppCompatTextView topScoreTv;

  @NonNull
  public final ConstraintLayout topStarAreaCl;

  @NonNull
  public final AppCompatImageView topStarIv;

  /**
   * Stores the references without checking them; the non-null contract holds because bind calls
   * this only after every lookup has succeeded.
   */
  private FragmentReadFollowReport2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accuracyScoreDescTv, @NonNull LinearLayoutCompat accuracyScoreLl,
      @NonNull AppCompatTextView accuracyScoreTv, @NonNull AppCompatImageView bgIv,
      @NonNull AppCompatTextView completeScoreDescTv, @NonNull LinearLayoutCompat completeScoreLl,
      @NonNull AppCompatTextView completeScoreTv, @NonNull FrameLayout emptyContentFl,
      @NonNull AppCompatTextView fluentScoreDescTv, @NonNull LinearLayoutCompat fluentScoreLl,
      @NonNull AppCompatTextView fluentScoreTv, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull AppCompatTextView readTitleTv,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout reportContentCl,
      @NonNull FrameLayout scoreAreaFl, @NonNull FrameLayout titleCloseFl,
      @NonNull AppCompatImageView topBgIv, @NonNull AppCompatTextView topScoreDescTv,
      @NonNull AppCompatTextView topScoreTv, @NonNull ConstraintLayout topStarAreaCl,
      @NonNull AppCompatImageView topStarIv) {
    // The root is kept apart from the children so getRoot can return it with its exact
    // ConstraintLayout type.
    this.rootView = rootView;
    this.accuracyScoreDescTv = accuracyScoreDescTv;
    this.accuracyScoreLl = accuracyScoreLl;
    this.accuracyScoreTv = accuracyScoreTv;
    this.bgIv = bgIv;
    this.completeScoreDescTv = completeScoreDescTv;
    this.completeScoreLl = completeScoreLl;
    this.completeScoreTv = completeScoreTv;
    this.emptyContentFl = emptyContentFl;
    this.fluentScoreDescTv = fluentScoreDescTv;
    this.fluentScoreLl = fluentScoreLl;
    this.fluentScoreTv = fluentScoreTv;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.readTitleTv = readTitleTv;
    this.recyclerView = recyclerView;
    this.reportContentCl = reportContentCl;
    this.scoreAreaFl = scoreAreaFl;
    this.titleCloseFl = titleCloseFl;
    this.topBgIv = topBgIv;
    this.topScoreDescTv = topScoreDescTv;
    this.topScoreTv = topScoreTv;
    this.topStarAreaCl = topStarAreaCl;
    this.topStarIv = topStarIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadFollowReport2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so layout
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadFollowReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's own root rather than
    // the parent, which is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_read_follow_report2, parent, false);
    // A true attachToParent requires a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadFollowReport2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup assigns id before searching, so after any break the variable holds the id that
    // failed. The return at the end of the block is the only way out on success; falling past the
    // block means a view was missing. Example: if the layout has no bgIv, the first three lookups
    // succeed, id becomes R.id.bgIv, the break skips the rest, and the exception below names that
    // id.
    missingId: {
      id = R.id.accuracyScoreDescTv;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id; the lookup order decides which id is reported when several are missing.
      AppCompatTextView accuracyScoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (accuracyScoreDescTv == null) {
        break missingId;
      }

      id = R.id.accuracyScoreLl;
      LinearLayoutCompat accuracyScoreLl = ViewBindings.findChildViewById(rootView, id);
      if (accuracyScoreLl == null) {
        break missingId;
      }

      id = R.id.accuracyScoreTv;
      AppCompatTextView accuracyScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (accuracyScoreTv == null) {
        break missingId;
      }

      id = R.id.bgIv;
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.completeScoreDescTv;
      AppCompatTextView completeScoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (completeScoreDescTv == null) {
        break missingId;
      }

      id = R.id.completeScoreLl;
      LinearLayoutCompat completeScoreLl = ViewBindings.findChildViewById(rootView, id);
      if (completeScoreLl == null) {
        break missingId;
      }

      id = R.id.completeScoreTv;
      AppCompatTextView completeScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (completeScoreTv == null) {
        break missingId;
      }

      id = R.id.emptyContentFl;
      FrameLayout emptyContentFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentFl == null) {
        break missingId;
      }

      id = R.id.fluentScoreDescTv;
      AppCompatTextView fluentScoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (fluentScoreDescTv == null) {
        break missingId;
      }

      id = R.id.fluentScoreLl;
      LinearLayoutCompat fluentScoreLl = ViewBindings.findChildViewById(rootView, id);
      if (fluentScoreLl == null) {
        break missingId;
      }

      id = R.id.fluentScoreTv;
      AppCompatTextView fluentScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (fluentScoreTv == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.readTitleTv;
      AppCompatTextView readTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (readTitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportContentCl;
      ConstraintLayout reportContentCl = ViewBindings.findChildViewById(rootView, id);
      if (reportContentCl == null) {
        break missingId;
      }

      id = R.id.scoreAreaFl;
      FrameLayout scoreAreaFl = ViewBindings.findChildViewById(rootView, id);
      if (scoreAreaFl == null) {
        break missingId;
      }

      id = R.id.titleCloseFl;
      FrameLayout titleCloseFl = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseFl == null) {
        break missingId;
      }

      id = R.id.topBgIv;
      AppCompatImageView topBgIv = ViewBindings.findChildViewById(rootView, id);
      if (topBgIv == null) {
        break missingId;
      }

      id = R.id.topScoreDescTv;
      AppCompatTextView topScoreDescTv = ViewBindings.findChildViewById(rootView, id);
      if (topScoreDescTv == null) {
        break missingId;
      }

      id = R.id.topScoreTv;
      AppCompatTextView topScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (topScoreTv == null) {
        break missingId;
      }

      id = R.id.topStarAreaCl;
      ConstraintLayout topStarAreaCl = ViewBindings.findChildViewById(rootView, id);
      if (topStarAreaCl == null) {
        break missingId;
      }

      id = R.id.topStarIv;
      AppCompatImageView topStarIv = ViewBindings.findChildViewById(rootView, id);
      if (topStarIv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views, so every argument is non-null.
      return new FragmentReadFollowReport2Binding((ConstraintLayout) rootView,
          accuracyScoreDescTv, accuracyScoreLl, accuracyScoreTv, bgIv, completeScoreDescTv,
          completeScoreLl, completeScoreTv, emptyContentFl, fluentScoreDescTv, fluentScoreLl,
          fluentScoreTv, guideline1, guideline2, readTitleTv, recyclerView, reportContentCl,
          scoreAreaFl, titleCloseFl, topBgIv, topScoreDescTv, topScoreTv, topStarAreaCl,
          topStarIv);
    }
    // Turns the numeric id into its full resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException because a required field would otherwise have been null; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

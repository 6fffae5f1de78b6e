/*
 * Holds typed references to the views of the practice_fragment_real_question_year_path_list
 * layout, so callers look each view up only once. Both inflate overloads turn the layout into a
 * view tree and pass its root to bind. bind looks up all fourteen required children by id, in a
 * fixed order, and hands them to the private constructor. A binding exists only when every lookup
 * succeeded; otherwise bind throws before any instance is made, and the FrameLayout root is then
 * reachable through getRoot.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeFragmentRealQuestionYearPathListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is the same object the caller passed in.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once in the constructor and never reassigned. bind builds an
   * instance only after every view was found, so none of these fields is null on a live binding.
   */
  @NonNull
  public final AppCompatImageView HskSelectIv;

  @NonNull
  public final AppCompatTextView HskSelectTv;

  @NonNull
  public final FrameLayout backFl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout bannerBgCl;

  @NonNull
  public final AppCompatImageView bannerBgIv;

  @NonNull
  public final AppCompatImageView bannerHeadIv;

  @NonNull
  public final AppCompatImageView bannerStarIv;

  @NonNull
  public final AppCompatTextView centerTitleTv;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final ConstraintLayout hskSelectCl;

  @NonNull
  public final CardView questionBodyCv;

  @NonNull
  public final ConstraintLayout questionContentCl;

  @NonNull
  public final RecyclerView realQuestionRv;

  /**
   * Private, so bind is the only way to build a binding. It stores the arguments in the matching
   * fields without checks of its own, because bind has already rejected any null.
   */
  private PracticeFragmentRealQuestionYearPathListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView HskSelectIv, @NonNull AppCompatTextView HskSelectTv,
      @NonNull FrameLayout backFl, @NonNull ImageView backIv, @NonNull ConstraintLayout bannerBgCl,
      @NonNull AppCompatImageView bannerBgIv, @NonNull AppCompatImageView bannerHeadIv,
      @NonNull AppCompatImageView bannerStarIv, @NonNull AppCompatTextView centerTitleTv,
      @NonNull FrameLayout emptyStateFl, @NonNull ConstraintLayout hskSelectCl,
      @NonNull CardView questionBodyCv, @NonNull ConstraintLayout questionContentCl,
      @NonNull RecyclerView realQuestionRv) {
    this.rootView = rootView;
    this.HskSelectIv = HskSelectIv;
    this.HskSelectTv = HskSelectTv;
    this.backFl = backFl;
    this.backIv = backIv;
    this.bannerBgCl = bannerBgCl;
    this.bannerBgIv = bannerBgIv;
    this.bannerHeadIv = bannerHeadIv;
    this.bannerStarIv = bannerStarIv;
    this.centerTitleTv = centerTitleTv;
    this.emptyStateFl = emptyStateFl;
    this.hskSelectCl = hskSelectCl;
    this.questionBodyCv = questionBodyCv;
    this.questionContentCl = questionContentCl;
    this.realQuestionRv = realQuestionRv;
  }

  /**
   * Returns the same view that was given to bind, typed as FrameLayout so callers can use
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeFragmentRealQuestionYearPathListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached. The caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentRealQuestionYearPathListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, so the inflater returns the layout
    // root rather than the parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.practice_fragment_real_question_year_path_list, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned view the layout root. parent must be non-null here,
      // since a null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id, in declaration order, and stops at the first
   * one that is absent. rootView must be a FrameLayout; otherwise the cast at the return throws
   * ClassCastException, and that happens only after all lookups have succeeded.
   */
  @NonNull
  public static PracticeFragmentRealQuestionYearPathListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // reaches the throw below with id still set to the id that failed.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the missing view. For
      // example, if backFl is found but backIv is not, id holds R.id.backIv when control leaves
      // the block.
      id = R.id.HskSelectIv;
      // Returns null when no view with this id exists under rootView, and that null is what
      // triggers the break.
      AppCompatImageView HskSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (HskSelectIv == null) {
        break missingId;
      }

      id = R.id.HskSelectTv;
      AppCompatTextView HskSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (HskSelectTv == null) {
        break missingId;
      }

      id = R.id.backFl;
      FrameLayout backFl = ViewBindings.findChildViewById(rootView, id);
      if (backFl == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bannerBgCl;
      ConstraintLayout bannerBgCl = ViewBindings.findChildViewById(rootView, id);
      if (bannerBgCl == null) {
        break missingId;
      }

      id = R.id.bannerBgIv;
      AppCompatImageView bannerBgIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerBgIv == null) {
        break missingId;
      }

      id = R.id.bannerHeadIv;
      AppCompatImageView bannerHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerHeadIv == null) {
        break missingId;
      }

      id = R.id.bannerStarIv;
      AppCompatImageView bannerStarIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerStarIv == null) {
        break missingId;
      }

      id = R.id.centerTitleTv;
      AppCompatTextView centerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleTv == null) {
        break missingId;
      }

      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      id = R.id.hskSelectCl;
      ConstraintLayout hskSelectCl = ViewBindings.findChildViewById(rootView, id);
      if (hskSelectCl == null) {
        break missingId;
      }

      id = R.id.questionBodyCv;
      CardView questionBodyCv = ViewBindings.findChildViewById(rootView, id);
      if (questionBodyCv == null) {
        break missingId;
      }

      id = R.id.questionContentCl;
      ConstraintLayout questionContentCl = ViewBindings.findChildViewById(rootView, id);
      if (questionContentCl == null) {
        break missingId;
      }

      id = R.id.realQuestionRv;
      RecyclerView realQuestionRv = ViewBindings.findChildViewById(rootView, id);
      if (realQuestionRv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The root cast happens here, after
      // the lookups.
      return new PracticeFragmentRealQuestionYearPathListBinding((FrameLayout) rootView,
          HskSelectIv, HskSelectTv, backFl, backIv, bannerBgCl, bannerBgIv, bannerHeadIv,
          bannerStarIv, centerTitleTv, emptyStateFl, hskSelectCl, questionBodyCv, questionContentCl,
          realQuestionRv);
    }
    // Runs only after a break, so id always holds an id that was looked up and not found.
    // Converting it to its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids therefore fails right here in bind, instead of through
    // a later null dereference in caller code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

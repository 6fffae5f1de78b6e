/*
 * Gives typed access to the nineteen views of the fragment_hearing_real_question layout, from
 * header and banner images to an explanation area, an empty-state container and a RecyclerView.
 * Callers build an instance through inflate, which defers to bind, or call bind directly on an
 * existing root. bind checks every required id in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException naming the first missing id. Each field is
 * final and set once in the private constructor, so the references never change after binding.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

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

public final class FragmentHearingRealQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four Hsk fields keep the leading capital of their ids, such as R.id.HskSelectCl, unlike
   * the lower-camel fields that follow.
   */
  @NonNull
  public final ConstraintLayout HskSelectCl;

  @NonNull
  public final AppCompatImageView HskSelectIv;

  @NonNull
  public final Space HskSelectSpace;

  @NonNull
  public final AppCompatTextView HskSelectTv;

  @NonNull
  public final FrameLayout backFl;

  /**
   * Declared as a plain ImageView while the other images here are AppCompatImageView. Its lookup
   * in bind therefore accepts any ImageView the layout holds under backIv.
   */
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
  public final AppCompatTextView bannerTitleTv;

  @NonNull
  public final FrameLayout emptyStateFl;

  @NonNull
  public final ConstraintLayout explainCl;

  @NonNull
  public final AppCompatImageView explainIv;

  @NonNull
  public final AppCompatTextView explainTv;

  @NonNull
  public final CardView questionBodyCv;

  @NonNull
  public final ConstraintLayout questionContentCl;

  @NonNull
  public final RecyclerView realQuestionRv;

  @NonNull
  public final AppCompatImageView sweetDumplingLogoIv;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded. Many
   * parameters share a type, so an argument swapped in bind, such as bannerBgIv for bannerHeadIv,
   * would still compile and must be kept in matching order by hand.
   */
  private FragmentHearingRealQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout HskSelectCl, @NonNull AppCompatImageView HskSelectIv,
      @NonNull Space HskSelectSpace, @NonNull AppCompatTextView HskSelectTv,
      @NonNull FrameLayout backFl, @NonNull ImageView backIv, @NonNull ConstraintLayout bannerBgCl,
      @NonNull AppCompatImageView bannerBgIv, @NonNull AppCompatImageView bannerHeadIv,
      @NonNull AppCompatImageView bannerStarIv, @NonNull AppCompatTextView bannerTitleTv,
      @NonNull FrameLayout emptyStateFl, @NonNull ConstraintLayout explainCl,
      @NonNull AppCompatImageView explainIv, @NonNull AppCompatTextView explainTv,
      @NonNull CardView questionBodyCv, @NonNull ConstraintLayout questionContentCl,
      @NonNull RecyclerView realQuestionRv, @NonNull AppCompatImageView sweetDumplingLogoIv) {
    this.rootView = rootView;
    this.HskSelectCl = HskSelectCl;
    this.HskSelectIv = HskSelectIv;
    this.HskSelectSpace = HskSelectSpace;
    this.HskSelectTv = HskSelectTv;
    this.backFl = backFl;
    this.backIv = backIv;
    this.bannerBgCl = bannerBgCl;
    this.bannerBgIv = bannerBgIv;
    this.bannerHeadIv = bannerHeadIv;
    this.bannerStarIv = bannerStarIv;
    this.bannerTitleTv = bannerTitleTv;
    this.emptyStateFl = emptyStateFl;
    this.explainCl = explainCl;
    this.explainIv = explainIv;
    this.explainTv = explainTv;
    this.questionBodyCv = questionBodyCv;
    this.questionContentCl = questionContentCl;
    this.realQuestionRv = realQuestionRv;
    this.sweetDumplingLogoIv = sweetDumplingLogoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearingRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHearingRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params. Attaching is done separately, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_hearing_real_question, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHearingRealQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run top to bottom, and the first failure ends the block. If realQuestionRv and
    // sweetDumplingLogoIv were both absent, only realQuestionRv would be named.
    missingId: {
      id = R.id.HskSelectCl;
      // findChildViewById is generic, so a view found under this id but of another class, such as
      // a LinearLayout, fails with ClassCastException at this assignment rather than returning
      // null.
      ConstraintLayout HskSelectCl = ViewBindings.findChildViewById(rootView, id);
      if (HskSelectCl == null) {
        break missingId;
      }

      id = R.id.HskSelectIv;
      AppCompatImageView HskSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (HskSelectIv == null) {
        break missingId;
      }

      id = R.id.HskSelectSpace;
      Space HskSelectSpace = ViewBindings.findChildViewById(rootView, id);
      if (HskSelectSpace == null) {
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

      id = R.id.bannerTitleTv;
      AppCompatTextView bannerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleTv == null) {
        break missingId;
      }

      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
        break missingId;
      }

      id = R.id.explainCl;
      ConstraintLayout explainCl = ViewBindings.findChildViewById(rootView, id);
      if (explainCl == null) {
        break missingId;
      }

      id = R.id.explainIv;
      AppCompatImageView explainIv = ViewBindings.findChildViewById(rootView, id);
      if (explainIv == null) {
        break missingId;
      }

      id = R.id.explainTv;
      AppCompatTextView explainTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTv == null) {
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

      id = R.id.sweetDumplingLogoIv;
      AppCompatImageView sweetDumplingLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (sweetDumplingLogoIv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The arguments follow the constructor's parameter
      // order exactly.
      return new FragmentHearingRealQuestionBinding((FrameLayout) rootView, HskSelectCl, HskSelectIv,
          HskSelectSpace, HskSelectTv, backFl, backIv, bannerBgCl, bannerBgIv, bannerHeadIv,
          bannerStarIv, bannerTitleTv, emptyStateFl, explainCl, explainIv, explainTv, questionBodyCv,
          questionContentCl, realQuestionRv, sweetDumplingLogoIv);
    }
    // The id still holds the value from the failed lookup, and getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

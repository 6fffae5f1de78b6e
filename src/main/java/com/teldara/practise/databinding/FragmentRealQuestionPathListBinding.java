/*
 * Holds typed references to the real-question path list layout. These are a FrameLayout root with
 * back-button views, a banner made of a ConstraintLayout and three AppCompat image views, a title,
 * an empty-state frame, a card view, a content ConstraintLayout and a RecyclerView. Both inflate
 * overloads end in bind, which resolves the eleven children one by one in declaration order and
 * only then builds the holder. Callers get either a fully populated instance or an exception
 * naming the first absent id. Fields are final, so none is replaced after construction.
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

public final class FragmentRealQuestionPathListBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the bound view to it; a root of another type throws
   * ClassCastException when the holder is built.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final CardView questionBodyCv;

  @NonNull
  public final ConstraintLayout questionContentCl;

  @NonNull
  public final RecyclerView realQuestionRv;

  private FragmentRealQuestionPathListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backFl, @NonNull ImageView backIv,
      @NonNull ConstraintLayout bannerBgCl, @NonNull AppCompatImageView bannerBgIv,
      @NonNull AppCompatImageView bannerHeadIv, @NonNull AppCompatImageView bannerStarIv,
      @NonNull AppCompatTextView centerTitleTv, @NonNull FrameLayout emptyStateFl,
      @NonNull CardView questionBodyCv, @NonNull ConstraintLayout questionContentCl,
      @NonNull RecyclerView realQuestionRv) {
    this.rootView = rootView;
    this.backFl = backFl;
    this.backIv = backIv;
    this.bannerBgCl = bannerBgCl;
    this.bannerBgIv = bannerBgIv;
    this.bannerHeadIv = bannerHeadIv;
    this.bannerStarIv = bannerStarIv;
    this.centerTitleTv = centerTitleTv;
    this.emptyStateFl = emptyStateFl;
    this.questionBodyCv = questionBodyCv;
    this.questionContentCl = questionContentCl;
    this.realQuestionRv = realQuestionRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealQuestionPathListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealQuestionPathListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the returned view is the layout's own root; attaching
    // is handled by the check below.
    View root = inflater.inflate(R.layout.fragment_real_question_path_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealQuestionPathListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The result is assigned to the declared type through a generic cast. A view of an
      // unexpected class with this id therefore causes a ClassCastException rather than the
      // missing-view exception.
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

      // The lookup is scoped to this root's view tree, so a view with the same id in another
      // layout is never picked up here.
      id = R.id.emptyStateFl;
      FrameLayout emptyStateFl = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateFl == null) {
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

      // Reached only when all eleven lookups returned non-null; the cast of rootView happens here,
      // after the child checks.
      return new FragmentRealQuestionPathListBinding((FrameLayout) rootView, backFl, backIv,
          bannerBgCl, bannerBgIv, bannerHeadIv, bannerStarIv, centerTitleTv, emptyStateFl,
          questionBodyCv, questionContentCl, realQuestionRv);
    }
    // Each step overwrites id before its lookup, so id names exactly the first child that was not
    // found. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

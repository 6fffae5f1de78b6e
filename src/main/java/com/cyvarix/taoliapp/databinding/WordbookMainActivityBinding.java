/*
 * Binds the wordbook_main_activity layout: text labels, images, a guideline, a Lottie animation
 * view, and a nested binding for an included study-progress layout. inflate creates the tree and
 * passes its root to bind. bind resolves the children in a fixed order and then builds the holder
 * through the private constructor. The first lookup that returns null leaves the labelled block,
 * and that id is reported by resource name in a NullPointerException. The root is cast to
 * ConstraintLayout and exposed by getRoot.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;

public final class WordbookMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeWordbook;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView studiedDays;

  @NonNull
  public final TextView studiedToday;

  @NonNull
  public final TextView studying;

  @NonNull
  public final ImageView wbCalendar;

  @NonNull
  public final LottieAnimationView wbMainAnimBg;

  @NonNull
  public final ImageView wbMainArrow;

  @NonNull
  public final ImageView wbMainBack;

  @NonNull
  public final ImageView wbMainBg;

  @NonNull
  public final TextView wbMainLazyTips;

  @NonNull
  public final ImageView wbMainLeftImg;

  /**
   * Unlike the other fields, this holds a binding rather than a view. It is built by passing the
   * view found under the wbMainProgress id to that binding's own bind, so callers reach the
   * included layout's children through it.
   */
  @NonNull
  public final WordbookLayoutStudyProgressBinding wbMainProgress;

  @NonNull
  public final TextView wbMainReview;

  @NonNull
  public final ImageView wbMainRightImg;

  @NonNull
  public final TextView wbMainStudy;

  @NonNull
  public final TextView wbMainTips;

  @NonNull
  public final TextView wbToBeLearnLabel;

  @NonNull
  public final TextView wbToBeReviewLabel;

  /**
   * The arguments must match the order used in bind. Many share a type, such as the TextViews and
   * ImageViews, so swapping two of them still compiles but wires a field to the wrong view.
   */
  private WordbookMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeWordbook, @NonNull Guideline guideline,
      @NonNull TextView studiedDays, @NonNull TextView studiedToday, @NonNull TextView studying,
      @NonNull ImageView wbCalendar, @NonNull LottieAnimationView wbMainAnimBg,
      @NonNull ImageView wbMainArrow, @NonNull ImageView wbMainBack, @NonNull ImageView wbMainBg,
      @NonNull TextView wbMainLazyTips, @NonNull ImageView wbMainLeftImg,
      @NonNull WordbookLayoutStudyProgressBinding wbMainProgress, @NonNull TextView wbMainReview,
      @NonNull ImageView wbMainRightImg, @NonNull TextView wbMainStudy,
      @NonNull TextView wbMainTips, @NonNull TextView wbToBeLearnLabel,
      @NonNull TextView wbToBeReviewLabel) {
    this.rootView = rootView;
    this.changeWordbook = changeWordbook;
    this.guideline = guideline;
    this.studiedDays = studiedDays;
    this.studiedToday = studiedToday;
    this.studying = studying;
    this.wbCalendar = wbCalendar;
    this.wbMainAnimBg = wbMainAnimBg;
    this.wbMainArrow = wbMainArrow;
    this.wbMainBack = wbMainBack;
    this.wbMainBg = wbMainBg;
    this.wbMainLazyTips = wbMainLazyTips;
    this.wbMainLeftImg = wbMainLeftImg;
    this.wbMainProgress = wbMainProgress;
    this.wbMainReview = wbMainReview;
    this.wbMainRightImg = wbMainRightImg;
    this.wbMainStudy = wbMainStudy;
    this.wbMainTips = wbMainTips;
    this.wbToBeLearnLabel = wbToBeLearnLabel;
    this.wbToBeReviewLabel = wbToBeReviewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens separately below, so the
    // view handed to bind is always the inflated layout root.
    View root = inflater.inflate(R.layout.wordbook_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookMainActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order, so when several ids are absent only the first is reported. For
    // example, if both studiedDays and wbMainTips are missing, id still holds R.id.studiedDays
    // when the break fires, and the message names that id alone.
    missingId: {
      id = R.id.changeWordbook;
      TextView changeWordbook = ViewBindings.findChildViewById(rootView, id);
      if (changeWordbook == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.studiedDays;
      TextView studiedDays = ViewBindings.findChildViewById(rootView, id);
      if (studiedDays == null) {
        break missingId;
      }

      id = R.id.studiedToday;
      TextView studiedToday = ViewBindings.findChildViewById(rootView, id);
      if (studiedToday == null) {
        break missingId;
      }

      id = R.id.studying;
      TextView studying = ViewBindings.findChildViewById(rootView, id);
      if (studying == null) {
        break missingId;
      }

      id = R.id.wbCalendar;
      ImageView wbCalendar = ViewBindings.findChildViewById(rootView, id);
      if (wbCalendar == null) {
        break missingId;
      }

      id = R.id.wbMainAnimBg;
      LottieAnimationView wbMainAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (wbMainAnimBg == null) {
        break missingId;
      }

      id = R.id.wbMainArrow;
      ImageView wbMainArrow = ViewBindings.findChildViewById(rootView, id);
      if (wbMainArrow == null) {
        break missingId;
      }

      id = R.id.wbMainBack;
      ImageView wbMainBack = ViewBindings.findChildViewById(rootView, id);
      if (wbMainBack == null) {
        break missingId;
      }

      id = R.id.wbMainBg;
      ImageView wbMainBg = ViewBindings.findChildViewById(rootView, id);
      if (wbMainBg == null) {
        break missingId;
      }

      id = R.id.wbMainLazyTips;
      TextView wbMainLazyTips = ViewBindings.findChildViewById(rootView, id);
      if (wbMainLazyTips == null) {
        break missingId;
      }

      id = R.id.wbMainLeftImg;
      ImageView wbMainLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (wbMainLeftImg == null) {
        break missingId;
      }

      id = R.id.wbMainProgress;
      // Fetched as a plain View because only the included layout's root is needed here; its typed
      // children come from the nested binding.
      View wbMainProgress = ViewBindings.findChildViewById(rootView, id);
      if (wbMainProgress == null) {
        break missingId;
      }
      // Runs only after the null check and outside the missing-id path. Anything that bind throws
      // leaves this method directly, and the remaining lookups never run.
      WordbookLayoutStudyProgressBinding binding_wbMainProgress = WordbookLayoutStudyProgressBinding.bind(wbMainProgress);

      id = R.id.wbMainReview;
      TextView wbMainReview = ViewBindings.findChildViewById(rootView, id);
      if (wbMainReview == null) {
        break missingId;
      }

      id = R.id.wbMainRightImg;
      ImageView wbMainRightImg = ViewBindings.findChildViewById(rootView, id);
      if (wbMainRightImg == null) {
        break missingId;
      }

      id = R.id.wbMainStudy;
      TextView wbMainStudy = ViewBindings.findChildViewById(rootView, id);
      if (wbMainStudy == null) {
        break missingId;
      }

      id = R.id.wbMainTips;
      TextView wbMainTips = ViewBindings.findChildViewById(rootView, id);
      if (wbMainTips == null) {
        break missingId;
      }

      id = R.id.wbToBeLearnLabel;
      TextView wbToBeLearnLabel = ViewBindings.findChildViewById(rootView, id);
      if (wbToBeLearnLabel == null) {
        break missingId;
      }

      id = R.id.wbToBeReviewLabel;
      TextView wbToBeReviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (wbToBeReviewLabel == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root is a ConstraintLayout. Any other root
      // type fails here with ClassCastException, even after every lookup has passed.
      return new WordbookMainActivityBinding((ConstraintLayout) rootView, changeWordbook, guideline,
          studiedDays, studiedToday, studying, wbCalendar, wbMainAnimBg, wbMainArrow, wbMainBack,
          wbMainBg, wbMainLazyTips, wbMainLeftImg, binding_wbMainProgress, wbMainReview,
          wbMainRightImg, wbMainStudy, wbMainTips, wbToBeLearnLabel, wbToBeReviewLabel);
    }
    // getResourceName turns the stored integer into a full name such as
    // com.cyvarix.taoliapp:id/studiedDays, so the message points at the layout entry rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

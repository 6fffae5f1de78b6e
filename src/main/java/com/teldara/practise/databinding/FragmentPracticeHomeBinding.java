/*
 * Holds typed references to the practice home layout, whose FrameLayout root holds a
 * NestedScrollView, four included sub-layouts and two padding views. Inflating funnels into bind,
 * which looks up the seven children in order and wraps each include in its own binding. It
 * constructs the holder only when every lookup succeeded; otherwise it throws with the first
 * missing id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class FragmentPracticeHomeBinding implements ViewBinding {
  /**
   * bind casts the bound view to FrameLayout, so this layout's root must be a FrameLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView flPracticeContainer;

  @NonNull
  public final PracticeIncludeBottomBannerBinding includeBannerContainer;

  @NonNull
  public final PracticeIncludeMockExamBinding includeMockExam;

  @NonNull
  public final ModulePracticeIncludeRealQuestionBinding includeRealQuestion;

  @NonNull
  public final PracticeIncludeTopDailyWordBinding includeTopDailyWord;

  /**
   * Kept as a plain View because bind fetches it without a narrower type, so any view class
   * carrying this id satisfies it.
   */
  @NonNull
  public final View vBannerPadding;

  @NonNull
  public final View vFootPadding;

  private FragmentPracticeHomeBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView flPracticeContainer,
      @NonNull PracticeIncludeBottomBannerBinding includeBannerContainer,
      @NonNull PracticeIncludeMockExamBinding includeMockExam,
      @NonNull ModulePracticeIncludeRealQuestionBinding includeRealQuestion,
      @NonNull PracticeIncludeTopDailyWordBinding includeTopDailyWord,
      @NonNull View vBannerPadding, @NonNull View vFootPadding) {
    this.rootView = rootView;
    this.flPracticeContainer = flPracticeContainer;
    this.includeBannerContainer = includeBannerContainer;
    this.includeMockExam = includeMockExam;
    this.includeRealQuestion = includeRealQuestion;
    this.includeTopDailyWord = includeTopDailyWord;
    this.vBannerPadding = vBannerPadding;
    this.vFootPadding = vFootPadding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The false flag keeps the returned view as the
    // layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_practice_home, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that returns null decides which id is
      // reported at the end.
      id = R.id.fl_practice_container;
      NestedScrollView flPracticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPracticeContainer == null) {
        break missingId;
      }

      id = R.id.include_banner_container;
      View includeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeBannerContainer == null) {
        break missingId;
      }
      // Each include is bound right after it is found, so a failure inside an included layout is
      // raised by the nested bind before later siblings are checked.
      PracticeIncludeBottomBannerBinding binding_includeBannerContainer = PracticeIncludeBottomBannerBinding.bind(includeBannerContainer);

      id = R.id.include_mock_exam;
      View includeMockExam = ViewBindings.findChildViewById(rootView, id);
      if (includeMockExam == null) {
        break missingId;
      }
      PracticeIncludeMockExamBinding binding_includeMockExam = PracticeIncludeMockExamBinding.bind(includeMockExam);

      id = R.id.include_real_question;
      View includeRealQuestion = ViewBindings.findChildViewById(rootView, id);
      if (includeRealQuestion == null) {
        break missingId;
      }
      ModulePracticeIncludeRealQuestionBinding binding_includeRealQuestion = ModulePracticeIncludeRealQuestionBinding.bind(includeRealQuestion);

      id = R.id.include_top_daily_word;
      View includeTopDailyWord = ViewBindings.findChildViewById(rootView, id);
      if (includeTopDailyWord == null) {
        break missingId;
      }
      PracticeIncludeTopDailyWordBinding binding_includeTopDailyWord = PracticeIncludeTopDailyWordBinding.bind(includeTopDailyWord);

      id = R.id.v_banner_padding;
      View vBannerPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBannerPadding == null) {
        break missingId;
      }

      id = R.id.v_foot_padding;
      View vFootPadding = ViewBindings.findChildViewById(rootView, id);
      if (vFootPadding == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point, so every value passed to the constructor is
      // non-null.
      return new FragmentPracticeHomeBinding((FrameLayout) rootView, flPracticeContainer,
          binding_includeBannerContainer, binding_includeMockExam, binding_includeRealQuestion,
          binding_includeTopDailyWord, vBannerPadding, vFootPadding);
    }
    // id still holds the value of the failed lookup; getResourceName converts it into the full
    // resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

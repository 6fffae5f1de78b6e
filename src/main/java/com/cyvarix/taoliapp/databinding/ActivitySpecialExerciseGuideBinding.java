/*
 * Binds the activity_special_exercise_guide layout to typed fields: the ConstraintLayout root plus
 * sixteen descendant views found by id. Callers get an instance from either inflate overload, or
 * from bind on a view they already inflated. The private constructor is reached only after every
 * lookup has succeeded. Each field is final and assigned once, so an instance always refers to one
 * fixed view tree and never holds a null view.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivitySpecialExerciseGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root instead of searching for it, because
   * a child lookup would never match the root's own id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView configMockNameTv;

  @NonNull
  public final TextView currentUnitTv;

  @NonNull
  public final FrameLayout guideBackFl;

  @NonNull
  public final NestedScrollView guideContentNsv;

  @NonNull
  public final ImageView guideCopyIv;

  @NonNull
  public final TextView guideFindExamTv;

  @NonNull
  public final TextView guideSpecialExerciseTv;

  @NonNull
  public final ImageView guideStep1Iv;

  @NonNull
  public final TextView guideStep1Tv;

  @NonNull
  public final ImageView guideStep2Iv;

  @NonNull
  public final TextView guideStep2Tv;

  @NonNull
  public final ImageView guideStep3Iv;

  @NonNull
  public final TextView guideStep3Tv;

  @NonNull
  public final TextView guideWeburlTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final LinearLayoutCompat webUrlLl;

  private ActivitySpecialExerciseGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView configMockNameTv,
      @NonNull TextView currentUnitTv, @NonNull FrameLayout guideBackFl,
      @NonNull NestedScrollView guideContentNsv, @NonNull ImageView guideCopyIv,
      @NonNull TextView guideFindExamTv, @NonNull TextView guideSpecialExerciseTv,
      @NonNull ImageView guideStep1Iv, @NonNull TextView guideStep1Tv,
      @NonNull ImageView guideStep2Iv, @NonNull TextView guideStep2Tv,
      @NonNull ImageView guideStep3Iv, @NonNull TextView guideStep3Tv,
      @NonNull TextView guideWeburlTv, @NonNull TextView tipTv,
      @NonNull LinearLayoutCompat webUrlLl) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.configMockNameTv = configMockNameTv;
    this.currentUnitTv = currentUnitTv;
    this.guideBackFl = guideBackFl;
    this.guideContentNsv = guideContentNsv;
    this.guideCopyIv = guideCopyIv;
    this.guideFindExamTv = guideFindExamTv;
    this.guideSpecialExerciseTv = guideSpecialExerciseTv;
    this.guideStep1Iv = guideStep1Iv;
    this.guideStep1Tv = guideStep1Tv;
    this.guideStep2Iv = guideStep2Iv;
    this.guideStep2Tv = guideStep2Tv;
    this.guideStep3Iv = guideStep3Iv;
    this.guideStep3Tv = guideStep3Tv;
    this.guideWeburlTv = guideWeburlTv;
    this.tipTv = tipTv;
    this.webUrlLl = webUrlLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialExerciseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialExerciseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated ConstraintLayout itself rather
    // than parent. bind then runs its lookups on the right tree, while parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_special_exercise_guide, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true. A null parent with true throws NullPointerException here, before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialExerciseGuideBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by cast, not by lookup. If the inflated root were not a
      // ConstraintLayout, this line would throw ClassCastException and the missing-id report below
      // would not be reached.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.config_mock_name_tv;
      // findChildViewById searches only below rootView and returns null when nothing matches. That
      // null return is what triggers the break, instead of an exception at the point of lookup.
      TextView configMockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (configMockNameTv == null) {
        // Breaking out skips every later lookup, so only the first absent id in this order is
        // reported. For example, if tip_tv and webUrlLl are both absent, the message names tip_tv,
        // and webUrlLl stays unchecked until tip_tv exists.
        break missingId;
      }

      id = R.id.current_unit_tv;
      TextView currentUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (currentUnitTv == null) {
        break missingId;
      }

      id = R.id.guideBackFl;
      FrameLayout guideBackFl = ViewBindings.findChildViewById(rootView, id);
      if (guideBackFl == null) {
        break missingId;
      }

      id = R.id.guideContentNsv;
      NestedScrollView guideContentNsv = ViewBindings.findChildViewById(rootView, id);
      if (guideContentNsv == null) {
        break missingId;
      }

      id = R.id.guide_copy_iv;
      ImageView guideCopyIv = ViewBindings.findChildViewById(rootView, id);
      if (guideCopyIv == null) {
        break missingId;
      }

      id = R.id.guide_find_exam_tv;
      TextView guideFindExamTv = ViewBindings.findChildViewById(rootView, id);
      if (guideFindExamTv == null) {
        break missingId;
      }

      id = R.id.guide_special_exercise_tv;
      TextView guideSpecialExerciseTv = ViewBindings.findChildViewById(rootView, id);
      if (guideSpecialExerciseTv == null) {
        break missingId;
      }

      id = R.id.guide_step1_iv;
      ImageView guideStep1Iv = ViewBindings.findChildViewById(rootView, id);
      if (guideStep1Iv == null) {
        break missingId;
      }

      id = R.id.guide_step1_tv;
      TextView guideStep1Tv = ViewBindings.findChildViewById(rootView, id);
      if (guideStep1Tv == null) {
        break missingId;
      }

      id = R.id.guide_step2_iv;
      ImageView guideStep2Iv = ViewBindings.findChildViewById(rootView, id);
      if (guideStep2Iv == null) {
        break missingId;
      }

      id = R.id.guide_step2_tv;
      TextView guideStep2Tv = ViewBindings.findChildViewById(rootView, id);
      if (guideStep2Tv == null) {
        break missingId;
      }

      id = R.id.guide_step3_iv;
      ImageView guideStep3Iv = ViewBindings.findChildViewById(rootView, id);
      if (guideStep3Iv == null) {
        break missingId;
      }

      id = R.id.guide_step3_tv;
      TextView guideStep3Tv = ViewBindings.findChildViewById(rootView, id);
      if (guideStep3Tv == null) {
        break missingId;
      }

      id = R.id.guide_weburl_tv;
      TextView guideWeburlTv = ViewBindings.findChildViewById(rootView, id);
      if (guideWeburlTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.webUrlLl;
      LinearLayoutCompat webUrlLl = ViewBindings.findChildViewById(rootView, id);
      if (webUrlLl == null) {
        break missingId;
      }

      // This line runs only when no break fired. The arguments must follow the constructor's
      // parameter order exactly, because several neighbours share a type: swapping two TextViews
      // would still compile but would bind the wrong views.
      return new ActivitySpecialExerciseGuideBinding((ConstraintLayout) rootView, clContainer,
          configMockNameTv, currentUnitTv, guideBackFl, guideContentNsv, guideCopyIv,
          guideFindExamTv, guideSpecialExerciseTv, guideStep1Iv, guideStep1Tv, guideStep2Iv,
          guideStep2Tv, guideStep3Iv, guideStep3Tv, guideWeburlTv, tipTv, webUrlLl);
    }
    // id still holds the value of the lookup that failed. getResourceName turns that number back
    // into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

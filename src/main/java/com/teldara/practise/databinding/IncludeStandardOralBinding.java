/*
 * Binds the oral-answer layout, a LinearLayout root with eighteen required children: four
 * FrameLayouts, three ImageViews, four TextViews, two LinearLayouts, a RhythmView and single
 * Button, ConstraintLayout, AppCompatTextView and LinearLayoutCompat views. The inflate overloads
 * build the layout and delegate to bind. bind resolves every child by id and passes them, with the
 * root, to the private constructor. Each field is final and assigned once, so the references stay
 * fixed for the life of the binding object.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.record.RhythmView;
import com.teldara.practise.R;

public final class IncludeStandardOralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout answerSheetsFl;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout doNotUnderstandCl;

  @NonNull
  public final AppCompatTextView doNotUnderstandTv;

  @NonNull
  public final FrameLayout flResultEvaluate;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final FrameLayout flSubmitLoading;

  @NonNull
  public final ImageView ivEncouragePicture;

  @NonNull
  public final ImageView ivRecorder;

  @NonNull
  public final LinearLayout llClickRecorder;

  @NonNull
  public final LinearLayout llSoundWave;

  @NonNull
  public final LinearLayoutCompat llSubmit;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final RhythmView rvSoundWave;

  @NonNull
  public final TextView tvConsecutiveTip;

  @NonNull
  public final TextView tvCountdownTip;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so instances come only from bind, which has confirmed every argument was found before
   * the object exists.
   */
  private IncludeStandardOralBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout answerSheetsFl, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout doNotUnderstandCl,
      @NonNull AppCompatTextView doNotUnderstandTv, @NonNull FrameLayout flResultEvaluate,
      @NonNull FrameLayout flSubmit, @NonNull FrameLayout flSubmitLoading,
      @NonNull ImageView ivEncouragePicture, @NonNull ImageView ivRecorder,
      @NonNull LinearLayout llClickRecorder, @NonNull LinearLayout llSoundWave,
      @NonNull LinearLayoutCompat llSubmit, @NonNull ImageView loadImage,
      @NonNull RhythmView rvSoundWave, @NonNull TextView tvConsecutiveTip,
      @NonNull TextView tvCountdownTip, @NonNull TextView tvResultTip, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.answerSheetsFl = answerSheetsFl;
    this.btnSubmit = btnSubmit;
    this.doNotUnderstandCl = doNotUnderstandCl;
    this.doNotUnderstandTv = doNotUnderstandTv;
    this.flResultEvaluate = flResultEvaluate;
    this.flSubmit = flSubmit;
    this.flSubmitLoading = flSubmitLoading;
    this.ivEncouragePicture = ivEncouragePicture;
    this.ivRecorder = ivRecorder;
    this.llClickRecorder = llClickRecorder;
    this.llSoundWave = llSoundWave;
    this.llSubmit = llSubmit;
    this.loadImage = loadImage;
    this.rvSoundWave = rvSoundWave;
    this.tvConsecutiveTip = tvConsecutiveTip;
    this.tvCountdownTip = tvCountdownTip;
    this.tvResultTip = tvResultTip;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStandardOralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStandardOralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the inflated layout for bind to search, and the optional parent still
    // supplies layout params. Attaching is done by the addView call below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_standard_oral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStandardOralBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept outside the labeled block. After any break, it still
    // holds the child that failed, and the code below turns it into the error message.
    int id;
    missingId: {
      // Lookups follow the field order. If both iv_recorder and tv_skip are missing, eight lookups
      // succeed, the ninth breaks out, and only iv_recorder is reported.
      id = R.id.answerSheetsFl;
      FrameLayout answerSheetsFl = ViewBindings.findChildViewById(rootView, id);
      if (answerSheetsFl == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.doNotUnderstandCl;
      ConstraintLayout doNotUnderstandCl = ViewBindings.findChildViewById(rootView, id);
      if (doNotUnderstandCl == null) {
        break missingId;
      }

      id = R.id.doNotUnderstandTv;
      AppCompatTextView doNotUnderstandTv = ViewBindings.findChildViewById(rootView, id);
      if (doNotUnderstandTv == null) {
        break missingId;
      }

      id = R.id.fl_result_evaluate;
      FrameLayout flResultEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (flResultEvaluate == null) {
        break missingId;
      }

      id = R.id.fl_submit;
      FrameLayout flSubmit = ViewBindings.findChildViewById(rootView, id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.fl_submit_loading;
      FrameLayout flSubmitLoading = ViewBindings.findChildViewById(rootView, id);
      if (flSubmitLoading == null) {
        break missingId;
      }

      id = R.id.iv_encourage_picture;
      ImageView ivEncouragePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEncouragePicture == null) {
        break missingId;
      }

      id = R.id.iv_recorder;
      ImageView ivRecorder = ViewBindings.findChildViewById(rootView, id);
      if (ivRecorder == null) {
        break missingId;
      }

      id = R.id.ll_click_recorder;
      LinearLayout llClickRecorder = ViewBindings.findChildViewById(rootView, id);
      if (llClickRecorder == null) {
        break missingId;
      }

      id = R.id.ll_sound_wave;
      LinearLayout llSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (llSoundWave == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayoutCompat llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.loadImage;
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.rv_sound_wave;
      // The helper's generic result is cast to RhythmView on assignment, so a view of another type
      // under rv_sound_wave fails here with a ClassCastException rather than being reported as
      // missing.
      RhythmView rvSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (rvSoundWave == null) {
        break missingId;
      }

      id = R.id.tv_consecutive_tip;
      TextView tvConsecutiveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConsecutiveTip == null) {
        break missingId;
      }

      id = R.id.tv_countdown_tip;
      TextView tvCountdownTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTip == null) {
        break missingId;
      }

      id = R.id.tv_result_tip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all eighteen children were found. A root of
      // another type throws a ClassCastException at this point.
      return new IncludeStandardOralBinding((LinearLayout) rootView, answerSheetsFl, btnSubmit,
          doNotUnderstandCl, doNotUnderstandTv, flResultEvaluate, flSubmit, flSubmitLoading,
          ivEncouragePicture, ivRecorder, llClickRecorder, llSoundWave, llSubmit, loadImage,
          rvSoundWave, tvConsecutiveTip, tvCountdownTip, tvResultTip, tvSkip);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.teldara.practise:id/tv_skip, so the message names the exact layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

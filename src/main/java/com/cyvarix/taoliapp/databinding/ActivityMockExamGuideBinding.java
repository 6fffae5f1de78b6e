/*
 * Gives typed access to the views of the activity_mock_exam_guide layout, whose ConstraintLayout
 * root holds a scroll view, a back-button frame, step images, several text views and a web link
 * row. Callers get an instance from either inflate overload or by calling bind on a view that is
 * already inflated, and both inflate paths end in bind. bind looks up each required child by id in
 * a fixed order. It either returns an instance with every field filled or throws, naming the first
 * id it could not find. getRoot returns the view to install as the screen's content.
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

public final class ActivityMockExamGuideBinding implements ViewBinding {
  /**
   * The layout's top view; this same object is also exposed through clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so clContainer and getRoot() are
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView configMockNameTv;

  @NonNull
  public final NestedScrollView contentNsv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final TextView findExamTv;

  @NonNull
  public final FrameLayout guideBackFl;

  @NonNull
  public final ImageView mockExamIv;

  @NonNull
  public final ImageView sIv;

  @NonNull
  public final ImageView step1Iv;

  @NonNull
  public final TextView step2ClickModelTestTv;

  @NonNull
  public final ImageView step2Iv;

  @NonNull
  public final ImageView step3Iv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final LinearLayoutCompat webUrlLl;

  @NonNull
  public final TextView weburlTv;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityMockExamGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView configMockNameTv,
      @NonNull NestedScrollView contentNsv, @NonNull ImageView copyIv, @NonNull TextView findExamTv,
      @NonNull FrameLayout guideBackFl, @NonNull ImageView mockExamIv, @NonNull ImageView sIv,
      @NonNull ImageView step1Iv, @NonNull TextView step2ClickModelTestTv,
      @NonNull ImageView step2Iv, @NonNull ImageView step3Iv, @NonNull TextView tipTv,
      @NonNull LinearLayoutCompat webUrlLl, @NonNull TextView weburlTv) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.configMockNameTv = configMockNameTv;
    this.contentNsv = contentNsv;
    this.copyIv = copyIv;
    this.findExamTv = findExamTv;
    this.guideBackFl = guideBackFl;
    this.mockExamIv = mockExamIv;
    this.sIv = sIv;
    this.step1Iv = step1Iv;
    this.step2ClickModelTestTv = step2ClickModelTestTv;
    this.step2Iv = step2Iv;
    this.step3Iv = step3Iv;
    this.tipTv = tipTv;
    this.webUrlLl = webUrlLl;
    this.weburlTv = weburlTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMockExamGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMockExamGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that the returned View is the layout root, not the
    // parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_mock_exam_guide, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMockExamGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming exactly the
    // missing view; for example, if copy_iv is absent, config_mock_name_tv and contentNsv were
    // found and the error names copy_iv.
    missingId: {
      // Throws ClassCastException if the view passed in is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.config_mock_name_tv;
      // findChildViewById returns null when nothing under rootView has this id, and the check
      // below turns that into the error path.
      TextView configMockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (configMockNameTv == null) {
        break missingId;
      }

      id = R.id.contentNsv;
      NestedScrollView contentNsv = ViewBindings.findChildViewById(rootView, id);
      if (contentNsv == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.find_exam_tv;
      TextView findExamTv = ViewBindings.findChildViewById(rootView, id);
      if (findExamTv == null) {
        break missingId;
      }

      id = R.id.guideBackFl;
      FrameLayout guideBackFl = ViewBindings.findChildViewById(rootView, id);
      if (guideBackFl == null) {
        break missingId;
      }

      id = R.id.mock_exam_iv;
      ImageView mockExamIv = ViewBindings.findChildViewById(rootView, id);
      if (mockExamIv == null) {
        break missingId;
      }

      id = R.id.s_iv;
      ImageView sIv = ViewBindings.findChildViewById(rootView, id);
      if (sIv == null) {
        break missingId;
      }

      id = R.id.step1_iv;
      ImageView step1Iv = ViewBindings.findChildViewById(rootView, id);
      if (step1Iv == null) {
        break missingId;
      }

      id = R.id.step2ClickModelTestTv;
      TextView step2ClickModelTestTv = ViewBindings.findChildViewById(rootView, id);
      if (step2ClickModelTestTv == null) {
        break missingId;
      }

      id = R.id.step2_iv;
      ImageView step2Iv = ViewBindings.findChildViewById(rootView, id);
      if (step2Iv == null) {
        break missingId;
      }

      id = R.id.step3_iv;
      ImageView step3Iv = ViewBindings.findChildViewById(rootView, id);
      if (step3Iv == null) {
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

      id = R.id.weburl_tv;
      TextView weburlTv = ViewBindings.findChildViewById(rootView, id);
      if (weburlTv == null) {
        break missingId;
      }

      // Only reached once all fourteen lookups have succeeded, so every public field is non-null.
      return new ActivityMockExamGuideBinding((ConstraintLayout) rootView, clContainer,
          configMockNameTv, contentNsv, copyIv, findExamTv, guideBackFl, mockExamIv, sIv, step1Iv,
          step2ClickModelTestTv, step2Iv, step3Iv, tipTv, webUrlLl, weburlTv);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message can be
    // read; it throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

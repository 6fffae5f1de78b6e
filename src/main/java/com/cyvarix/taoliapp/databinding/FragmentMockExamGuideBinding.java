/*
 * Exposes the fragment_mock_exam_guide layout as thirteen typed view fields plus the root. inflate
 * creates the view tree without attaching it, then hands it to bind. bind looks up twelve children
 * by id in a fixed order and throws on the first one absent, naming it by resource name.
 * clContainer is never looked up: it is the root view itself, so clContainer and getRoot return
 * the same object. All fields are final and assigned once in the private constructor.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class FragmentMockExamGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView configMockNameTv;

  @NonNull
  public final NestedScrollView contentNsv;

  @NonNull
  public final TextView findExamTv;

  @NonNull
  public final FrameLayout guideBackFl;

  @NonNull
  public final AppCompatImageView guideBgIv;

  @NonNull
  public final AppCompatImageView step1Iv;

  @NonNull
  public final AppCompatTextView step1Tv;

  @NonNull
  public final AppCompatImageView step2Iv;

  @NonNull
  public final AppCompatTextView step2Tv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final LinearLayoutCompat webUrlLl;

  @NonNull
  public final TextView weburlTv;

  private FragmentMockExamGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView configMockNameTv,
      @NonNull NestedScrollView contentNsv, @NonNull TextView findExamTv,
      @NonNull FrameLayout guideBackFl, @NonNull AppCompatImageView guideBgIv,
      @NonNull AppCompatImageView step1Iv, @NonNull AppCompatTextView step1Tv,
      @NonNull AppCompatImageView step2Iv, @NonNull AppCompatTextView step2Tv,
      @NonNull TextView tipTv, @NonNull LinearLayoutCompat webUrlLl, @NonNull TextView weburlTv) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.configMockNameTv = configMockNameTv;
    this.contentNsv = contentNsv;
    this.findExamTv = findExamTv;
    this.guideBackFl = guideBackFl;
    this.guideBgIv = guideBgIv;
    this.step1Iv = step1Iv;
    this.step1Tv = step1Tv;
    this.step2Iv = step2Iv;
    this.step2Tv = step2Tv;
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
  public static FragmentMockExamGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, the root is inflated without a parent's layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMockExamGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. When attachToParent is true
    // the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mock_exam_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMockExamGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing-id check runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss. If both tip_tv and weburl_tv were
      // absent, only tip_tv would be reported, since it is checked first.
      id = R.id.config_mock_name_tv;
      TextView configMockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (configMockNameTv == null) {
        break missingId;
      }

      id = R.id.contentNsv;
      NestedScrollView contentNsv = ViewBindings.findChildViewById(rootView, id);
      if (contentNsv == null) {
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

      id = R.id.guideBgIv;
      AppCompatImageView guideBgIv = ViewBindings.findChildViewById(rootView, id);
      if (guideBgIv == null) {
        break missingId;
      }

      id = R.id.step1_iv;
      AppCompatImageView step1Iv = ViewBindings.findChildViewById(rootView, id);
      if (step1Iv == null) {
        break missingId;
      }

      id = R.id.step1Tv;
      AppCompatTextView step1Tv = ViewBindings.findChildViewById(rootView, id);
      if (step1Tv == null) {
        break missingId;
      }

      id = R.id.step2_iv;
      AppCompatImageView step2Iv = ViewBindings.findChildViewById(rootView, id);
      if (step2Iv == null) {
        break missingId;
      }

      id = R.id.step2Tv;
      AppCompatTextView step2Tv = ViewBindings.findChildViewById(rootView, id);
      if (step2Tv == null) {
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

      // rootView is passed twice, once as the private root and once as clContainer.
      return new FragmentMockExamGuideBinding((ConstraintLayout) rootView, clContainer,
          configMockNameTv, contentNsv, findExamTv, guideBackFl, guideBgIv, step1Iv, step1Tv,
          step2Iv, step2Tv, tipTv, webUrlLl, weburlTv);
    }
    // id still holds the value set just before the failed lookup. getResourceName converts it to a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_practise_debug layout, whose root is a
 * FrameLayout: four buttons, twelve AppCompatEditText inputs, several container layouts and a
 * nested binding for an included toolbar. The inflate overloads inflate the layout and hand its
 * root to bind. bind finds every child by ID in a fixed order and builds the instance through the
 * private constructor. If any lookup fails, no instance is created and a NullPointerException
 * names the missing ID.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class ActivityPractiseDebugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnEnterPractice;

  @NonNull
  public final Button btnEnterPractice2;

  @NonNull
  public final Button btnViewAnswers;

  @NonNull
  public final Button btnWrongQuestionBook;

  @NonNull
  public final AppCompatEditText etCourseId;

  @NonNull
  public final AppCompatEditText etCourseType;

  @NonNull
  public final AppCompatEditText etLessonId;

  @NonNull
  public final AppCompatEditText etModuleType;

  @NonNull
  public final AppCompatEditText etParentQuestionId;

  @NonNull
  public final AppCompatEditText etPracticeBookId;

  @NonNull
  public final AppCompatEditText etQuestionId;

  @NonNull
  public final AppCompatEditText etQuestionNumber;

  @NonNull
  public final AppCompatEditText etQuestionNumber2;

  @NonNull
  public final AppCompatEditText etType;

  @NonNull
  public final AppCompatEditText etUnitId;

  @NonNull
  public final AppCompatEditText etWrongQuestionCourseId;

  @NonNull
  public final FrameLayout flDebugContainer;

  @NonNull
  public final NestedScrollView flQuestionContainer;

  /**
   * Unlike the other public fields, this is not a view but a binding object built in bind from the
   * included toolbar's root view, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final IncludePracticeTopTitleBinding inTlwlTopToolbar;

  @NonNull
  public final LinearLayout llInputContainer;

  @NonNull
  public final LinearLayout llPracticeContainer;

  @NonNull
  public final LinearLayout llViewAnswerContainer;

  @NonNull
  public final LinearLayout llWrongQuestionBook;

  /**
   * Private so that instances only come from bind, which has already checked every argument; each
   * field is therefore non-null for the object's whole life.
   */
  private ActivityPractiseDebugBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnEnterPractice, @NonNull Button btnEnterPractice2,
      @NonNull Button btnViewAnswers, @NonNull Button btnWrongQuestionBook,
      @NonNull AppCompatEditText etCourseId, @NonNull AppCompatEditText etCourseType,
      @NonNull AppCompatEditText etLessonId, @NonNull AppCompatEditText etModuleType,
      @NonNull AppCompatEditText etParentQuestionId, @NonNull AppCompatEditText etPracticeBookId,
      @NonNull AppCompatEditText etQuestionId, @NonNull AppCompatEditText etQuestionNumber,
      @NonNull AppCompatEditText etQuestionNumber2, @NonNull AppCompatEditText etType,
      @NonNull AppCompatEditText etUnitId, @NonNull AppCompatEditText etWrongQuestionCourseId,
      @NonNull FrameLayout flDebugContainer, @NonNull NestedScrollView flQuestionContainer,
      @NonNull IncludePracticeTopTitleBinding inTlwlTopToolbar,
      @NonNull LinearLayout llInputContainer, @NonNull LinearLayout llPracticeContainer,
      @NonNull LinearLayout llViewAnswerContainer, @NonNull LinearLayout llWrongQuestionBook) {
    this.rootView = rootView;
    this.btnEnterPractice = btnEnterPractice;
    this.btnEnterPractice2 = btnEnterPractice2;
    this.btnViewAnswers = btnViewAnswers;
    this.btnWrongQuestionBook = btnWrongQuestionBook;
    this.etCourseId = etCourseId;
    this.etCourseType = etCourseType;
    this.etLessonId = etLessonId;
    this.etModuleType = etModuleType;
    this.etParentQuestionId = etParentQuestionId;
    this.etPracticeBookId = etPracticeBookId;
    this.etQuestionId = etQuestionId;
    this.etQuestionNumber = etQuestionNumber;
    this.etQuestionNumber2 = etQuestionNumber2;
    this.etType = etType;
    this.etUnitId = etUnitId;
    this.etWrongQuestionCourseId = etWrongQuestionCourseId;
    this.flDebugContainer = flDebugContainer;
    this.flQuestionContainer = flQuestionContainer;
    this.inTlwlTopToolbar = inTlwlTopToolbar;
    this.llInputContainer = llInputContainer;
    this.llPracticeContainer = llPracticeContainer;
    this.llViewAnswerContainer = llViewAnswerContainer;
    this.llWrongQuestionBook = llWrongQuestionBook;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to be resolved against, so the
   * caller must size the root itself when adding it somewhere.
   */
  @NonNull
  public static ActivityPractiseDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPractiseDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than parent; the
    // optional attach is done by hand so bind still receives the root view.
    View root = inflater.inflate(R.layout.activity_practise_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPractiseDebugBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break jumps out the error path knows
    // exactly which ID failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing ID is ever
      // reported; if both et_lessonId and et_unitId were absent, the message would name only
      // et_lessonId.
      id = R.id.btn_enter_practice;
      Button btnEnterPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPractice == null) {
        break missingId;
      }

      id = R.id.btn_enter_practice2;
      Button btnEnterPractice2 = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPractice2 == null) {
        break missingId;
      }

      id = R.id.btn_view_answers;
      Button btnViewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAnswers == null) {
        break missingId;
      }

      id = R.id.btn_wrong_question_book;
      Button btnWrongQuestionBook = ViewBindings.findChildViewById(rootView, id);
      if (btnWrongQuestionBook == null) {
        break missingId;
      }

      id = R.id.et_courseId;
      AppCompatEditText etCourseId = ViewBindings.findChildViewById(rootView, id);
      if (etCourseId == null) {
        break missingId;
      }

      id = R.id.et_courseType;
      AppCompatEditText etCourseType = ViewBindings.findChildViewById(rootView, id);
      if (etCourseType == null) {
        break missingId;
      }

      id = R.id.et_lessonId;
      AppCompatEditText etLessonId = ViewBindings.findChildViewById(rootView, id);
      if (etLessonId == null) {
        break missingId;
      }

      id = R.id.et_moduleType;
      AppCompatEditText etModuleType = ViewBindings.findChildViewById(rootView, id);
      if (etModuleType == null) {
        break missingId;
      }

      id = R.id.et_parentQuestionId;
      AppCompatEditText etParentQuestionId = ViewBindings.findChildViewById(rootView, id);
      if (etParentQuestionId == null) {
        break missingId;
      }

      id = R.id.et_practiceBookId;
      AppCompatEditText etPracticeBookId = ViewBindings.findChildViewById(rootView, id);
      if (etPracticeBookId == null) {
        break missingId;
      }

      id = R.id.et_questionId;
      AppCompatEditText etQuestionId = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionId == null) {
        break missingId;
      }

      id = R.id.et_question_number;
      AppCompatEditText etQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionNumber == null) {
        break missingId;
      }

      id = R.id.et_question_number2;
      AppCompatEditText etQuestionNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionNumber2 == null) {
        break missingId;
      }

      id = R.id.et_type;
      AppCompatEditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.et_unitId;
      AppCompatEditText etUnitId = ViewBindings.findChildViewById(rootView, id);
      if (etUnitId == null) {
        break missingId;
      }

      id = R.id.et_wrong_question_courseId;
      AppCompatEditText etWrongQuestionCourseId = ViewBindings.findChildViewById(rootView, id);
      if (etWrongQuestionCourseId == null) {
        break missingId;
      }

      id = R.id.fl_debug_container;
      FrameLayout flDebugContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDebugContainer == null) {
        break missingId;
      }

      id = R.id.fl_question_container;
      NestedScrollView flQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionContainer == null) {
        break missingId;
      }

      id = R.id.in_tlwl_top_toolbar;
      // Fetched as a plain View because the include's root is not stored directly; it is wrapped
      // in its own binding on the next step.
      View inTlwlTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inTlwlTopToolbar == null) {
        break missingId;
      }
      // Wrapping the included layout in its own binding keeps its child views out of this class;
      // they are reached as inTlwlTopToolbar's fields instead.
      IncludePracticeTopTitleBinding binding_inTlwlTopToolbar = IncludePracticeTopTitleBinding.bind(inTlwlTopToolbar);

      id = R.id.ll_input_container;
      LinearLayout llInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInputContainer == null) {
        break missingId;
      }

      id = R.id.ll_practice_container;
      LinearLayout llPracticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPracticeContainer == null) {
        break missingId;
      }

      id = R.id.ll_view_answer_container;
      LinearLayout llViewAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llViewAnswerContainer == null) {
        break missingId;
      }

      id = R.id.ll_wrong_question_book;
      LinearLayout llWrongQuestionBook = ViewBindings.findChildViewById(rootView, id);
      if (llWrongQuestionBook == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root type fails with
      // ClassCastException rather than the missing-view message.
      return new ActivityPractiseDebugBinding((FrameLayout) rootView, btnEnterPractice,
          btnEnterPractice2, btnViewAnswers, btnWrongQuestionBook, etCourseId, etCourseType,
          etLessonId, etModuleType, etParentQuestionId, etPracticeBookId, etQuestionId,
          etQuestionNumber, etQuestionNumber2, etType, etUnitId, etWrongQuestionCourseId,
          flDebugContainer, flQuestionContainer, binding_inTlwlTopToolbar, llInputContainer,
          llPracticeContainer, llViewAnswerContainer, llWrongQuestionBook);
    }
    // Reached only after a break, when id holds the failed lookup; getResourceName turns that
    // number into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking a required view must catch
    // NullPointerException, since that is the type thrown here for every missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

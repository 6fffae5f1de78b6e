/*
 * Binds the practice_include_practice_daily_question layout, whose LinearLayout root doubles as
 * llDailyQuestion. inflate creates the view tree and passes its root to bind. bind resolves six
 * children by id in a fixed order and casts the root between the second and third lookups. Any
 * missing child ends bind with a NullPointerException that names it, so a returned binding always
 * has every field set.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

public final class PracticeIncludePracticeDailyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvHskGrade;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same object as rootView. It is obtained by casting the root in bind, not by an id lookup, so
   * it is never reported as missing.
   */
  @NonNull
  public final LinearLayout llDailyQuestion;

  @NonNull
  public final TextView tvDailyQuestionCourseName;

  @NonNull
  public final TextView tvDailyQuestionTips;

  @NonNull
  public final TextView tvDailyQuestionTitle;

  @NonNull
  public final TextView tvQuestionNum;

  /**
   * Private constructor whose only caller is bind, which has already checked every argument, so
   * the fields are stored exactly as given.
   */
  private PracticeIncludePracticeDailyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvHskGrade, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llDailyQuestion, @NonNull TextView tvDailyQuestionCourseName,
      @NonNull TextView tvDailyQuestionTips, @NonNull TextView tvDailyQuestionTitle,
      @NonNull TextView tvQuestionNum) {
    this.rootView = rootView;
    this.cvHskGrade = cvHskGrade;
    this.ivArrow = ivArrow;
    this.llDailyQuestion = llDailyQuestion;
    this.tvDailyQuestionCourseName = tvDailyQuestionCourseName;
    this.tvDailyQuestionTips = tvDailyQuestionTips;
    this.tvDailyQuestionTitle = tvDailyQuestionTitle;
    this.tvQuestionNum = tvQuestionNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeIncludePracticeDailyQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeIncludePracticeDailyQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns this layout's root; parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout.practice_include_practice_daily_question, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeIncludePracticeDailyQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id naming the first absent view. For
      // instance, if cv_hsk_grade is present but iv_arrow is not, the exception reports iv_arrow
      // and the text views are never searched.
      id = R.id.cv_hsk_grade;
      CardView cvHskGrade = ViewBindings.findChildViewById(rootView, id);
      if (cvHskGrade == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root cast sits between lookups. If the root is not a LinearLayout and both earlier
      // lookups succeeded, this cast throws ClassCastException before any text view is looked up.
      LinearLayout llDailyQuestion = (LinearLayout) rootView;

      id = R.id.tv_daily_question_course_name;
      TextView tvDailyQuestionCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyQuestionCourseName == null) {
        break missingId;
      }

      id = R.id.tv_daily_question_tips;
      TextView tvDailyQuestionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyQuestionTips == null) {
        break missingId;
      }

      id = R.id.tv_daily_question_title;
      TextView tvDailyQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      TextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast again here for the rootView
      // argument, so rootView and llDailyQuestion are the same object.
      return new PracticeIncludePracticeDailyQuestionBinding((LinearLayout) rootView, cvHskGrade,
          ivArrow, llDailyQuestion, tvDailyQuestionCourseName, tvDailyQuestionTips,
          tvDailyQuestionTitle, tvQuestionNum);
    }
    // Runs only after a break, converting the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

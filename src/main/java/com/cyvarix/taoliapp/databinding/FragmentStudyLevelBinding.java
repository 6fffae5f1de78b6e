/*
 * Gives typed access to the fragment_study_level layout, a LinearLayout root holding thirteen
 * required views. These include an HSKLevelSelectorView, two GridSelectorView instances, a
 * MessageListView, two LinearLayout containers and seven TextViews. The inflate overloads produce
 * the root and pass it to bind, which resolves the views one by one and builds the binding only if
 * every lookup succeeds. Any absent id aborts construction with a NullPointerException naming it,
 * so holders of an instance may use all thirteen fields without null checks.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.study.collect.GridSelectorView;
import com.cyvarix.taoliapp.study.collect.HSKLevelSelectorView;
import com.cyvarix.taoliapp.study.collect.MessageListView;

public final class FragmentStudyLevelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a different root class fails
   * there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HSKLevelSelectorView hskLevel;

  /**
   * One of two GridSelectorView fields; the other is testOption. Only the id used in bind tells
   * them apart, so swapping R.id.hsk_score and R.id.test_option would silently exchange the two
   * views.
   */
  @NonNull
  public final GridSelectorView hskScore;

  /**
   * A separate view from tvSend: hskSend comes from R.id.hsk_send, tvSend from R.id.tv_send.
   */
  @NonNull
  public final TextView hskSend;

  @NonNull
  public final LinearLayout llLevelOption;

  @NonNull
  public final LinearLayout llTestOperation;

  /**
   * Resolved from R.id.message_list, an id name shared with other study layouts. The search stays
   * inside this root, so the binding gets this layout's list.
   */
  @NonNull
  public final MessageListView messageList;

  @NonNull
  public final GridSelectorView testOption;

  @NonNull
  public final TextView testing;

  @NonNull
  public final TextView tvHaveTaken;

  @NonNull
  public final TextView tvHskScoreTitle;

  @NonNull
  public final TextView tvLearnedSome;

  @NonNull
  public final TextView tvNotLearned;

  @NonNull
  public final TextView tvSend;

  /**
   * Private so that instances exist only after bind has found all thirteen views.
   */
  private FragmentStudyLevelBinding(@NonNull LinearLayout rootView,
      @NonNull HSKLevelSelectorView hskLevel, @NonNull GridSelectorView hskScore,
      @NonNull TextView hskSend, @NonNull LinearLayout llLevelOption,
      @NonNull LinearLayout llTestOperation, @NonNull MessageListView messageList,
      @NonNull GridSelectorView testOption, @NonNull TextView testing,
      @NonNull TextView tvHaveTaken, @NonNull TextView tvHskScoreTitle,
      @NonNull TextView tvLearnedSome, @NonNull TextView tvNotLearned, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.hskLevel = hskLevel;
    this.hskScore = hskScore;
    this.hskSend = hskSend;
    this.llLevelOption = llLevelOption;
    this.llTestOperation = llTestOperation;
    this.messageList = messageList;
    this.testOption = testOption;
    this.testing = testing;
    this.tvHaveTaken = tvHaveTaken;
    this.tvHskScoreTitle = tvHskScoreTitle;
    this.tvLearnedSome = tvLearnedSome;
    this.tvNotLearned = tvNotLearned;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-specific LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view, which
    // bind needs; attaching happens afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_study_level, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the written order, and the first null breaks out with id naming it. For
    // example, if hsk_level, hsk_score and hsk_send are found but ll_level_option is not, id is
    // R.id.ll_level_option, the nine later lookups never run, and only that id appears in the
    // message.
    missingId: {
      id = R.id.hsk_level;
      // findChildViewById returns an unchecked generic type, so a view with this id but another
      // class throws a ClassCastException here rather than taking the missing-view path.
      HSKLevelSelectorView hskLevel = ViewBindings.findChildViewById(rootView, id);
      if (hskLevel == null) {
        break missingId;
      }

      id = R.id.hsk_score;
      GridSelectorView hskScore = ViewBindings.findChildViewById(rootView, id);
      if (hskScore == null) {
        break missingId;
      }

      id = R.id.hsk_send;
      TextView hskSend = ViewBindings.findChildViewById(rootView, id);
      if (hskSend == null) {
        break missingId;
      }

      id = R.id.ll_level_option;
      LinearLayout llLevelOption = ViewBindings.findChildViewById(rootView, id);
      if (llLevelOption == null) {
        break missingId;
      }

      id = R.id.ll_test_operation;
      LinearLayout llTestOperation = ViewBindings.findChildViewById(rootView, id);
      if (llTestOperation == null) {
        break missingId;
      }

      id = R.id.message_list;
      MessageListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.test_option;
      GridSelectorView testOption = ViewBindings.findChildViewById(rootView, id);
      if (testOption == null) {
        break missingId;
      }

      id = R.id.testing;
      TextView testing = ViewBindings.findChildViewById(rootView, id);
      if (testing == null) {
        break missingId;
      }

      id = R.id.tv_have_taken;
      TextView tvHaveTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveTaken == null) {
        break missingId;
      }

      id = R.id.tv_hsk_score_title;
      TextView tvHskScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHskScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_learned_some;
      TextView tvLearnedSome = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedSome == null) {
        break missingId;
      }

      id = R.id.tv_not_learned;
      TextView tvNotLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLearned == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups produced non-null views.
      return new FragmentStudyLevelBinding((LinearLayout) rootView, hskLevel, hskScore, hskSend,
          llLevelOption, llTestOperation, messageList, testOption, testing, tvHaveTaken,
          tvHskScoreTitle, tvLearnedSome, tvNotLearned, tvSend);
    }
    // Expands the failing numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

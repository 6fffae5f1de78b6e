/*
 * Gives typed access to the fragment_study_goal layout: a LinearLayout root holding five required
 * views, including a MessageListView and a GridSelectorView. The inflate overloads produce the
 * root and delegate to bind. bind checks each id in turn, and only when all five are present does
 * it call the private constructor, which stores them in public final fields. A missing id ends in
 * a NullPointerException that names it.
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
import com.cyvarix.taoliapp.study.collect.MessageListView;

public final class FragmentStudyGoalBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts its argument to LinearLayout, so another root
   * class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final MessageListView messageList;

  @NonNull
  public final TextView multiple;

  /**
   * Custom selector view resolved from R.id.option; a view with that id of a different class fails
   * on assignment in bind.
   */
  @NonNull
  public final GridSelectorView option;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentStudyGoalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOperation, @NonNull MessageListView messageList,
      @NonNull TextView multiple, @NonNull GridSelectorView option, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.llOperation = llOperation;
    this.messageList = messageList;
    this.multiple = multiple;
    this.option = option;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind always gets the layout root; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_study_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the last id tried. For example, if only tv_send is missing,
    // the four earlier lookups succeed, id becomes R.id.tv_send, and the message names tv_send.
    missingId: {
      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.message_list;
      MessageListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.multiple;
      TextView multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.option;
      GridSelectorView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null views.
      return new FragmentStudyGoalBinding((LinearLayout) rootView, llOperation, messageList,
          multiple, option, tvSend);
    }
    // Turns the numeric id into its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

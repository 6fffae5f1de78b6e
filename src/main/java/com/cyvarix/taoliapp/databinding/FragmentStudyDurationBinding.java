/*
 * Gives typed access to the fragment_study_duration layout, whose root is a LinearLayout holding
 * six required views. Both inflate overloads end in bind, which resolves the views in a fixed
 * order and builds the binding only after all six are found. When an id is absent, construction
 * stops with a NullPointerException naming it, so code holding an instance can use every field
 * without null checks.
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
import com.cyvarix.taoliapp.study.collect.MessageListView;

public final class FragmentStudyDurationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDurationOption;

  /**
   * Found through R.id.message_list. That id name also appears in other study layouts, but the
   * lookup stays inside this root, so each binding gets its own list.
   */
  @NonNull
  public final MessageListView messageList;

  @NonNull
  public final LinearLayout rlThirty;

  @NonNull
  public final TextView tvSixty;

  @NonNull
  public final TextView tvTen;

  @NonNull
  public final TextView tvThirty;

  private FragmentStudyDurationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDurationOption, @NonNull MessageListView messageList,
      @NonNull LinearLayout rlThirty, @NonNull TextView tvSixty, @NonNull TextView tvTen,
      @NonNull TextView tvThirty) {
    this.rootView = rootView;
    this.llDurationOption = llDurationOption;
    this.messageList = messageList;
    this.rlThirty = rlThirty;
    this.tvSixty = tvSixty;
    this.tvTen = tvTen;
    this.tvThirty = tvThirty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind always receives the layout root rather
    // than parent. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_study_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyDurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and the first failure wins. For example, if
    // ll_duration_option and message_list exist but rl_thirty does not, id is R.id.rl_thirty at
    // the break, and the three tv_ lookups are skipped.
    missingId: {
      id = R.id.ll_duration_option;
      LinearLayout llDurationOption = ViewBindings.findChildViewById(rootView, id);
      if (llDurationOption == null) {
        break missingId;
      }

      id = R.id.message_list;
      MessageListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.rl_thirty;
      LinearLayout rlThirty = ViewBindings.findChildViewById(rootView, id);
      if (rlThirty == null) {
        break missingId;
      }

      id = R.id.tv_sixty;
      TextView tvSixty = ViewBindings.findChildViewById(rootView, id);
      if (tvSixty == null) {
        break missingId;
      }

      id = R.id.tv_ten;
      TextView tvTen = ViewBindings.findChildViewById(rootView, id);
      if (tvTen == null) {
        break missingId;
      }

      id = R.id.tv_thirty;
      TextView tvThirty = ViewBindings.findChildViewById(rootView, id);
      if (tvThirty == null) {
        break missingId;
      }

      return new FragmentStudyDurationBinding((LinearLayout) rootView, llDurationOption,
          messageList, rlThirty, tvSixty, tvTen, tvThirty);
    }
    // Reached only through a break. getResourceName expands the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

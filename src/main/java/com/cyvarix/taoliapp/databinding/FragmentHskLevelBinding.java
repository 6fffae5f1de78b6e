/*
 * Holds typed references to the eight child views of the fragment_hsk_level layout, among them a
 * RecyclerView, a LinearProgressIndicator and two ShadowLayout containers. The inflate overloads
 * build the tree and pass its root to bind. bind looks up each id in order and either builds an
 * instance through the private constructor or throws, naming the first missing id.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lihang.ShadowLayout;
import com.cyvarix.taoliapp.R;

public final class FragmentHskLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the root by id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RecyclerView hskLevelListRecycleview;

  @NonNull
  public final TextView learingNextTv;

  @NonNull
  public final LinearProgressIndicator learingProgress;

  @NonNull
  public final TextView learingWhyTv;

  @NonNull
  public final TextView notParticipateInHskExamTv;

  /**
   * ShadowLayout comes from the com.lihang library, so that library must be present for the layout
   * and the typed lookups in bind to work.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ShadowLayout shadowLayout2;

  /**
   * Only bind calls this, and only once all eight lookups have returned views.
   */
  private FragmentHskLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull RecyclerView hskLevelListRecycleview, @NonNull TextView learingNextTv,
      @NonNull LinearProgressIndicator learingProgress, @NonNull TextView learingWhyTv,
      @NonNull TextView notParticipateInHskExamTv, @NonNull ShadowLayout shadowLayout,
      @NonNull ShadowLayout shadowLayout2) {
    this.rootView = rootView;
    this.cl = cl;
    this.hskLevelListRecycleview = hskLevelListRecycleview;
    this.learingNextTv = learingNextTv;
    this.learingProgress = learingProgress;
    this.learingWhyTv = learingWhyTv;
    this.notParticipateInHskExamTv = notParticipateInHskExamTv;
    this.shadowLayout = shadowLayout;
    this.shadowLayout2 = shadowLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHskLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHskLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens on the next lines, so the
    // returned view is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_hsk_level, parent, false);
    // Setting attachToParent to true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHskLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each failed lookup breaks with id still set to that view's id, so the message names the
    // first absent view. If cl and the RecyclerView exist but learing_next_tv does not, the
    // remaining five views are not looked up.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.hsk_level_list_recycleview;
      RecyclerView hskLevelListRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (hskLevelListRecycleview == null) {
        break missingId;
      }

      id = R.id.learing_next_tv;
      TextView learingNextTv = ViewBindings.findChildViewById(rootView, id);
      if (learingNextTv == null) {
        break missingId;
      }

      id = R.id.learing_progress;
      LinearProgressIndicator learingProgress = ViewBindings.findChildViewById(rootView, id);
      if (learingProgress == null) {
        break missingId;
      }

      id = R.id.learing_why_tv;
      TextView learingWhyTv = ViewBindings.findChildViewById(rootView, id);
      if (learingWhyTv == null) {
        break missingId;
      }

      id = R.id.not_participate_in_hsk_exam_tv;
      TextView notParticipateInHskExamTv = ViewBindings.findChildViewById(rootView, id);
      if (notParticipateInHskExamTv == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.shadow_layout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, as the root field's type requires.
      return new FragmentHskLevelBinding((ConstraintLayout) rootView, cl, hskLevelListRecycleview,
          learingNextTv, learingProgress, learingWhyTv, notParticipateInHskExamTv, shadowLayout,
          shadowLayout2);
    }
    // Turns the id into its package:type/entry name, for example one ending in id/learing_next_tv
    // in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the sixteen required child views of the writing lesson step layout and to
 * its ConstraintLayout root. inflate always delegates to bind, which resolves the ids one after
 * another in the listed order and returns a holder only when every one is found. Any absent id
 * aborts the remaining lookups and surfaces as a NullPointerException carrying that id's resource
 * name, so the first gap in the layout is the one reported.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.web.IxrotorWebLayout;

public final class CourseStrokeLessonStepWriteFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPlay;

  @NonNull
  public final CardView clearCard;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final FlexboxLayout flexLayout;

  /**
   * A ConstraintLayout Group is a helper whose visibility and elevation are applied to the views
   * it references, so toggling it shows or hides those views together.
   */
  @NonNull
  public final Group group;

  /**
   * Field names follow the layout ids in camel case, so ll_empty becomes llEmpty and tv_play
   * becomes tvPlay, as the lookups in bind show.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView turnYou;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final IxrotorWebLayout webLayout;

  @NonNull
  public final ImageView writeBack;

  @NonNull
  public final TextView writeNextAction;

  @NonNull
  public final CardView writerCard;

  @NonNull
  public final ImageView writerIcon;

  @NonNull
  public final TextView writerText;

  private CourseStrokeLessonStepWriteFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPlay, @NonNull CardView clearCard, @NonNull ImageView clearIcon,
      @NonNull TextView clearText, @NonNull TextView finishText,
      @NonNull FlexboxLayout flexLayout, @NonNull Group group, @NonNull LinearLayout llEmpty,
      @NonNull TextView turnYou, @NonNull TextView tvPlay, @NonNull IxrotorWebLayout webLayout,
      @NonNull ImageView writeBack, @NonNull TextView writeNextAction,
      @NonNull CardView writerCard, @NonNull ImageView writerIcon, @NonNull TextView writerText) {
    this.rootView = rootView;
    this.cardPlay = cardPlay;
    this.clearCard = clearCard;
    this.clearIcon = clearIcon;
    this.clearText = clearText;
    this.finishText = finishText;
    this.flexLayout = flexLayout;
    this.group = group;
    this.llEmpty = llEmpty;
    this.turnYou = turnYou;
    this.tvPlay = tvPlay;
    this.webLayout = webLayout;
    this.writeBack = writeBack;
    this.writeNextAction = writeNextAction;
    this.writerCard = writerCard;
    this.writerIcon = writerIcon;
    this.writerText = writerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseStrokeLessonStepWriteFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller is responsible for
    // placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseStrokeLessonStepWriteFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself, which bind
    // needs. attachToParent then adds it explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.course_stroke_lesson_step_write_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseStrokeLessonStepWriteFragmentBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found
    int id;
    // The block runs the lookups top to bottom, and each failure breaks out with id still naming
    // that lookup. For instance, a layout lacking both group and writerText reports group, since
    // writerText is never searched.
    missingId: {
      id = R.id.cardPlay;
      CardView cardPlay = ViewBindings.findChildViewById(rootView, id);
      if (cardPlay == null) {
        break missingId;
      }

      id = R.id.clearCard;
      CardView clearCard = ViewBindings.findChildViewById(rootView, id);
      if (clearCard == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.clearText;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.finishText;
      TextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.flexLayout;
      FlexboxLayout flexLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.turnYou;
      TextView turnYou = ViewBindings.findChildViewById(rootView, id);
      if (turnYou == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.webLayout;
      // IxrotorWebLayout must be the declared tag type for this typed lookup to succeed.
      IxrotorWebLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      // A null here stops binding even though every earlier view was found, and none of the found
      // views are kept.
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.writeBack;
      ImageView writeBack = ViewBindings.findChildViewById(rootView, id);
      if (writeBack == null) {
        break missingId;
      }

      id = R.id.writeNextAction;
      TextView writeNextAction = ViewBindings.findChildViewById(rootView, id);
      if (writeNextAction == null) {
        break missingId;
      }

      id = R.id.writerCard;
      CardView writerCard = ViewBindings.findChildViewById(rootView, id);
      if (writerCard == null) {
        break missingId;
      }

      id = R.id.writerIcon;
      ImageView writerIcon = ViewBindings.findChildViewById(rootView, id);
      if (writerIcon == null) {
        break missingId;
      }

      // This is the last required lookup; only after it succeeds is the holder constructed.
      id = R.id.writerText;
      TextView writerText = ViewBindings.findChildViewById(rootView, id);
      if (writerText == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the field declarations. Reordering constructor
      // parameters without matching this call would swap views of the same type, such as the
      // several TextViews, with no compile error.
      return new CourseStrokeLessonStepWriteFragmentBinding((ConstraintLayout) rootView, cardPlay,
          clearCard, clearIcon, clearText, finishText, flexLayout, group, llEmpty, turnYou, tvPlay,
          webLayout, writeBack, writeNextAction, writerCard, writerIcon, writerText);
    }
    // Resources.getResourceName gives the full package:type/entry name, so the message points at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

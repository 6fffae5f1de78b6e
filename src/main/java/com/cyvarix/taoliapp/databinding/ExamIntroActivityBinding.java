/*
 * Binds the exam_intro_activity layout, rooted in a ConstraintLayout, to twenty-three child views
 * held in final fields. Among them are a RecyclerView, a LoadingView, a CardView, three
 * ConstraintLayout Group helpers, and several image, text and plain views. inflate inflates the
 * layout and hands its root to bind. bind resolves every id in the same order as the fields, then
 * calls the private constructor once, so a binding is only created with all fields set. The first
 * id that is not found ends the lookup, and bind reports it by resource name in a
 * NullPointerException.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.stateful.LoadingView;

public final class ExamIntroActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree; only getRoot returns it, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so the lookup places no narrower type requirement on this id.
   */
  @NonNull
  public final View bounce;

  /**
   * A ConstraintLayout Group is a helper, not a container: changing its visibility applies to the
   * views whose ids it references.
   */
  @NonNull
  public final Group examEmptyGroup;

  @NonNull
  public final ImageView examEmptyIcon;

  @NonNull
  public final TextView examEmptyText;

  @NonNull
  public final LoadingView examLoading;

  /**
   * Second of the three Group helpers; like the others, setting its visibility affects the views
   * it references, not a subtree.
   */
  @NonNull
  public final Group examOffShelfGroup;

  @NonNull
  public final ImageView examOffShelfIcon;

  @NonNull
  public final View examOffShelfMask;

  @NonNull
  public final TextView examOffShelfName;

  @NonNull
  public final TextView examOffShelfText;

  @NonNull
  public final RecyclerView exams;

  @NonNull
  public final ImageView hskArrow;

  @NonNull
  public final TextView hskName;

  @NonNull
  public final ImageView introBack;

  @NonNull
  public final ImageView introBg;

  @NonNull
  public final TextView introHistory;

  @NonNull
  public final ImageView introShare;

  @NonNull
  public final ImageView ruleArrow;

  @NonNull
  public final CardView ruleCard;

  @NonNull
  public final TextView ruleDesc;

  /**
   * Third Group helper; it is typed as Group, so a layout view of another class under this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final Group ruleGroup;

  @NonNull
  public final View ruleMask;

  @NonNull
  public final ImageView ruleMenu;

  /**
   * Parameters follow the order in which bind finds the views; bind is the only caller, and it
   * calls this only after all twenty-three lookups succeed.
   */
  private ExamIntroActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bounce,
      @NonNull Group examEmptyGroup, @NonNull ImageView examEmptyIcon,
      @NonNull TextView examEmptyText, @NonNull LoadingView examLoading,
      @NonNull Group examOffShelfGroup, @NonNull ImageView examOffShelfIcon,
      @NonNull View examOffShelfMask, @NonNull TextView examOffShelfName,
      @NonNull TextView examOffShelfText, @NonNull RecyclerView exams, @NonNull ImageView hskArrow,
      @NonNull TextView hskName, @NonNull ImageView introBack, @NonNull ImageView introBg,
      @NonNull TextView introHistory, @NonNull ImageView introShare, @NonNull ImageView ruleArrow,
      @NonNull CardView ruleCard, @NonNull TextView ruleDesc, @NonNull Group ruleGroup,
      @NonNull View ruleMask, @NonNull ImageView ruleMenu) {
    this.rootView = rootView;
    this.bounce = bounce;
    this.examEmptyGroup = examEmptyGroup;
    this.examEmptyIcon = examEmptyIcon;
    this.examEmptyText = examEmptyText;
    this.examLoading = examLoading;
    this.examOffShelfGroup = examOffShelfGroup;
    this.examOffShelfIcon = examOffShelfIcon;
    this.examOffShelfMask = examOffShelfMask;
    this.examOffShelfName = examOffShelfName;
    this.examOffShelfText = examOffShelfText;
    this.exams = exams;
    this.hskArrow = hskArrow;
    this.hskName = hskName;
    this.introBack = introBack;
    this.introBg = introBg;
    this.introHistory = introHistory;
    this.introShare = introShare;
    this.ruleArrow = ruleArrow;
    this.ruleCard = ruleCard;
    this.ruleDesc = ruleDesc;
    this.ruleGroup = ruleGroup;
    this.ruleMask = ruleMask;
    this.ruleMenu = ruleMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout parameters from the layout file are not
    // applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root; attaching is done by
    // addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.exam_intro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamIntroActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bounce;
      // Each result from the generic findChildViewById is cast to the local's declared type on
      // assignment; a mismatched class throws ClassCastException rather than breaking out.
      View bounce = ViewBindings.findChildViewById(rootView, id);
      if (bounce == null) {
        break missingId;
      }

      id = R.id.examEmptyGroup;
      Group examEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (examEmptyGroup == null) {
        break missingId;
      }

      id = R.id.examEmptyIcon;
      ImageView examEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (examEmptyIcon == null) {
        break missingId;
      }

      id = R.id.examEmptyText;
      TextView examEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (examEmptyText == null) {
        break missingId;
      }

      id = R.id.examLoading;
      // LoadingView is looked up and cast like the library views; only the type check on
      // assignment applies to it.
      LoadingView examLoading = ViewBindings.findChildViewById(rootView, id);
      if (examLoading == null) {
        break missingId;
      }

      id = R.id.examOffShelfGroup;
      Group examOffShelfGroup = ViewBindings.findChildViewById(rootView, id);
      if (examOffShelfGroup == null) {
        break missingId;
      }

      id = R.id.examOffShelfIcon;
      ImageView examOffShelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (examOffShelfIcon == null) {
        break missingId;
      }

      id = R.id.examOffShelfMask;
      View examOffShelfMask = ViewBindings.findChildViewById(rootView, id);
      if (examOffShelfMask == null) {
        break missingId;
      }

      id = R.id.examOffShelfName;
      TextView examOffShelfName = ViewBindings.findChildViewById(rootView, id);
      if (examOffShelfName == null) {
        break missingId;
      }

      id = R.id.examOffShelfText;
      TextView examOffShelfText = ViewBindings.findChildViewById(rootView, id);
      if (examOffShelfText == null) {
        break missingId;
      }

      id = R.id.exams;
      RecyclerView exams = ViewBindings.findChildViewById(rootView, id);
      if (exams == null) {
        break missingId;
      }

      id = R.id.hskArrow;
      ImageView hskArrow = ViewBindings.findChildViewById(rootView, id);
      if (hskArrow == null) {
        break missingId;
      }

      id = R.id.hskName;
      // The id hskName is also used in ExamHistoryActivityBinding; lookups search only inside this
      // rootView, so the two layouts do not interfere.
      TextView hskName = ViewBindings.findChildViewById(rootView, id);
      if (hskName == null) {
        break missingId;
      }

      id = R.id.introBack;
      ImageView introBack = ViewBindings.findChildViewById(rootView, id);
      if (introBack == null) {
        break missingId;
      }

      id = R.id.introBg;
      ImageView introBg = ViewBindings.findChildViewById(rootView, id);
      if (introBg == null) {
        break missingId;
      }

      id = R.id.introHistory;
      TextView introHistory = ViewBindings.findChildViewById(rootView, id);
      if (introHistory == null) {
        break missingId;
      }

      id = R.id.introShare;
      ImageView introShare = ViewBindings.findChildViewById(rootView, id);
      if (introShare == null) {
        break missingId;
      }

      id = R.id.ruleArrow;
      ImageView ruleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ruleArrow == null) {
        break missingId;
      }

      id = R.id.ruleCard;
      CardView ruleCard = ViewBindings.findChildViewById(rootView, id);
      if (ruleCard == null) {
        break missingId;
      }

      id = R.id.ruleDesc;
      TextView ruleDesc = ViewBindings.findChildViewById(rootView, id);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.ruleGroup;
      Group ruleGroup = ViewBindings.findChildViewById(rootView, id);
      if (ruleGroup == null) {
        break missingId;
      }

      id = R.id.ruleMask;
      View ruleMask = ViewBindings.findChildViewById(rootView, id);
      if (ruleMask == null) {
        break missingId;
      }

      id = R.id.ruleMenu;
      ImageView ruleMenu = ViewBindings.findChildViewById(rootView, id);
      if (ruleMenu == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; another root class throws
      // ClassCastException here after all children were found.
      return new ExamIntroActivityBinding((ConstraintLayout) rootView, bounce, examEmptyGroup,
          examEmptyIcon, examEmptyText, examLoading, examOffShelfGroup, examOffShelfIcon,
          examOffShelfMask, examOffShelfName, examOffShelfText, exams, hskArrow, hskName, introBack,
          introBg, introHistory, introShare, ruleArrow, ruleCard, ruleDesc, ruleGroup, ruleMask,
          ruleMenu);
    }
    // id holds the first failed lookup: if the first twenty lookups succeed and ruleGroup is
    // absent, id is R.id.ruleGroup, ruleMask and ruleMenu are never checked, and the message gives
    // ruleGroup's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

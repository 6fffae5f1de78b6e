/*
 * Binds the practice_fragment layout to twenty typed child fields plus its ConstraintLayout root.
 * inflate creates the view tree and passes it to bind. bind resolves every child by ID in
 * declaration order and builds the object only when all twenty are present; otherwise it throws
 * naming the first missing ID. The fields are public and final, so callers read views straight
 * from the binding without further lookups.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.widget.PinyinInputTextView;

import org.apmem.tools.layouts.FlowLayout;

public final class PracticeFragmentBinding implements ViewBinding {
  /**
   * This is the only view not found by ID. bind casts the root directly, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final ViewFlipper layoutFlipper;

  /**
   * Both this field and layoutResultPyInput use the app's PinyinInputTextView type. The lookup
   * returns whatever view carries the ID, so a view of another class under that ID fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final PinyinInputTextView layoutPyInput;

  @NonNull
  public final ViewFlipper layoutResultNewtype;

  @NonNull
  public final PinyinInputTextView layoutResultPyInput;

  @NonNull
  public final RecyclerView matches;

  @NonNull
  public final TextView practiceAction;

  @NonNull
  public final TextView questionOrder;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final RecyclerView replies;

  @NonNull
  public final ImageView resultCollapse;

  /**
   * resultGroup and stemAndRepliesGroup are ConstraintLayout Group helpers. Changing visibility on
   * a Group applies it to every view the group references in the layout.
   */
  @NonNull
  public final Group resultGroup;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final View resultMask;

  @NonNull
  public final RecyclerView resultMatches;

  /**
   * FlowLayout comes from the org.apmem library, not the Android framework. The class declared in
   * the layout must be this one or a subclass for the lookup to pass.
   */
  @NonNull
  public final FlowLayout resultTextFlow;

  @NonNull
  public final TextView resultTips;

  @NonNull
  public final Group stemAndRepliesGroup;

  @NonNull
  public final RecyclerView stems;

  @NonNull
  public final TextView unknownAction;

  /**
   * Only stores references. The constructor is private and bind is its sole caller here, so every
   * argument has already been checked for null.
   */
  private PracticeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTest,
      @NonNull ViewFlipper layoutFlipper, @NonNull PinyinInputTextView layoutPyInput,
      @NonNull ViewFlipper layoutResultNewtype, @NonNull PinyinInputTextView layoutResultPyInput,
      @NonNull RecyclerView matches, @NonNull TextView practiceAction,
      @NonNull TextView questionOrder, @NonNull TextView questionTitle,
      @NonNull RecyclerView replies, @NonNull ImageView resultCollapse,
      @NonNull Group resultGroup, @NonNull ImageView resultIcon,
      @NonNull View resultMask, @NonNull RecyclerView resultMatches,
      @NonNull FlowLayout resultTextFlow, @NonNull TextView resultTips,
      @NonNull Group stemAndRepliesGroup, @NonNull RecyclerView stems,
      @NonNull TextView unknownAction) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.layoutFlipper = layoutFlipper;
    this.layoutPyInput = layoutPyInput;
    this.layoutResultNewtype = layoutResultNewtype;
    this.layoutResultPyInput = layoutResultPyInput;
    this.matches = matches;
    this.practiceAction = practiceAction;
    this.questionOrder = questionOrder;
    this.questionTitle = questionTitle;
    this.replies = replies;
    this.resultCollapse = resultCollapse;
    this.resultGroup = resultGroup;
    this.resultIcon = resultIcon;
    this.resultMask = resultMask;
    this.resultMatches = resultMatches;
    this.resultTextFlow = resultTextFlow;
    this.resultTips = resultTips;
    this.stemAndRepliesGroup = stemAndRepliesGroup;
    this.stems = stems;
    this.unknownAction = unknownAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false gives the root parent-derived layout params without
    // attaching it. The separate addView does the attaching, so bind always gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.practice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource ID.
    int id;
    // The twenty lookups run in the order the fields are declared, and the first failure skips all
    // later ones. For example, if btn_test is found but layout_flipper is missing, id holds
    // R.id.layout_flipper and only that view is reported, even if later views are also absent.
    // Some IDs use snake_case and others camelCase, but every field name is camelCase, so renaming
    // an ID in the layout renames the field.
    missingId: {
      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.layout_flipper;
      ViewFlipper layoutFlipper = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlipper == null) {
        break missingId;
      }

      id = R.id.layout_py_input;
      PinyinInputTextView layoutPyInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPyInput == null) {
        break missingId;
      }

      id = R.id.layout_result_newtype;
      ViewFlipper layoutResultNewtype = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultNewtype == null) {
        break missingId;
      }

      id = R.id.layout_result_py_input;
      PinyinInputTextView layoutResultPyInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultPyInput == null) {
        break missingId;
      }

      id = R.id.matches;
      RecyclerView matches = ViewBindings.findChildViewById(rootView, id);
      if (matches == null) {
        break missingId;
      }

      id = R.id.practiceAction;
      TextView practiceAction = ViewBindings.findChildViewById(rootView, id);
      if (practiceAction == null) {
        break missingId;
      }

      id = R.id.questionOrder;
      TextView questionOrder = ViewBindings.findChildViewById(rootView, id);
      if (questionOrder == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.replies;
      RecyclerView replies = ViewBindings.findChildViewById(rootView, id);
      if (replies == null) {
        break missingId;
      }

      id = R.id.resultCollapse;
      ImageView resultCollapse = ViewBindings.findChildViewById(rootView, id);
      if (resultCollapse == null) {
        break missingId;
      }

      id = R.id.resultGroup;
      Group resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.resultIcon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.resultMask;
      View resultMask = ViewBindings.findChildViewById(rootView, id);
      if (resultMask == null) {
        break missingId;
      }

      id = R.id.resultMatches;
      RecyclerView resultMatches = ViewBindings.findChildViewById(rootView, id);
      if (resultMatches == null) {
        break missingId;
      }

      id = R.id.resultTextFlow;
      FlowLayout resultTextFlow = ViewBindings.findChildViewById(rootView, id);
      if (resultTextFlow == null) {
        break missingId;
      }

      id = R.id.resultTips;
      TextView resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.stemAndRepliesGroup;
      Group stemAndRepliesGroup = ViewBindings.findChildViewById(rootView, id);
      if (stemAndRepliesGroup == null) {
        break missingId;
      }

      id = R.id.stems;
      RecyclerView stems = ViewBindings.findChildViewById(rootView, id);
      if (stems == null) {
        break missingId;
      }

      id = R.id.unknownAction;
      TextView unknownAction = ViewBindings.findChildViewById(rootView, id);
      if (unknownAction == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // ConstraintLayout, with all children present, therefore surfaces as ClassCastException.
      return new PracticeFragmentBinding((ConstraintLayout) rootView, btnTest, layoutFlipper,
          layoutPyInput, layoutResultNewtype, layoutResultPyInput, matches, practiceAction,
          questionOrder, questionTitle, replies, resultCollapse, resultGroup, resultIcon, resultMask,
          resultMatches, resultTextFlow, resultTips, stemAndRepliesGroup, stems, unknownAction);
    }
    // The resource name in package:type/entry form identifies the view that stopped the lookup
    // chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

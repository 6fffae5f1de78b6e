/*
 * Gives typed access to the twenty child views of the beginner_step2_explain_fragment layout, from
 * text fields and images to a Lottie animation view and ConstraintLayout Group helpers. The
 * inflate overloads build the tree and pass its root to bind. bind resolves each ID once, in the
 * same order as the fields, and calls the private constructor only when all were found; otherwise
 * it throws, naming the first absent ID. Nothing is looked up again later, so the public final
 * fields stay tied to the views bound at construction.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;

public final class BeginnerStep2ExplainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final LottieAnimationView audioPlayaAnim;

  /**
   * Typed as plain View, so its lookup accepts any view class under divider1 and can fail only by
   * being absent.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView egEn;

  @NonNull
  public final TextView egInd;

  @NonNull
  public final TextView egZh;

  @NonNull
  public final TextView egZhInd;

  @NonNull
  public final TextView explain;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references; it is itself a view
   * in the tree, so bind requires it like any other child.
   */
  @NonNull
  public final Group explainGroup;

  @NonNull
  public final TextView explainInd;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final Group pinyinGroup;

  @NonNull
  public final TextView pinyinInd;

  @NonNull
  public final TextView start;

  @NonNull
  public final Group streamGroup;

  @NonNull
  public final TextView streamTitle;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final TextView word;

  /**
   * Private, so only bind creates instances; every argument has already passed its null check.
   */
  private BeginnerStep2ExplainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioPlay, @NonNull LottieAnimationView audioPlayaAnim,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView egEn,
      @NonNull TextView egInd, @NonNull TextView egZh, @NonNull TextView egZhInd,
      @NonNull TextView explain, @NonNull Group explainGroup, @NonNull TextView explainInd,
      @NonNull ShapeableImageView img, @NonNull TextView pinyin, @NonNull Group pinyinGroup,
      @NonNull TextView pinyinInd, @NonNull TextView start, @NonNull Group streamGroup,
      @NonNull TextView streamTitle, @NonNull ConstraintLayout viewBottom, @NonNull TextView word) {
    this.rootView = rootView;
    this.audioPlay = audioPlay;
    this.audioPlayaAnim = audioPlayaAnim;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.egEn = egEn;
    this.egInd = egInd;
    this.egZh = egZh;
    this.egZhInd = egZhInd;
    this.explain = explain;
    this.explainGroup = explainGroup;
    this.explainInd = explainInd;
    this.img = img;
    this.pinyin = pinyin;
    this.pinyinGroup = pinyinGroup;
    this.pinyinInd = pinyinInd;
    this.start = start;
    this.streamGroup = streamGroup;
    this.streamTitle = streamTitle;
    this.viewBottom = viewBottom;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeginnerStep2ExplainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout params come from a parent and the caller attaches
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeginnerStep2ExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with true returns the parent instead of the layout root
    // that bind needs; the parent still supplies layout params. addView attaches when asked and
    // throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.beginner_step2_explain_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeginnerStep2ExplainFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.audioPlay;
      ImageView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.audioPlayaAnim;
      // The target type is inferred from the variable, so a view under audioPlayaAnim that is not
      // a LottieAnimationView throws ClassCastException instead of being reported as missing.
      LottieAnimationView audioPlayaAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayaAnim == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.egEn;
      TextView egEn = ViewBindings.findChildViewById(rootView, id);
      if (egEn == null) {
        break missingId;
      }

      id = R.id.egInd;
      TextView egInd = ViewBindings.findChildViewById(rootView, id);
      if (egInd == null) {
        break missingId;
      }

      id = R.id.egZh;
      TextView egZh = ViewBindings.findChildViewById(rootView, id);
      if (egZh == null) {
        break missingId;
      }

      id = R.id.egZhInd;
      TextView egZhInd = ViewBindings.findChildViewById(rootView, id);
      if (egZhInd == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.explainGroup;
      Group explainGroup = ViewBindings.findChildViewById(rootView, id);
      if (explainGroup == null) {
        break missingId;
      }

      id = R.id.explainInd;
      TextView explainInd = ViewBindings.findChildViewById(rootView, id);
      if (explainInd == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.pinyinGroup;
      Group pinyinGroup = ViewBindings.findChildViewById(rootView, id);
      if (pinyinGroup == null) {
        break missingId;
      }

      id = R.id.pinyinInd;
      TextView pinyinInd = ViewBindings.findChildViewById(rootView, id);
      if (pinyinInd == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.streamGroup;
      Group streamGroup = ViewBindings.findChildViewById(rootView, id);
      if (streamGroup == null) {
        break missingId;
      }

      id = R.id.streamTitle;
      TextView streamTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamTitle == null) {
        break missingId;
      }

      // view_bottom and start resolve to the same R.id constants as in the step 0 intro binding,
      // since Android gives one ID value per name across the app; the lookup still searches only
      // this layout's tree.
      id = R.id.view_bottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Reached only after all twenty checks pass; the cast throws ClassCastException unless the
      // layout root is a ConstraintLayout.
      return new BeginnerStep2ExplainFragmentBinding((ConstraintLayout) rootView, audioPlay,
          audioPlayaAnim, divider1, divider2, egEn, egInd, egZh, egZhInd, explain, explainGroup,
          explainInd, img, pinyin, pinyinGroup, pinyinInd, start, streamGroup, streamTitle,
          viewBottom, word);
    }
    // id still holds the lookup that failed. For example, if egZh is missing while audioPlay
    // through egInd resolve, the message names egZh as package:type/entry, and explain through
    // word are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item_father_match_options_text tree, exposing its root FrameLayout, the FlowLayout
 * stemTextContainer, fl_option_answer and four TextViews. inflate creates the tree and passes it
 * to bind, which resolves the six ids in order and only then constructs the binding. A missing id
 * ends in a NullPointerException, so a returned binding always has every field set.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemFatherMatchOptionsTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flOptionAnswer;

  @NonNull
  public final FlowLayout stemTextContainer;

  @NonNull
  public final TextView tvAnswerDesc;

  @NonNull
  public final TextView tvOptionAnswer;

  @NonNull
  public final TextView tvStemNumber;

  @NonNull
  public final TextView tvTranslate;

  private ItemFatherMatchOptionsTextBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOptionAnswer, @NonNull FlowLayout stemTextContainer,
      @NonNull TextView tvAnswerDesc, @NonNull TextView tvOptionAnswer,
      @NonNull TextView tvStemNumber, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.flOptionAnswer = flOptionAnswer;
    this.stemTextContainer = stemTextContainer;
    this.tvAnswerDesc = tvAnswerDesc;
    this.tvOptionAnswer = tvOptionAnswer;
    this.tvStemNumber = tvStemNumber;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root stays unattached.
   */
  @NonNull
  public static ItemFatherMatchOptionsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the new root, which bind needs. addView then
   * attaches it when asked, which requires a non-null parent.
   */
  @NonNull
  public static ItemFatherMatchOptionsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_father_match_options_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root FrameLayout, because ids are matched only below it.
   */
  @NonNull
  public static ItemFatherMatchOptionsTextBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return, so control falls to the error path with id left at the failed
    // lookup.
    missingId: {
      id = R.id.fl_option_answer;
      FrameLayout flOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flOptionAnswer == null) {
        break missingId;
      }

      id = R.id.stemTextContainer;
      FlowLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      id = R.id.tv_answer_desc;
      TextView tvAnswerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDesc == null) {
        break missingId;
      }

      id = R.id.tv_option_answer;
      TextView tvOptionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionAnswer == null) {
        break missingId;
      }

      id = R.id.tv_stem_number;
      TextView tvStemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStemNumber == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast is the last check.
      return new ItemFatherMatchOptionsTextBinding((FrameLayout) rootView, flOptionAnswer,
          stemTextContainer, tvAnswerDesc, tvOptionAnswer, tvStemNumber, tvTranslate);
    }
    // Example: a tree lacking only tv_translate passes the first five checks and breaks on the
    // sixth. The message then ends with that id's resource name, of the form
    // package:id/tv_translate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

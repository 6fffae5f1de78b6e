/*
 * Binds the include_vocabulary_not_learned layout: a FrameLayout root with a LinearLayout group, a
 * CustomHorizontalRecyclerView and a TextView. inflate inflates the layout and defers to bind.
 * bind looks up the three ids in order and returns a binding only when all are present. The
 * binding only holds references, and no adapter or layout manager is set on rvVocabulary here.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.rv.CustomHorizontalRecyclerView;
import com.teldara.practise.R;

public final class IncludeVocabularyNotLearnedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llVocabularyNotLearned;

  /**
   * The view declared under rv_vocabulary must be a CustomHorizontalRecyclerView or a subclass,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomHorizontalRecyclerView rvVocabulary;

  @NonNull
  public final TextView tvVocabularyTips;

  private IncludeVocabularyNotLearnedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llVocabularyNotLearned,
      @NonNull CustomHorizontalRecyclerView rvVocabulary, @NonNull TextView tvVocabularyTips) {
    this.rootView = rootView;
    this.llVocabularyNotLearned = llVocabularyNotLearned;
    this.rvVocabulary = rvVocabulary;
    this.tvVocabularyTips = tvVocabularyTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVocabularyNotLearnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVocabularyNotLearnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent, because the attach flag passed to the inflater
    // is false. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_vocabulary_not_learned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVocabularyNotLearnedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break carries the current id out of the block. For example, a missing rv_vocabulary
    // stops the lookups before tv_vocabulary_tips is searched.
    missingId: {
      id = R.id.ll_vocabulary_not_learned;
      LinearLayout llVocabularyNotLearned = ViewBindings.findChildViewById(rootView, id);
      if (llVocabularyNotLearned == null) {
        break missingId;
      }

      id = R.id.rv_vocabulary;
      CustomHorizontalRecyclerView rvVocabulary = ViewBindings.findChildViewById(rootView, id);
      if (rvVocabulary == null) {
        break missingId;
      }

      id = R.id.tv_vocabulary_tips;
      TextView tvVocabularyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVocabularyTips == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new IncludeVocabularyNotLearnedBinding((FrameLayout) rootView, llVocabularyNotLearned,
          rvVocabulary, tvVocabularyTips);
    }
    // Resolves the failing id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a real-question module whose ConstraintLayout root contains a horizontal recycler view for
 * content, a free-tag icon and text, and a title text. inflate creates the tree and calls bind.
 * bind reuses the root as practiceRealQuestionCl and looks up the other four children, returning a
 * holder only when all of them are present.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.fx.widget.rv.CustomHorizontalRecyclerView;
import com.teldara.practise.R;

public final class ModulePracticeIncludeRealQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout practiceRealQuestionCl;

  @NonNull
  public final CustomHorizontalRecyclerView practiceRealQuestionContentRv;

  @NonNull
  public final AppCompatImageView practiceRealQuestionFreeIv;

  @NonNull
  public final AppCompatTextView practiceRealQuestionFreeTv;

  @NonNull
  public final AppCompatTextView practiceRealQuestionTitleTv;

  private ModulePracticeIncludeRealQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout practiceRealQuestionCl,
      @NonNull CustomHorizontalRecyclerView practiceRealQuestionContentRv,
      @NonNull AppCompatImageView practiceRealQuestionFreeIv,
      @NonNull AppCompatTextView practiceRealQuestionFreeTv,
      @NonNull AppCompatTextView practiceRealQuestionTitleTv) {
    this.rootView = rootView;
    this.practiceRealQuestionCl = practiceRealQuestionCl;
    this.practiceRealQuestionContentRv = practiceRealQuestionContentRv;
    this.practiceRealQuestionFreeIv = practiceRealQuestionFreeIv;
    this.practiceRealQuestionFreeTv = practiceRealQuestionFreeTv;
    this.practiceRealQuestionTitleTv = practiceRealQuestionTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePracticeIncludeRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePracticeIncludeRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters. Passing false makes the inflater
    // return the root itself, which bind needs because it casts that view.
    View root = inflater.inflate(R.layout.module_practice_include_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePracticeIncludeRealQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException and never reaches the missing-ID message. The root is used
      // directly because the child search would not return the root itself.
      ConstraintLayout practiceRealQuestionCl = (ConstraintLayout) rootView;

      // From here each ID is set before its lookup, so a break leaves id on the first child not
      // found, starting with the recycler view.
      id = R.id.practiceRealQuestionContentRv;
      CustomHorizontalRecyclerView practiceRealQuestionContentRv =
          ViewBindings.findChildViewById(rootView, id);
      if (practiceRealQuestionContentRv == null) {
        break missingId;
      }

      id = R.id.practiceRealQuestionFreeIv;
      AppCompatImageView practiceRealQuestionFreeIv = ViewBindings.findChildViewById(rootView, id);
      if (practiceRealQuestionFreeIv == null) {
        break missingId;
      }

      id = R.id.practiceRealQuestionFreeTv;
      AppCompatTextView practiceRealQuestionFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceRealQuestionFreeTv == null) {
        break missingId;
      }

      id = R.id.practiceRealQuestionTitleTv;
      AppCompatTextView practiceRealQuestionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (practiceRealQuestionTitleTv == null) {
        break missingId;
      }

      return new ModulePracticeIncludeRealQuestionBinding((ConstraintLayout) rootView,
          practiceRealQuestionCl, practiceRealQuestionContentRv, practiceRealQuestionFreeIv,
          practiceRealQuestionFreeTv, practiceRealQuestionTitleTv);
    }
    // Turns the stored ID into its resource name for the NullPointerException message. Only the
    // first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

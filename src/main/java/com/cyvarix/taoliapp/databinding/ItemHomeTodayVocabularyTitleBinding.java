/*
 * Wraps the item_home_today_vocabulary_title layout: a ConstraintLayout root with a title text and
 * a today group made of a container, an icon and a ScrollSwitchTextView. inflate creates the tree
 * and passes the root to bind, which resolves the four children in order and throws with the name
 * of the first one it cannot find.
 */
package com.cyvarix.taoliapp.databinding;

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

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.text.ScrollSwitchTextView;

public final class ItemHomeTodayVocabularyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final ConstraintLayout todayCl;

  @NonNull
  public final AppCompatImageView todayIv;

  /**
   * If the layout puts a different view type under this id, the assignment in bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ScrollSwitchTextView todayTv;

  private ItemHomeTodayVocabularyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleTv, @NonNull ConstraintLayout todayCl,
      @NonNull AppCompatImageView todayIv, @NonNull ScrollSwitchTextView todayTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.todayCl = todayCl;
    this.todayIv = todayIv;
    this.todayTv = todayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTodayVocabularyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTodayVocabularyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. Attachment is left to the
    // addView below.
    View root = inflater.inflate(R.layout.item_home_today_vocabulary_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTodayVocabularyTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // todayCl, todayIv and todayTv are each looked up under the root on their own, so bind does
      // not check whether the icon and text sit inside todayCl.
      id = R.id.todayCl;
      ConstraintLayout todayCl = ViewBindings.findChildViewById(rootView, id);
      if (todayCl == null) {
        break missingId;
      }

      id = R.id.todayIv;
      AppCompatImageView todayIv = ViewBindings.findChildViewById(rootView, id);
      if (todayIv == null) {
        break missingId;
      }

      id = R.id.todayTv;
      ScrollSwitchTextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new ItemHomeTodayVocabularyTitleBinding((ConstraintLayout) rootView, titleTv, todayCl,
          todayIv, todayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

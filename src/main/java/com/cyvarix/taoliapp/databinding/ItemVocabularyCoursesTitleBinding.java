/*
 * Binds the item_vocabulary_courses_title layout, whose only required child is the courseTitleTv
 * text view under a root ConstraintLayout. Both inflate overloads pass the root to bind, which
 * finds that child by id and throws with its resource name if it is absent.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemVocabularyCoursesTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView courseTitleTv;

  /**
   * Private, so instances come only from bind once courseTitleTv has been found.
   */
  private ItemVocabularyCoursesTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView courseTitleTv) {
    this.rootView = rootView;
    this.courseTitleTv = courseTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVocabularyCoursesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVocabularyCoursesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next when asked, and a null parent
    // with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.item_vocabulary_courses_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVocabularyCoursesTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: if the lookup fails, break leaves id set to courseTitleTv for the message
    // below.
    missingId: {
      id = R.id.courseTitleTv;
      AppCompatTextView courseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new ItemVocabularyCoursesTitleBinding((ConstraintLayout) rootView, courseTitleTv);
    }
    // Runs only after the failed lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

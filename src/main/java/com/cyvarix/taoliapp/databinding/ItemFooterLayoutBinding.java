/*
 * Binds the footer item layout: three TextViews and an ImageView found by id, plus `MockExamCl`,
 * which is the ConstraintLayout root itself. `inflate` builds the layout and calls `bind`. `bind`
 * checks the ids in field order and returns all the views together, or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ItemFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * `ExamTv`, `MockUnlockTv` and `UnlockTimeTv` begin with a capital letter and are read from ids
   * that begin with an underscore, such as `_exam_tv`.
   */
  @NonNull
  public final TextView ExamTv;

  /**
   * `MockExamCl` holds the same object that `getRoot()` returns, since `bind` assigns the root to
   * it.
   */
  @NonNull
  public final ConstraintLayout MockExamCl;

  @NonNull
  public final TextView MockUnlockTv;

  @NonNull
  public final TextView UnlockTimeTv;

  @NonNull
  public final ImageView footerIconIv;

  private ItemFooterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ExamTv,
      @NonNull ConstraintLayout MockExamCl, @NonNull TextView MockUnlockTv,
      @NonNull TextView UnlockTimeTv, @NonNull ImageView footerIconIv) {
    this.rootView = rootView;
    this.ExamTv = ExamTv;
    this.MockExamCl = MockExamCl;
    this.MockUnlockTv = MockUnlockTv;
    this.UnlockTimeTv = UnlockTimeTv;
    this.footerIconIv = footerIconIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater set the root's layout params; attaching is done separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // `_exam_tv` is checked first; if it is missing, `bind` breaks out before the root cast, so
      // the failure is a NullPointerException, not a ClassCastException.
      id = R.id._exam_tv;
      TextView ExamTv = ViewBindings.findChildViewById(rootView, id);
      if (ExamTv == null) {
        break missingId;
      }

      // The root is cast between lookups: when `_exam_tv` was found but the root is not a
      // ConstraintLayout, ClassCastException is thrown here and the remaining ids are never
      // checked.
      ConstraintLayout MockExamCl = (ConstraintLayout) rootView;

      id = R.id._mock_unlock_tv;
      TextView MockUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (MockUnlockTv == null) {
        break missingId;
      }

      id = R.id._unlock_time_tv;
      TextView UnlockTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (UnlockTimeTv == null) {
        break missingId;
      }

      // Last lookup; with `_mock_unlock_tv` and `footer_icon_iv` both absent, the message names
      // `_mock_unlock_tv`, since it is checked earlier.
      id = R.id.footer_icon_iv;
      ImageView footerIconIv = ViewBindings.findChildViewById(rootView, id);
      if (footerIconIv == null) {
        break missingId;
      }

      // `MockExamCl` and the root argument are the same view, so the holder stores it in two
      // fields.
      return new ItemFooterLayoutBinding((ConstraintLayout) rootView, ExamTv, MockExamCl,
          MockUnlockTv, UnlockTimeTv, footerIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

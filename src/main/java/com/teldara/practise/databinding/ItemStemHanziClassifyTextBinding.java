/*
 * Binds the item_stem_hanzi_classify_text layout, a ConstraintLayout root holding a FrameLayout,
 * an AppCompatTextView, a plain View and a FlowLayout. Both inflate overloads pass the new root to
 * bind. bind looks up four children by id and takes the fifth field, hanziClassifyCl, straight
 * from the root itself. It builds the object only when every lookup succeeds, and otherwise throws
 * a NullPointerException that names the missing id.
 */
package com.teldara.practise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldara.practise.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ItemStemHanziClassifyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bianPangFl;

  @NonNull
  public final AppCompatTextView bianPangTv;

  /**
   * hanziClassifyCl refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout hanziClassifyCl;

  @NonNull
  public final View stateAreaView;

  @NonNull
  public final FlowLayout stemTextContainer;

  /**
   * Private, so instances come only from bind with all five views present; the fields are final
   * and are never reassigned.
   */
  private ItemStemHanziClassifyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bianPangFl, @NonNull AppCompatTextView bianPangTv,
      @NonNull ConstraintLayout hanziClassifyCl, @NonNull View stateAreaView,
      @NonNull FlowLayout stemTextContainer) {
    this.rootView = rootView;
    this.bianPangFl = bianPangFl;
    this.bianPangTv = bianPangTv;
    this.hanziClassifyCl = hanziClassifyCl;
    this.stateAreaView = stateAreaView;
    this.stemTextContainer = stemTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStemHanziClassifyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStemHanziClassifyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of parent; parent only contributes layout
    // parameters for it.
    View root = inflater.inflate(R.layout.item_stem_hanzi_classify_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers who ask for attaching must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStemHanziClassifyTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the child just searched, which
    // the message below reports.
    missingId: {
      id = R.id.bianPangFl;
      FrameLayout bianPangFl = ViewBindings.findChildViewById(rootView, id);
      if (bianPangFl == null) {
        break missingId;
      }

      id = R.id.bianPangTv;
      AppCompatTextView bianPangTv = ViewBindings.findChildViewById(rootView, id);
      if (bianPangTv == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by a cast
      // instead of a lookup; it cannot be missing and needs no null check.
      ConstraintLayout hanziClassifyCl = (ConstraintLayout) rootView;

      id = R.id.stateAreaView;
      // stateAreaView is typed as plain View, so a view of any class with this id satisfies the
      // lookup.
      View stateAreaView = ViewBindings.findChildViewById(rootView, id);
      if (stateAreaView == null) {
        break missingId;
      }

      id = R.id.stemTextContainer;
      FlowLayout stemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (stemTextContainer == null) {
        break missingId;
      }

      return new ItemStemHanziClassifyTextBinding((ConstraintLayout) rootView, bianPangFl,
          bianPangTv, hanziClassifyCl, stateAreaView, stemTextContainer);
    }
    // For example, if stateAreaView is absent, the earlier two lookups and the cast have already
    // run, stemTextContainer is never searched, and the message ends in id/stateAreaView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

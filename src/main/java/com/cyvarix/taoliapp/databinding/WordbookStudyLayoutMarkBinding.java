/*
 * Holds typed references to the three cards and three labels of the layout
 * wordbook_study_layout_mark, whose root is a LinearLayout. inflate builds the tree and hands the
 * root to bind, which looks up each child by id. bind returns a holder once all six children are
 * found. If one is missing, bind throws an exception that names the first absent id. The
 * constructor is private, so bind is the only source of instances, and the fields never change
 * after it runs.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class WordbookStudyLayoutMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardBlur;

  @NonNull
  public final CardView cardKnow;

  @NonNull
  public final CardView cardStrange;

  @NonNull
  public final TextView tvBlur;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvStrange;

  private WordbookStudyLayoutMarkBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardBlur, @NonNull CardView cardKnow, @NonNull CardView cardStrange,
      @NonNull TextView tvBlur, @NonNull TextView tvKnow, @NonNull TextView tvStrange) {
    this.rootView = rootView;
    this.cardBlur = cardBlur;
    this.cardKnow = cardKnow;
    this.cardStrange = cardStrange;
    this.tvBlur = tvBlur;
    this.tvKnow = tvKnow;
    this.tvStrange = tvStrange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordbookStudyLayoutMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordbookStudyLayoutMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to derive LayoutParams; attaching happens in the next step so that bind
    // receives the root.
    View root = inflater.inflate(R.layout.wordbook_study_layout_mark, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordbookStudyLayoutMarkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block before construction, leaving id set to the missing
    // view's id.
    missingId: {
      id = R.id.card_blur;
      // Searches rootView's descendants and returns null when no view has this id.
      CardView cardBlur = ViewBindings.findChildViewById(rootView, id);
      if (cardBlur == null) {
        break missingId;
      }

      id = R.id.card_know;
      CardView cardKnow = ViewBindings.findChildViewById(rootView, id);
      if (cardKnow == null) {
        break missingId;
      }

      id = R.id.card_strange;
      CardView cardStrange = ViewBindings.findChildViewById(rootView, id);
      if (cardStrange == null) {
        break missingId;
      }

      // Lookups run cards first, then labels; with card_strange and tv_know both absent,
      // card_strange is the id reported.
      id = R.id.tv_blur;
      TextView tvBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvBlur == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_strange;
      TextView tvStrange = ViewBindings.findChildViewById(rootView, id);
      if (tvStrange == null) {
        break missingId;
      }

      // Reached with all six views present; the cast requires a LinearLayout root, and any other
      // root type throws ClassCastException.
      return new WordbookStudyLayoutMarkBinding((LinearLayout) rootView, cardBlur, cardKnow,
          cardStrange, tvBlur, tvKnow, tvStrange);
    }
    // getResourceName gives the package:type/entry form, such as <package>:id/card_know, used in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

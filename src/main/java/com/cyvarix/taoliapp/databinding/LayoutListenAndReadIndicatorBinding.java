/*
 * Gives typed access to the views of the layout_listen_and_read_indicator layout, whose root is a
 * FrameLayout. It looks up the same twelve IDs, with the same field types, as
 * LayoutListenAndReadIndicator2Binding, but inflates a different layout resource. Either inflate
 * overload builds the tree and calls bind, which resolves the children in a fixed order and passes
 * them to the private constructor. If any child is absent, bind throws NullPointerException naming
 * the first missing ID, so a returned binding has every field set.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class LayoutListenAndReadIndicatorBinding implements ViewBinding {
  /**
   * Returned by getRoot. The FrameLayout cast in bind runs only after all lookups succeed, so a
   * wrong root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of the blind group. The fulltext and sentence groups repeat the same line view,
   * LinearLayout and label pattern, and only blind and sentence carry a progress TextView.
   */
  @NonNull
  public final View listeningByBlindLine;

  @NonNull
  public final LinearLayout listeningByBlindLl;

  @NonNull
  public final TextView listeningByBlindProgressTv;

  @NonNull
  public final TextView listeningByBlindTv;

  @NonNull
  public final View listeningByFulltextLine;

  @NonNull
  public final LinearLayout listeningByFulltextLl;

  @NonNull
  public final TextView listeningByFulltextTv;

  @NonNull
  public final View listeningBySentenceLine;

  @NonNull
  public final LinearLayout listeningBySentenceLl;

  @NonNull
  public final TextView listeningBySentenceProgressTv;

  @NonNull
  public final TextView listeningBySentenceTv;

  /**
   * A view of a different class under title_ll makes bind fail with ClassCastException when the
   * lookup result is assigned.
   */
  @NonNull
  public final LinearLayoutCompat titleLl;

  private LayoutListenAndReadIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull View listeningByBlindLine, @NonNull LinearLayout listeningByBlindLl,
      @NonNull TextView listeningByBlindProgressTv, @NonNull TextView listeningByBlindTv,
      @NonNull View listeningByFulltextLine, @NonNull LinearLayout listeningByFulltextLl,
      @NonNull TextView listeningByFulltextTv, @NonNull View listeningBySentenceLine,
      @NonNull LinearLayout listeningBySentenceLl,
      @NonNull TextView listeningBySentenceProgressTv, @NonNull TextView listeningBySentenceTv,
      @NonNull LinearLayoutCompat titleLl) {
    this.rootView = rootView;
    this.listeningByBlindLine = listeningByBlindLine;
    this.listeningByBlindLl = listeningByBlindLl;
    this.listeningByBlindProgressTv = listeningByBlindProgressTv;
    this.listeningByBlindTv = listeningByBlindTv;
    this.listeningByFulltextLine = listeningByFulltextLine;
    this.listeningByFulltextLl = listeningByFulltextLl;
    this.listeningByFulltextTv = listeningByFulltextTv;
    this.listeningBySentenceLine = listeningBySentenceLine;
    this.listeningBySentenceLl = listeningBySentenceLl;
    this.listeningBySentenceProgressTv = listeningBySentenceProgressTv;
    this.listeningBySentenceTv = listeningBySentenceTv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListenAndReadIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListenAndReadIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, which bind needs; the parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.layout_listen_and_read_indicator, parent, false);
    // Attaching happens by hand; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListenAndReadIndicatorBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the missing view.
    int id;
    // Any break leaves this labeled block and reaches the throw; the return inside runs only when
    // every lookup succeeded.
    missingId: {
      id = R.id.listening_by_blind_line;
      View listeningByBlindLine = ViewBindings.findChildViewById(rootView, id);
      if (listeningByBlindLine == null) {
        break missingId;
      }

      id = R.id.listening_by_blind_ll;
      LinearLayout listeningByBlindLl = ViewBindings.findChildViewById(rootView, id);
      if (listeningByBlindLl == null) {
        break missingId;
      }

      id = R.id.listening_by_blind_progress_tv;
      TextView listeningByBlindProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (listeningByBlindProgressTv == null) {
        break missingId;
      }

      id = R.id.listening_by_blind_tv;
      TextView listeningByBlindTv = ViewBindings.findChildViewById(rootView, id);
      if (listeningByBlindTv == null) {
        break missingId;
      }

      id = R.id.listening_by_fulltext_line;
      View listeningByFulltextLine = ViewBindings.findChildViewById(rootView, id);
      if (listeningByFulltextLine == null) {
        break missingId;
      }

      id = R.id.listening_by_fulltext_ll;
      LinearLayout listeningByFulltextLl = ViewBindings.findChildViewById(rootView, id);
      if (listeningByFulltextLl == null) {
        break missingId;
      }

      id = R.id.listening_by_fulltext_tv;
      TextView listeningByFulltextTv = ViewBindings.findChildViewById(rootView, id);
      if (listeningByFulltextTv == null) {
        break missingId;
      }

      id = R.id.listening_by_sentence_line;
      View listeningBySentenceLine = ViewBindings.findChildViewById(rootView, id);
      if (listeningBySentenceLine == null) {
        break missingId;
      }

      id = R.id.listening_by_sentence_ll;
      LinearLayout listeningBySentenceLl = ViewBindings.findChildViewById(rootView, id);
      if (listeningBySentenceLl == null) {
        break missingId;
      }

      id = R.id.listening_by_sentence_progress_tv;
      TextView listeningBySentenceProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (listeningBySentenceProgressTv == null) {
        break missingId;
      }

      id = R.id.listening_by_sentence_tv;
      TextView listeningBySentenceTv = ViewBindings.findChildViewById(rootView, id);
      if (listeningBySentenceTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayoutCompat titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, since several share a type and a
      // swap would compile silently.
      return new LayoutListenAndReadIndicatorBinding((FrameLayout) rootView, listeningByBlindLine,
          listeningByBlindLl, listeningByBlindProgressTv, listeningByBlindTv, listeningByFulltextLine,
          listeningByFulltextLl, listeningByFulltextTv, listeningBySentenceLine, listeningBySentenceLl,
          listeningBySentenceProgressTv, listeningBySentenceTv, titleLl);
    }
    // Converts the int ID into a name such as com.cyvarix.taoliapp:id/listening_by_blind_tv for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the layout_listen_and_read_indicator2 layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * twelve child views by ID in a fixed order and passes them to the private constructor, and the
 * fields never change afterwards. The children form three groups, blind, fulltext and sentence,
 * plus one title_ll container. A failed lookup makes bind throw NullPointerException naming the
 * first missing ID.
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

public final class LayoutListenAndReadIndicator2Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind casts the passed view to FrameLayout only after all
   * twelve lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Line view of the blind group. Each of the three groups has a line view, a LinearLayout and a
   * label TextView; blind and sentence also have a progress TextView, and fulltext has none.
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
   * Declared as LinearLayoutCompat, so a view of another class under title_ll makes bind fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayoutCompat titleLl;

  private LayoutListenAndReadIndicator2Binding(@NonNull FrameLayout rootView,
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
  public static LayoutListenAndReadIndicator2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no LayoutParams are built from the root's layout_ attributes; whoever
    // adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListenAndReadIndicator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the new root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.layout_listen_and_read_indicator2, parent, false);
    // The root is attached by hand after inflation; a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListenAndReadIndicator2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it holds the ID that was not found.
    int id;
    // A break skips the return and falls through to the throw; reaching the return means all
    // twelve views were found.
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

      // Arguments must follow the constructor's parameter order exactly, since many share a type
      // and a swap would still compile.
      return new LayoutListenAndReadIndicator2Binding((FrameLayout) rootView, listeningByBlindLine,
          listeningByBlindLl, listeningByBlindProgressTv, listeningByBlindTv, listeningByFulltextLine,
          listeningByFulltextLl, listeningByFulltextTv, listeningBySentenceLine, listeningBySentenceLl,
          listeningBySentenceProgressTv, listeningBySentenceTv, titleLl);
    }
    // Resolves the numeric ID to a name such as com.cyvarix.taoliapp:id/title_ll so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

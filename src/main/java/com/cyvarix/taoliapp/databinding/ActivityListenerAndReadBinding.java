/*
 * Binds the listener and read screen: a ConstraintLayout root whose twenty-five required views
 * become final fields. Three of them are included layouts, exposed as their own binding objects
 * rather than raw views. inflate builds the tree and delegates to bind, which looks up each id in
 * field order and wraps each include with that layout's bind as soon as it is found. The holder is
 * returned only when every lookup succeeds; the first failure throws a NullPointerException
 * carrying that id's resource name, so later views and later includes are never bound.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvarix.taoliapp.R;

public final class ActivityListenerAndReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group buttonGroup;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final TextView listenTv;

  @NonNull
  public final LayoutListenerControlBinding listenerControlInclude;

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

  @NonNull
  public final Group listeningGroup;

  @NonNull
  public final ImageView listeningIv;

  @NonNull
  public final View maskView;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final TextView replayTv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final RelativeLayout rightRl;

  @NonNull
  public final ListenerAndReadSentenceItemBinding sentenceInclude;

  @NonNull
  public final LayoutWordTitleBarBinding titleInclude;

  @NonNull
  public final LinearLayout titleLl;

  /**
   * Private: only bind calls this, once all twenty-five values are known to be non-null.
   */
  private ActivityListenerAndReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group buttonGroup, @NonNull TextView countdownTv, @NonNull TextView listenTv,
      @NonNull LayoutListenerControlBinding listenerControlInclude,
      @NonNull View listeningByBlindLine, @NonNull LinearLayout listeningByBlindLl,
      @NonNull TextView listeningByBlindProgressTv, @NonNull TextView listeningByBlindTv,
      @NonNull View listeningByFulltextLine, @NonNull LinearLayout listeningByFulltextLl,
      @NonNull TextView listeningByFulltextTv, @NonNull View listeningBySentenceLine,
      @NonNull LinearLayout listeningBySentenceLl,
      @NonNull TextView listeningBySentenceProgressTv, @NonNull TextView listeningBySentenceTv,
      @NonNull Group listeningGroup, @NonNull ImageView listeningIv, @NonNull View maskView,
      @NonNull RecyclerView recycleview, @NonNull TextView replayTv, @NonNull ImageView rightIv,
      @NonNull RelativeLayout rightRl, @NonNull ListenerAndReadSentenceItemBinding sentenceInclude,
      @NonNull LayoutWordTitleBarBinding titleInclude, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.countdownTv = countdownTv;
    this.listenTv = listenTv;
    this.listenerControlInclude = listenerControlInclude;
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
    this.listeningGroup = listeningGroup;
    this.listeningIv = listeningIv;
    this.maskView = maskView;
    this.recycleview = recycleview;
    this.replayTv = replayTv;
    this.rightIv = rightIv;
    this.rightRl = rightRl;
    this.sentenceInclude = sentenceInclude;
    this.titleInclude = titleInclude;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenerAndReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenerAndReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView attaches the root only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_listener_and_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenerAndReadBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still set.
    int id;
    missingId: {
      id = R.id.button_group;
      Group buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      TextView countdownTv = ViewBindings.findChildViewById(rootView, id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.listen_tv;
      TextView listenTv = ViewBindings.findChildViewById(rootView, id);
      if (listenTv == null) {
        break missingId;
      }

      id = R.id.listener_control_include;
      // The include is first found as a plain View, so this check only proves the include exists.
      // Its inner views are handled by the included layout's own bind on the next step.
      View listenerControlInclude = ViewBindings.findChildViewById(rootView, id);
      if (listenerControlInclude == null) {
        break missingId;
      }
      // Wrapping happens right away, ahead of the remaining lookups, while id still holds the
      // include's id.
      LayoutListenerControlBinding binding_listenerControlInclude = LayoutListenerControlBinding.bind(listenerControlInclude);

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

      id = R.id.listening_group;
      Group listeningGroup = ViewBindings.findChildViewById(rootView, id);
      if (listeningGroup == null) {
        break missingId;
      }

      id = R.id.listening_iv;
      ImageView listeningIv = ViewBindings.findChildViewById(rootView, id);
      if (listeningIv == null) {
        break missingId;
      }

      id = R.id.mask_view;
      // Any view type under mask_view satisfies this lookup, since the field is a plain View.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recycleview;
      // Assigning to RecyclerView needs the view under this id to be one; a different type throws
      // ClassCastException, not the missing-view error.
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.replay_tv;
      TextView replayTv = ViewBindings.findChildViewById(rootView, id);
      if (replayTv == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_rl;
      RelativeLayout rightRl = ViewBindings.findChildViewById(rootView, id);
      if (rightRl == null) {
        break missingId;
      }

      id = R.id.sentence_include;
      View sentenceInclude = ViewBindings.findChildViewById(rootView, id);
      if (sentenceInclude == null) {
        break missingId;
      }
      // The sentence include is wrapped as soon as it is found, before title_include is searched.
      // This keeps the include bindings in the same order as their ids.
      ListenerAndReadSentenceItemBinding binding_sentenceInclude = ListenerAndReadSentenceItemBinding.bind(sentenceInclude);

      id = R.id.title_include;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The title bar is wrapped here, and only title_ll remains to be checked after it.
      LayoutWordTitleBarBinding binding_titleInclude = LayoutWordTitleBarBinding.bind(titleInclude);

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // The plain views go in directly, while the three includes are passed as the binding objects
      // made above. The cast of rootView is the only place a wrong root type would fail, since no
      // lookup depends on it.
      return new ActivityListenerAndReadBinding((ConstraintLayout) rootView, buttonGroup,
          countdownTv, listenTv, binding_listenerControlInclude, listeningByBlindLine,
          listeningByBlindLl, listeningByBlindProgressTv, listeningByBlindTv, listeningByFulltextLine,
          listeningByFulltextLl, listeningByFulltextTv, listeningBySentenceLine,
          listeningBySentenceLl, listeningBySentenceProgressTv, listeningBySentenceTv,
          listeningGroup, listeningIv, maskView, recycleview, replayTv, rightIv, rightRl,
          binding_sentenceInclude, binding_titleInclude, titleLl);
    }
    // Reached only through break. For example, if mask_view is missing, all earlier lookups and
    // the listener control binding have run and id is R.id.mask_view. recycleview through
    // title_ll, including the sentence and title includes, are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

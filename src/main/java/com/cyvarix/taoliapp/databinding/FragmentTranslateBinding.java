/*
 * Holds typed references to the twenty-four child views of the fragment_translate layout and to
 * its ConstraintLayout root, so callers reach each view through a final field instead of repeated
 * id lookups. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * every child id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. Every field is final and set once in the private constructor, so views under
 * another root need a fresh inflate or bind.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.StatefulView;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentTranslateBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView collect;

  @NonNull
  public final ScrollView comments;

  @NonNull
  public final ImageView copy;

  /**
   * A ConstraintLayout Barrier positions itself from the views it references and draws nothing of
   * its own, yet bind still requires it to be present, as it does networkBarrier.
   */
  @NonNull
  public final Barrier dictionaryBarrier;

  @NonNull
  public final TextView dictionaryComment;

  @NonNull
  public final TextView dictionaryMenu;

  /**
   * Declared as a plain View, so any view class under this id passes bind; translateMask is the
   * same.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageComment;

  @NonNull
  public final TextView imageMenu;

  @NonNull
  public final TextView label;

  @NonNull
  public final Barrier networkBarrier;

  @NonNull
  public final TextView networkComment;

  @NonNull
  public final TextView networkMenu;

  @NonNull
  public final TextView segment;

  /**
   * Typed as the apmem FlowLayout, so the view under this id must be that class or a subclass for
   * bind's assignment to succeed.
   */
  @NonNull
  public final FlowLayout sentenceContainer;

  @NonNull
  public final TextView spell;

  @NonNull
  public final TextView spellMenu;

  @NonNull
  public final StatefulView statefulView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View translateMask;

  @NonNull
  public final TextView translatedText;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final LottieAnimationView voiceAnim;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field of a built
   * instance is null.
   */
  private FragmentTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView collect, @NonNull ScrollView comments, @NonNull ImageView copy,
      @NonNull Barrier dictionaryBarrier, @NonNull TextView dictionaryComment,
      @NonNull TextView dictionaryMenu, @NonNull View divider, @NonNull ImageView imageComment,
      @NonNull TextView imageMenu, @NonNull TextView label, @NonNull Barrier networkBarrier,
      @NonNull TextView networkComment, @NonNull TextView networkMenu, @NonNull TextView segment,
      @NonNull FlowLayout sentenceContainer, @NonNull TextView spell, @NonNull TextView spellMenu,
      @NonNull StatefulView statefulView, @NonNull TextView title, @NonNull View translateMask,
      @NonNull TextView translatedText, @NonNull ImageView voice,
      @NonNull LottieAnimationView voiceAnim) {
    this.rootView = rootView;
    this.close = close;
    this.collect = collect;
    this.comments = comments;
    this.copy = copy;
    this.dictionaryBarrier = dictionaryBarrier;
    this.dictionaryComment = dictionaryComment;
    this.dictionaryMenu = dictionaryMenu;
    this.divider = divider;
    this.imageComment = imageComment;
    this.imageMenu = imageMenu;
    this.label = label;
    this.networkBarrier = networkBarrier;
    this.networkComment = networkComment;
    this.networkMenu = networkMenu;
    this.segment = segment;
    this.sentenceContainer = sentenceContainer;
    this.spell = spell;
    this.spellMenu = spellMenu;
    this.statefulView = statefulView;
    this.title = title;
    this.translateMask = translateMask;
    this.translatedText = translatedText;
    this.voice = voice;
    this.voiceAnim = voiceAnim;
  }

  /**
   * Returns the same root on every call, narrowed from View to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflated root gets no layout parameters from
   * a parent and stays detached.
   */
  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type without adding the view; attaching is done below so the value passed to bind
    // is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup, so the code after the labeled block knows which
   * lookup failed; lookups search rootView's descendants, not rootView itself.
   */
  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    // A break skips the constructor call and falls through to the error path; only the return
    // inside the block ends the method normally.
    missingId: {
      id = R.id.close;
      // findChildViewById is generic, so this assignment casts the found view to ImageView; a view
      // of another class under this id throws ClassCastException here rather than the missing-view
      // error.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.comments;
      ScrollView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.dictionaryBarrier;
      Barrier dictionaryBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryBarrier == null) {
        break missingId;
      }

      id = R.id.dictionaryComment;
      TextView dictionaryComment = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryComment == null) {
        break missingId;
      }

      id = R.id.dictionaryMenu;
      TextView dictionaryMenu = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryMenu == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageComment;
      ImageView imageComment = ViewBindings.findChildViewById(rootView, id);
      if (imageComment == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      TextView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.networkBarrier;
      Barrier networkBarrier = ViewBindings.findChildViewById(rootView, id);
      if (networkBarrier == null) {
        break missingId;
      }

      id = R.id.networkComment;
      TextView networkComment = ViewBindings.findChildViewById(rootView, id);
      if (networkComment == null) {
        break missingId;
      }

      id = R.id.networkMenu;
      TextView networkMenu = ViewBindings.findChildViewById(rootView, id);
      if (networkMenu == null) {
        break missingId;
      }

      id = R.id.segment;
      TextView segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      id = R.id.sentenceContainer;
      FlowLayout sentenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentenceContainer == null) {
        break missingId;
      }

      id = R.id.spell;
      TextView spell = ViewBindings.findChildViewById(rootView, id);
      if (spell == null) {
        break missingId;
      }

      id = R.id.spellMenu;
      TextView spellMenu = ViewBindings.findChildViewById(rootView, id);
      if (spellMenu == null) {
        break missingId;
      }

      id = R.id.statefulView;
      StatefulView statefulView = ViewBindings.findChildViewById(rootView, id);
      if (statefulView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translateMask;
      View translateMask = ViewBindings.findChildViewById(rootView, id);
      if (translateMask == null) {
        break missingId;
      }

      id = R.id.translatedText;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voiceAnim;
      LottieAnimationView voiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnim == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-four lookups succeeded, so a root that is not
      // a ConstraintLayout fails with ClassCastException only once every child was found.
      return new FragmentTranslateBinding((ConstraintLayout) rootView, close, collect, comments,
          copy, dictionaryBarrier, dictionaryComment, dictionaryMenu, divider, imageComment,
          imageMenu, label, networkBarrier, networkComment, networkMenu, segment, sentenceContainer,
          spell, spellMenu, statefulView, title, translateMask, translatedText, voice, voiceAnim);
    }
    // getResourceName turns the number into its full name, package:id/entry; for example, if close
    // and collect are found but comments is absent, id still holds R.id.comments and that name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

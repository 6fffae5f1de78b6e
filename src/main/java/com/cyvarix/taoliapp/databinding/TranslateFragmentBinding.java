/*
 * Binds the translate_fragment layout to typed references for its ConstraintLayout root and
 * twenty-five views found by ID. Callers get an instance from inflate, which builds the view tree
 * and passes it on, or from bind, which takes a tree that already exists. bind is the only caller
 * of the private constructor, and it calls it only after every lookup succeeds, so each public
 * field is non-null once an instance exists. When a view is absent, bind throws an exception and
 * no partial binding is returned.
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
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this concrete type.
 */
public final class TranslateFragmentBinding implements ViewBinding {
  /**
   * Typed as plain View, so only View methods can be used without a cast; divider and
   * translateMask are typed the same way.
   */
  @NonNull
  public final View actionGroup;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView collect;

  @NonNull
  public final ScrollView comments;

  @NonNull
  public final ImageView copy;

  /**
   * A ConstraintLayout Barrier is a virtual helper that other views are positioned against, and it
   * draws nothing itself; networkBarrier is the same kind of object.
   */
  @NonNull
  public final Barrier dictionaryBarrier;

  @NonNull
  public final TextView dictionaryComment;

  @NonNull
  public final TextView dictionaryMenu;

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
  public final TextView pinyin;

  @NonNull
  public final TextView pinyinMenu;

  @NonNull
  public final TextView segment;

  /**
   * FlowLayout comes from the org.apmem.tools library rather than the platform, so its API is
   * defined by that library.
   */
  @NonNull
  public final FlowLayout sentenceContainer;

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

  /**
   * A LottieAnimationView from the Lottie library, unlike the platform ImageView stored in voice.
   */
  @NonNull
  public final LottieAnimationView voiceAnim;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor only stores references and does no checks of its own.
   */
  private TranslateFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View actionGroup,
      @NonNull ImageView close, @NonNull TextView collect, @NonNull ScrollView comments,
      @NonNull ImageView copy, @NonNull Barrier dictionaryBarrier,
      @NonNull TextView dictionaryComment, @NonNull TextView dictionaryMenu,
      @NonNull View divider, @NonNull ImageView imageComment, @NonNull TextView imageMenu,
      @NonNull TextView label, @NonNull Barrier networkBarrier, @NonNull TextView networkComment,
      @NonNull TextView networkMenu, @NonNull TextView pinyin, @NonNull TextView pinyinMenu,
      @NonNull TextView segment, @NonNull FlowLayout sentenceContainer,
      @NonNull StatefulView statefulView, @NonNull TextView title, @NonNull View translateMask,
      @NonNull TextView translatedText, @NonNull ImageView voice,
      @NonNull LottieAnimationView voiceAnim) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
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
    this.pinyin = pinyin;
    this.pinyinMenu = pinyinMenu;
    this.segment = segment;
    this.sentenceContainer = sentenceContainer;
    this.statefulView = statefulView;
    this.title = title;
    this.translateMask = translateMask;
    this.translatedText = translatedText;
    this.voice = voice;
    this.voiceAnim = voiceAnim;
  }

  /**
   * Declares ConstraintLayout as the return type, narrower than the View that ViewBinding
   * requires, so callers need no cast to use ConstraintLayout methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Held as ConstraintLayout because bind casts the inflated root to that type before passing it
   * in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from.
   */
  @NonNull
  public static TranslateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that it returns this layout's own root rather than parent,
    // which is the view bind needs; parent is still passed so the root gets LayoutParams that suit
    // it.
    View root = inflater.inflate(R.layout.translate_fragment, parent, false);
    // A true attachToParent calls addView on parent, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose views carry these IDs, but the root itself must be a ConstraintLayout
   * or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static TranslateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // Each step sets id before it searches, so after a break id holds the ID that failed. Example:
    // if close and copy are both absent, the search stops at close with id equal to R.id.close,
    // and copy is never looked up.
    missingId: {
      id = R.id.actionGroup;
      // findChildViewById searches below rootView and returns a generic type that is cast to each
      // local's type, so a view with the right ID but the wrong class throws ClassCastException
      // here instead of yielding null.
      View actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.close;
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

      id = R.id.pinyin;
      TextView pinyin = ViewBindings.findChildViewById(rootView, id);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.pinyinMenu;
      TextView pinyinMenu = ViewBindings.findChildViewById(rootView, id);
      if (pinyinMenu == null) {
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

      // Reached only when all twenty-five lookups returned non-null views, which is what lets
      // every field carry the NonNull annotation.
      return new TranslateFragmentBinding((ConstraintLayout) rootView, actionGroup, close, collect,
          comments, copy, dictionaryBarrier, dictionaryComment, dictionaryMenu, divider,
          imageComment, imageMenu, label, networkBarrier, networkComment, networkMenu, pinyin,
          pinyinMenu, segment, sentenceContainer, statefulView, title, translateMask,
          translatedText, voice, voiceAnim);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable name of the
    // form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the one view that was absent, and any views after it in the order above
    // are left unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

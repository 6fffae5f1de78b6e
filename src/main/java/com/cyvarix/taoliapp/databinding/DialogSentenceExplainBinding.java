/*
 * Inflates the dialog_sentence_explain layout and gathers its twenty-four required child views,
 * under a RoundConstraintLayout root, into one holder of final fields. Control runs from either
 * inflate overload into bind, or a caller passes an already inflated view straight to bind. bind
 * looks up each id once in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id. Among the held views are three
 * ConstraintLayout Group objects. A Group draws nothing itself but applies its visibility to the
 * views it references, so one call changes a whole set of views together.
 */
package com.cyvarix.taoliapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.widget.round.RoundConstraintLayout;

public final class DialogSentenceExplainBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RoundConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView atLessonTv;

  @NonNull
  public final LottieAnimationView audioAnimalView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout collectLl;

  @NonNull
  public final ImageView collectionIv;

  @NonNull
  public final TextView collectsTv;

  /**
   * A Group is a helper, not a container. The views it controls are not its children but are
   * listed by id in the layout, so changing its visibility reaches views placed anywhere under the
   * root.
   */
  @NonNull
  public final Group dictionaryExplainGroup;

  @NonNull
  public final TextView dictionaryExplainTagTv;

  @NonNull
  public final TextView dictionaryExplainTv;

  @NonNull
  public final View dividerOneView;

  @NonNull
  public final ImageView explainCopyIv;

  @NonNull
  public final TextView explainTv;

  /**
   * A ShapeableImageView, so the image can be clipped to a shape appearance set in the layout or
   * in code.
   */
  @NonNull
  public final ShapeableImageView imageBgIv;

  @NonNull
  public final Group imageExplainGroup;

  @NonNull
  public final TextView imageExplainTagTv;

  @NonNull
  public final Group netExplainGroup;

  @NonNull
  public final TextView netExplainTagTv;

  @NonNull
  public final TextView netExplainTv;

  @NonNull
  public final TextView pinTagTv;

  @NonNull
  public final TextView pinyinTv;

  @NonNull
  public final ImageView playAudioIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView wordTv;

  /**
   * Private; its only caller is bind, after bind has null-checked all twenty-four views, which is
   * why every field can be final and NonNull.
   */
  private DialogSentenceExplainBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView atLessonTv, @NonNull LottieAnimationView audioAnimalView,
      @NonNull ImageView closeIv, @NonNull LinearLayout collectLl, @NonNull ImageView collectionIv,
      @NonNull TextView collectsTv, @NonNull Group dictionaryExplainGroup,
      @NonNull TextView dictionaryExplainTagTv, @NonNull TextView dictionaryExplainTv,
      @NonNull View dividerOneView, @NonNull ImageView explainCopyIv,
      @NonNull TextView explainTv, @NonNull ShapeableImageView imageBgIv,
      @NonNull Group imageExplainGroup, @NonNull TextView imageExplainTagTv,
      @NonNull Group netExplainGroup, @NonNull TextView netExplainTagTv,
      @NonNull TextView netExplainTv, @NonNull TextView pinTagTv, @NonNull TextView pinyinTv,
      @NonNull ImageView playAudioIv, @NonNull TextView titleTv, @NonNull View viewDivider,
      @NonNull TextView wordTv) {
    this.rootView = rootView;
    this.atLessonTv = atLessonTv;
    this.audioAnimalView = audioAnimalView;
    this.closeIv = closeIv;
    this.collectLl = collectLl;
    this.collectionIv = collectionIv;
    this.collectsTv = collectsTv;
    this.dictionaryExplainGroup = dictionaryExplainGroup;
    this.dictionaryExplainTagTv = dictionaryExplainTagTv;
    this.dictionaryExplainTv = dictionaryExplainTv;
    this.dividerOneView = dividerOneView;
    this.explainCopyIv = explainCopyIv;
    this.explainTv = explainTv;
    this.imageBgIv = imageBgIv;
    this.imageExplainGroup = imageExplainGroup;
    this.imageExplainTagTv = imageExplainTagTv;
    this.netExplainGroup = netExplainGroup;
    this.netExplainTagTv = netExplainTagTv;
    this.netExplainTv = netExplainTv;
    this.pinTagTv = pinTagTv;
    this.pinyinTv = pinyinTv;
    this.playAudioIv = playAudioIv;
    this.titleTv = titleTv;
    this.viewDivider = viewDivider;
    this.wordTv = wordTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSentenceExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are ignored
    // until the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSentenceExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With true, inflate would return parent
    // instead of the inflated view. Attaching by hand below keeps root as the value handed to
    // bind, and it requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_sentence_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSentenceExplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step below jumps past the return to the throw. Because id is assigned
    // before every lookup, it always identifies the view that was not found. If close_iv alone is
    // absent, the two lookups before it succeed and the third breaks with id equal to
    // R.id.close_iv.
    missingId: {
      id = R.id.at_lesson_tv;
      TextView atLessonTv = ViewBindings.findChildViewById(rootView, id);
      if (atLessonTv == null) {
        break missingId;
      }

      id = R.id.audio_animal_view;
      LottieAnimationView audioAnimalView = ViewBindings.findChildViewById(rootView, id);
      if (audioAnimalView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.collect_ll;
      LinearLayout collectLl = ViewBindings.findChildViewById(rootView, id);
      if (collectLl == null) {
        break missingId;
      }

      id = R.id.collection_iv;
      ImageView collectionIv = ViewBindings.findChildViewById(rootView, id);
      if (collectionIv == null) {
        break missingId;
      }

      id = R.id.collects_tv;
      TextView collectsTv = ViewBindings.findChildViewById(rootView, id);
      if (collectsTv == null) {
        break missingId;
      }

      id = R.id.dictionary_explain_group;
      // Groups go through the same lookup as ordinary views, so a Group missing from the layout
      // fails bind just as a missing TextView would.
      Group dictionaryExplainGroup = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryExplainGroup == null) {
        break missingId;
      }

      id = R.id.dictionary_explain_tag_tv;
      TextView dictionaryExplainTagTv = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryExplainTagTv == null) {
        break missingId;
      }

      id = R.id.dictionary_explain_tv;
      TextView dictionaryExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryExplainTv == null) {
        break missingId;
      }

      id = R.id.divider_one_view;
      View dividerOneView = ViewBindings.findChildViewById(rootView, id);
      if (dividerOneView == null) {
        break missingId;
      }

      id = R.id.explain_copy_iv;
      ImageView explainCopyIv = ViewBindings.findChildViewById(rootView, id);
      if (explainCopyIv == null) {
        break missingId;
      }

      id = R.id.explain_tv;
      TextView explainTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTv == null) {
        break missingId;
      }

      id = R.id.image_bg_iv;
      ShapeableImageView imageBgIv = ViewBindings.findChildViewById(rootView, id);
      if (imageBgIv == null) {
        break missingId;
      }

      id = R.id.image_explain_group;
      Group imageExplainGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageExplainGroup == null) {
        break missingId;
      }

      id = R.id.image_explain_tag_tv;
      TextView imageExplainTagTv = ViewBindings.findChildViewById(rootView, id);
      if (imageExplainTagTv == null) {
        break missingId;
      }

      id = R.id.net_explain_group;
      Group netExplainGroup = ViewBindings.findChildViewById(rootView, id);
      if (netExplainGroup == null) {
        break missingId;
      }

      id = R.id.net_explain_tag_tv;
      TextView netExplainTagTv = ViewBindings.findChildViewById(rootView, id);
      if (netExplainTagTv == null) {
        break missingId;
      }

      id = R.id.net_explain_tv;
      TextView netExplainTv = ViewBindings.findChildViewById(rootView, id);
      if (netExplainTv == null) {
        break missingId;
      }

      id = R.id.pin_tag_tv;
      TextView pinTagTv = ViewBindings.findChildViewById(rootView, id);
      if (pinTagTv == null) {
        break missingId;
      }

      id = R.id.pinyin_tv;
      TextView pinyinTv = ViewBindings.findChildViewById(rootView, id);
      if (pinyinTv == null) {
        break missingId;
      }

      id = R.id.play_audio_iv;
      ImageView playAudioIv = ViewBindings.findChildViewById(rootView, id);
      if (playAudioIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.word_tv;
      TextView wordTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTv == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast requires the bound view to
      // be a RoundConstraintLayout and throws ClassCastException for any other root type.
      return new DialogSentenceExplainBinding((RoundConstraintLayout) rootView, atLessonTv,
          audioAnimalView, closeIv, collectLl, collectionIv, collectsTv, dictionaryExplainGroup,
          dictionaryExplainTagTv, dictionaryExplainTv, dividerOneView, explainCopyIv, explainTv,
          imageBgIv, imageExplainGroup, imageExplainTagTv, netExplainGroup, netExplainTagTv,
          netExplainTv, pinTagTv, pinyinTv, playAudioIv, titleTv, viewDivider, wordTv);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // form, so when the last lookup fails the message ends in id/word_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

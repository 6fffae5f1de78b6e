/*
 * Builds three wordbook PortraitConfirmDialog variants: a review prompt, a nothing-to-review
 * notice and a reset confirmation. Each factory reads its title, message and two button labels
 * from string resources and takes the title color from UxResources. It passes each label beside
 * one callback. The helpers ending in Default take a bit mask and set the matching callbacks to
 * null before delegating. The fixed callbacks return Unit with no other effect.
 */
package com.cyvarix.taoliapp.wordbook.main;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.common.util.StringResUtils;
import com.cyvarix.taoliapp.fx.ux.UxResources;
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class WordbookDialogs {
   /**
    * reviewCount is turned into a string and placed into the wordbook_new_toreview format.
    * onReviewClick is passed beside positiveText and onStudyNewClick beside negativeText, and
    * either may be null.
    */
   @NotNull
   public static final PortraitConfirmDialog newReviewPromptDialog(final int reviewCount, @Nullable final Function0<Unit> onStudyNewClick, @Nullable final Function0<Unit> onReviewClick) {
      final String title = StringResUtils.getStringResource(R.string.wordbook_note);
      final String message = StringResUtils.getFormattedString(R.string.wordbook_new_toreview, String.valueOf(reviewCount));
      final String negativeText = StringResUtils.getStringResource(R.string.wordbook_study_new_words);
      final String positiveText = StringResUtils.getStringResource(R.string.action_review_go);
      final int titleColor = UxResources.INSTANCE.getTextColorTitle();
      return new PortraitConfirmDialog("", null, title, message, true, positiveText, titleColor, onReviewClick, negativeText, onStudyNewClick, null, null);
   }

   // Bits 2 and 4 of mask leave the matching callbacks unset
   public static PortraitConfirmDialog newReviewPromptDialogDefault(int reviewCount, Function0 onStudyNewClick, Function0 onReviewClick, int mask, Object marker) {
      // With mask 6 both callbacks become null; with mask 2 only onStudyNewClick does, and
      // onReviewClick is kept.
      if ((mask & 2) != 0) {
         onStudyNewClick = (Function0)null;
      }

      if ((mask & 4) != 0) {
         onReviewClick = (Function0)null;
      }

      return newReviewPromptDialog(reviewCount, onStudyNewClick, onReviewClick);
   }

   @NotNull
   public static final PortraitConfirmDialog newNoReviewDialog(@Nullable final Function0<Unit> onStudyNewClick) {
      String title = StringResUtils.getStringResource(R.string.wordbook_note);
      String message = StringResUtils.getStringResource(R.string.wordbook_noreview_tonew);
      String negativeText = StringResUtils.getStringResource(R.string.wordbook_study_new_words);
      String positiveText = StringResUtils.getStringResource(R.string.knew);
      int titleColor = UxResources.INSTANCE.getTextColorTitle();
      // Ties the knew label to onNoReviewKnew, which only returns Unit.INSTANCE, so this callback
      // does nothing beyond returning Unit.
      Function0<Unit> onKnewClick = () -> onNoReviewKnew();
      return new PortraitConfirmDialog("", null, title, message, true, positiveText, titleColor, onKnewClick, negativeText, onStudyNewClick, null, null);
   }

   public static PortraitConfirmDialog newNoReviewDialogDefault(Function0 onStudyNewClick, int mask, Object marker) {
      // Only bit 1 matters here: mask 1 or 3 sets onStudyNewClick to null, while mask 2 leaves it
      // as passed.
      if ((mask & 1) != 0) {
         onStudyNewClick = (Function0)null;
      }

      return newNoReviewDialog(onStudyNewClick);
   }

   public static final Unit onNoReviewKnew() {
      return Unit.INSTANCE;
   }

   @NotNull
   public static final PortraitConfirmDialog newResetConfirmDialog(@Nullable final Function0<Unit> onStartClick) {
      String title = StringResUtils.getStringResource(R.string.wordbook_reset_title);
      String message = StringResUtils.getStringResource(R.string.wordbook_reset_desc);
      String negativeText = StringResUtils.getStringResource(R.string.wordbook_start);
      String positiveText = StringResUtils.getStringResource(R.string.wordbook_no_thanks);
      int titleColor = UxResources.INSTANCE.getTextColorTitle();
      // The no-thanks label gets a callback that returns Unit and nothing more, while the start
      // label gets the caller's onStartClick.
      Function0<Unit> onNoThanksClick = () -> onResetNoThanks();
      return new PortraitConfirmDialog("", null, title, message, true, positiveText, titleColor, onNoThanksClick, negativeText, onStartClick, null, null);
   }

   public static PortraitConfirmDialog newResetConfirmDialogDefault(Function0 onStartClick, int mask, Object marker) {
      // Bit 1 of mask replaces onStartClick with null before newResetConfirmDialog runs.
      if ((mask & 1) != 0) {
         onStartClick = (Function0)null;
      }

      return newResetConfirmDialog(onStartClick);
   }

   public static final Unit onResetNoThanks() {
      return Unit.INSTANCE;
   }
}

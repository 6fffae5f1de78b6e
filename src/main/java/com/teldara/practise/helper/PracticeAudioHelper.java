/*
 * Plays short practice result sounds through a shared SoundPoolPlayer. init loads the three clips
 * once, getResultAudioResId picks a clip for the current answer mode, and playAudio stops the main
 * player before each clip.
 */
package com.teldara.practise.helper;

import app.audio.PlaybackSpeedHelper;
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager;
import com.teldara.practise.R;
import com.teldara.practise.util.PracticeCacheUtil;
import com.teldara.practise.util.PracticeCommonUtil;
import com.teldara.practise.util.PracticeDataCollectionUtil;

import sound.SoundPoolPlayer;

import org.jetbrains.annotations.NotNull;

public final class PracticeAudioHelper {
  @NotNull
  public static final String TAG = "PracticeAudioHelper";

  @NotNull
  public static final PracticeAudioHelper INSTANCE = new PracticeAudioHelper();

  /**
   * Set by init once the clips are loaded, so later calls return at once.
   */
  private static boolean isLoaded;

  private PracticeAudioHelper() {
  }

  public final int getResultAudioResId(boolean isCorrect) {
    boolean showAnswerSheet = PracticeDataCollectionUtil.Companion.getInstance().isShowAnswerSheet();
    boolean practiceAnswer = PracticeCacheUtil.INSTANCE.isPracticeAnswer();
    // The complete sound replaces the correct or incorrect clip only when the answer sheet is
    // shown and this is not a practice answer. For example, showAnswerSheet true and
    // practiceAnswer false gives R.raw.question_complete.
    return (!showAnswerSheet || practiceAnswer) ? PracticeCommonUtil.INSTANCE.getResultAudioResId(isCorrect) : R.raw.question_complete;
  }

  public final void init() {
    if (isLoaded) {
      return;
    }
    SoundPoolPlayer player = SoundPoolPlayer.Companion.getInstance();
    player.load(R.raw.question_complete);
    player.load(R.raw.audio_practice_correct);
    player.load(R.raw.audio_practice_incorrect);
    isLoaded = true;
  }

  public final void playAudio(int resId) {
    // Zero is never a valid resource ID, so it means no sound.
    if (resId == 0) {
      return;
    }
    AudioPlayerManager audioPlayerManager = AudioPlayerManager.INSTANCE;
    // Stops the audio player before the short sound plays, so the two never overlap; the player
    // then takes the speed kept for RAW sources.
    audioPlayerManager.stop();
    SoundPoolPlayer.Companion.getInstance().play(resId);
    audioPlayerManager.setSpeed(PlaybackSpeedHelper.INSTANCE.getSpeed("RAW"));
  }
}

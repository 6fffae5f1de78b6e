/*
 * Callback contract for audio playback control, seeking, subtitle lookup, recording playback and
 * navigation between items. Seeking has three separate entry points: a general position, the main
 * audio and the recorded audio. A subtitle id is passed as a long to jumpToRealFollowReport but as
 * an int to playRaw.
 */
package com.cyvarix.taoliapp.course.thailandspecial.listener;

import com.cyvarix.taoliapp.feat.domain.entity.Subtitle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListenerAndReadCallBack {
    long getAudioCurrentPosition();

    @Nullable
    Subtitle getFirstSubtitle();

    @Nullable
    Subtitle getLastSubtitle();

    @NotNull
    String getPlayType();

    void handleLastNext();

    /**
     * 获得的是音频相关的准备情况
     */
    boolean hasAudioReady();

    boolean isPlaying();

    boolean isShowExitConfirmDialog();

    void jumpToRealFollowReport(long subtitleId);

    void next(@NotNull String type);

    void pauseAudio();

    void playAudio();

    void playRaw(int subtitleId);

    /**
     * 播放录音
     */
    void playRecord(@Nullable String recordPath);

    void restartBtn();

    void seekTo(long position);

    void seekToAudio(long position);

    void seekToRecordAudio(long position);

    void showWordDialog(@Nullable String localSubId);

    void stopAudio();
}

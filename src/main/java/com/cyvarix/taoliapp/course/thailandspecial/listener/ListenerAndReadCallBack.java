package com.cyvarix.taoliapp.course.thailandspecial.listener;

import com.cyvarix.taoliapp.feat.domain.entity.Subtitle;

import annotations.NonNullAnnotation;
import annotations.NullableAnnotation;

/**
 * Only getPlayType is non-null. Both subtitle getters may return null, so callers must handle that
 * case.
 */
public interface ListenerAndReadCallBack {
    long getAudioCurrentPosition();

    @NullableAnnotation
    Subtitle getFirstSubtitle();

    @NullableAnnotation
    Subtitle getLastSubtitle();

    @NonNullAnnotation
    String getPlayType();

    void handleLastNext();

    /**
     * 获得的是音频相关的准备情况
     */
    boolean hasAudioReady();

    boolean isPlaying();

    boolean isShowExitConfirmDialog();

    void jumpToRealFollowReport(long subtitleId);

    void next(@NonNullAnnotation String type);

    void pauseAudio();

    void playAudio();

    void playRaw(int subtitleId);

    /**
     * 播放录音
     */
    void playRecord(@NullableAnnotation String recordPath);

    void restartBtn();

    void seekTo(long position);

    /**
     * seekTo, seekToAudio and seekToRecordAudio are separate entry points, and implementations
     * decide which player each one moves.
     */
    void seekToAudio(long position);

    void seekToRecordAudio(long position);

    void showWordDialog(@NullableAnnotation String localSubId);

    void stopAudio();
}

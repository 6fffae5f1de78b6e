/*
 * Defines six playback notifications for callers to implement. DefaultImpls gives one static,
 * deprecated helper per notification, and each helper forwards the callback to the matching
 * Player2 dispatch method.
 */
package com.cyvarix.taoliapp.course.thailandspecial.util;

import org.jetbrains.annotations.NotNull;

public interface MyAudioPlayCallback {

    //开始播放
    void onPlay();
    //继续播放
    void onResume();
    //暂停播放
    void onPause();
    //停止播放
    void onStop();
    //播放完成
    void onComplete();
    //加载
    void onBuffering();

    /**
     * Each helper takes the callback as an explicit argument and passes it through unchanged, so
     * the route is DefaultImpls, then Player2.dispatchX, then Player2.notifyX.
     */
    final class DefaultImpls {

        @Deprecated
        public static void onPlay(@NotNull MyAudioPlayCallback callback) {
            Player2.dispatchPlay(callback);
        }

        @Deprecated
        public static void onResume(@NotNull MyAudioPlayCallback callback) {
            Player2.dispatchResume(callback);
        }

        @Deprecated
        public static void onPause(@NotNull MyAudioPlayCallback callback) {
            Player2.dispatchPause(callback);
        }

        @Deprecated
        public static void onStop(@NotNull MyAudioPlayCallback callback) {
            Player2.dispatchStop(callback);
        }

        @Deprecated
        public static void onComplete(@NotNull MyAudioPlayCallback callback) {
            Player2.dispatchComplete(callback);
        }

        @Deprecated
        public static void onBuffering(@NotNull MyAudioPlayCallback callback) {
            Player2.dispatchBuffering(callback);
        }

    }
}

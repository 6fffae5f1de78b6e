/*
 * Routes each of the six playback notifications through a public dispatch method into a same-named
 * notify method. Both layers are static and keep no state, so calls can come in any order and any
 * number of times.
 */
package com.cyvarix.taoliapp.course.thailandspecial.util;

public final class Player2 {

    /**
     * Each dispatch method forwards its callback directly to the matching notify method, so the
     * two entry points behave the same.
     */
    public static void dispatchPlay(MyAudioPlayCallback callback) {
        notifyPlay(callback);
    }

    public static void dispatchResume(MyAudioPlayCallback callback) {
        notifyResume(callback);
    }

    public static void dispatchPause(MyAudioPlayCallback callback) {
        notifyPause(callback);
    }

    public static void dispatchStop(MyAudioPlayCallback callback) {
        notifyStop(callback);
    }

    public static void dispatchComplete(MyAudioPlayCallback callback) {
        notifyComplete(callback);
    }

    public static void dispatchBuffering(MyAudioPlayCallback callback) {
        notifyBuffering(callback);
    }

    /**
     * The notify methods have no statements, so each call returns without reading or calling the
     * callback.
     */
    public static void notifyPlay(MyAudioPlayCallback callback) {
    }

    public static void notifyResume(MyAudioPlayCallback callback) {

    }

    public static void notifyPause(MyAudioPlayCallback callback) {

    }

    public static void notifyStop(MyAudioPlayCallback callback) {

    }

    public static void notifyComplete(MyAudioPlayCallback callback) {

    }

    public static void notifyBuffering(MyAudioPlayCallback callback) {

    }
}

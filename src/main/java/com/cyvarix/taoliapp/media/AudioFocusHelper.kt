/*
 * Requests and abandons Android audio focus. On API 26 and up it uses an AudioFocusRequest; below
 * that it uses the listener plus stream type calls. A local have/no-focus flag ties the methods
 * together: requestAudioFocus sets it from the grant result, and setAudioFocusState lets the focus
 * listener update it. abandonAudioFocusIfHeld reads the flag and does nothing when focus is not
 * held. On API 26 and up the request object is kept and reused, because abandoning goes through
 * that same stored instance.
 */
package com.cyvarix.taoliapp.media

import android.annotation.TargetApi
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

/**
 * 音频焦点管理工具类
 */
class AudioFocusHelper(
    private val audioManager: AudioManager,
    private val focusListener: AudioManager.OnAudioFocusChangeListener,
    private val audioAttributes: AudioAttributes,
    private val streamType: Int = AudioManager.STREAM_ALARM
) {
    /**
     * Holds one of the two companion constants and decides whether abandonAudioFocusIfHeld acts.
     */
    private var audioFocusState = AUDIO_FOCUS_STATE_NO_FOCUS

    /**
     * Built on the first API 26+ request; null until then.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    private var rebuildAudioFocusRequest = false

    /**
     * Returns the raw AudioManager result; only AUDIOFOCUS_REQUEST_GRANTED records focus as held,
     * and any other result records no focus.
     */
    fun requestAudioFocus(focusGainToRequest: Int = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT): Int {
        val audioFocusRequestGranted =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                requestAudioFocusV26(focusGainToRequest)
            else requestAudioFocusDefault(focusGainToRequest)

        audioFocusState =
            if (audioFocusRequestGranted == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                AUDIO_FOCUS_STATE_HAVE_FOCUS
            } else {
                AUDIO_FOCUS_STATE_NO_FOCUS
            }
        return audioFocusRequestGranted
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun requestAudioFocusV26(focusGainToRequest: Int): Int {
        // Once built, the request is reused, so a different focusGainToRequest has no effect until
        // rebuildAudioFocusRequest is true.
        if (audioFocusRequest == null || rebuildAudioFocusRequest) {
            val builder = if (audioFocusRequest == null) {
                AudioFocusRequest.Builder(focusGainToRequest)
            } else {
                // Copying the old request keeps its focus gain, and the setters below then reapply
                // attributes and listener.
                AudioFocusRequest.Builder(audioFocusRequest!!)
            }


            audioFocusRequest = builder
                .setAudioAttributes(audioAttributes)
                .setWillPauseWhenDucked(false) // 默认
                .setOnAudioFocusChangeListener(focusListener)
                .build()

            rebuildAudioFocusRequest = false

        }
        return audioManager.requestAudioFocus(audioFocusRequest!!)
    }

    private fun requestAudioFocusDefault(focusGainToRequest: Int): Int {
        return audioManager.requestAudioFocus(focusListener, streamType, focusGainToRequest)
    }

    fun abandonAudioFocusIfHeld() {
        // Skips when focus was never granted or the listener reported a loss.
        if (audioFocusState == AUDIO_FOCUS_STATE_NO_FOCUS) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            abandonAudioFocusV26()
        } else {
            abandonAudioFocusDefault()
        }

        audioFocusState = AUDIO_FOCUS_STATE_NO_FOCUS
    }

    private fun abandonAudioFocusDefault() {
        audioManager.abandonAudioFocus(focusListener)
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun abandonAudioFocusV26() {
        // Null only when no API 26+ request was ever made, so there is nothing to abandon.
        if (audioFocusRequest != null) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest!!)
        }
    }


    /**
     * Fed by the focus-change listener so the flag follows system gains and losses; an equal value
     * is ignored.
     */
    fun setAudioFocusState(audioFocusState: Int) {
        if (this.audioFocusState == audioFocusState) return

        this.audioFocusState = audioFocusState

    }

    companion object {

        /**
         * 没有获取焦点
         */
        const val AUDIO_FOCUS_STATE_NO_FOCUS = 0

        /**
         * 拥有焦点
         */
        const val AUDIO_FOCUS_STATE_HAVE_FOCUS = 1
    }
}

/*
 * Plays one audio source at a time through a single process-wide player, created on first use, and
 * reports playback changes to one registered callback. Each play variant builds a Uri and passes
 * it to play(Uri), which hands ownership of the playback to the new callback. Player state changes
 * drive audio focus: the ready state requests it, and the ended and idle states release it. Focus
 * changes only record a granted or failed state in the helper; this listener does not touch the
 * player itself. Owners should clear their callback with releaseCallback so the singleton stops
 * holding it.
 */
package com.cyvarix.taoliapp.course.thailandspecial.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.audio2.AudioFocusHelper
import com.cyvarix.taoliapp.fx.common.util.appContext
import media.player.ExoPlayerFactory
import kotlin.LazyThreadSafetyMode

@SuppressLint("UnsafeOptInUsageError")
object AudioPlayerNotStopManager : Player.Listener, AudioManager.OnAudioFocusChangeListener {

    private val audioFocusHelper: AudioFocusHelper

    init {
        val manager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // These attributes are used only for focus requests through the helper; the player gets
        // its own attributes in createInternalPlayer.
        val audioAttributes =
            android.media.AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()
        audioFocusHelper = AudioFocusHelper(manager, this, audioAttributes)
    }

    /**
     * Built on first access of isPlaying or any play, pause, resume or stop call; the synchronized
     * lazy ensures only one player is created across threads.
     */
    private val internalPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createInternalPlayer()
    }

    private var callback: MyAudioPlayCallback? = null

    private fun createInternalPlayer() =
        ExoPlayerFactory.createPlayer(false).apply {
            // handleAudioFocus is false so that focus is managed only by audioFocusHelper and not
            // by the player as well.
            setAudioAttributes(androidx.media3.common.AudioAttributes.DEFAULT, false)
            addListener(this@AudioPlayerNotStopManager)
        }

    val isPlaying get() = internalPlayer.isPlaying

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Every loss type, permanent or transient, is recorded the same way, as a failed focus
            // state.
            AudioManager.AUDIOFOCUS_LOSS -> {
                audioFocusHelper.setFocusState(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                -> {
                audioFocusHelper.setFocusState(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
            }

            //获取焦点
            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
                ->
                audioFocusHelper.setFocusState(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)

        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                callback?.onBuffering()
            }

            // onStop is delivered before onComplete, so an owner can reset its stopped state
            // before it handles completion.
            Player.STATE_ENDED -> {
                audioFocusHelper.release()
                callback?.onStop()
                callback?.onComplete()
            }

            Player.STATE_IDLE -> {
                audioFocusHelper.release()
                callback?.onStop()
            }

            // The ready state is reached while paused as well as while playing, so playWhenReady
            // decides which callback fires.
            Player.STATE_READY -> {
                audioFocusHelper.requestFocus()
                if (internalPlayer.playWhenReady) {
                    callback?.onPlay()
                } else {
                    callback?.onPause()
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        callback?.onStop()
    }

    fun pause() {
        // This does nothing, and sends no onPause, unless playback is both requested and actually
        // running.
        if (internalPlayer.playWhenReady && isPlaying) {
            internalPlayer.playWhenReady = false
            callback?.onPause()
        }
    }

    fun play(uriStr: String, callback: MyAudioPlayCallback? = null) {
        val uri = Uri.parse(uriStr)
        play(uri, callback)
    }

    fun play(uri: Uri, callback: MyAudioPlayCallback? = null) {
        // The previous owner is told it stopped before it is replaced, so two callers never both
        // believe they are playing.
        this.callback?.onStop()
        this.callback = callback
        internalPlayer.setMediaItem(MediaItem.fromUri(uri))
        internalPlayer.playWhenReady = true
        internalPlayer.prepare()
    }

    fun playAsset(assetPath: String, callback: MyAudioPlayCallback? = null) {
        val uri = Uri.parse("asset:///$assetPath")
        play(uri, callback)
    }

    fun playRaw(rawId: Int, callback: MyAudioPlayCallback? = null) {
        val uri = Uri.parse("rawresource:///$rawId")
        play(uri, callback)
    }

    /**
     * Only the callback is dropped; the player keeps playing.
     */
    fun release() {
        callback = null
    }

    fun releaseCallback(callback: MyAudioPlayCallback?) {
        // The callback is cleared only when it is still the same instance, so an older owner
        // cannot clear a newer owner's callback.
        if (this.callback == callback) this.callback = null
    }

    fun resume() {
        if (!internalPlayer.playWhenReady && !isPlaying) {
            internalPlayer.playWhenReady = true
            callback?.onResume()
        }
    }

    fun stop() {
        // A non-idle player moves to idle on stop, which fires onPlaybackStateChanged and sends
        // onStop there. An already idle player has no state change, so onStop is sent here
        // instead.
        val wasIdle = internalPlayer.playbackState == Player.STATE_IDLE
        internalPlayer.stop()
        if (wasIdle) callback?.onStop()
    }

}

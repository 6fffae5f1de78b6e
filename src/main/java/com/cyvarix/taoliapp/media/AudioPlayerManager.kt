/*
 * Plays one sound at a time from an asset path, raw resource id, URI string or Uri through a
 * single lazily created ExoPlayer. Player state changes drive both audio focus and the current
 * callback. READY requests alarm-usage focus through AudioFocusHelper and reports play, while
 * ENDED and IDLE abandon focus and report stop. Starting a new sound first tells the previous
 * callback it stopped, then replaces it. The object also listens for focus changes, but it only
 * records gains and losses and does not pause or duck playback.
 */
package com.cyvarix.taoliapp.media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.cyvarix.taoliapp.fx.common.util.getAppContext

/**
 * 音频播放器
 */
@Suppress("unused")
object AudioPlayerManager : Player.Listener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Created on first use; handleAudioFocus is false so ExoPlayer leaves focus to
     * audioFocusHelper, and this object receives the player's state events.
     */
    private val internalPlayer: ExoPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlayerManager.generateExoPlayer(false)
            .also {
                val audioAttributes = com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT
                it.setAudioAttributes(audioAttributes, false)
                it.addListener(this)
            }
    }

    /**
     * Alarm usage, matching the helper's default STREAM_ALARM used below API 26.
     */
    private val audioFocusHelper =
        AudioFocusHelper(
            getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager,
            focusListener = this,
            audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .build()
        )

    /**
     * Only one callback is held at a time; play replaces it and release clears it.
     */
    private var callback: AudioPlayCallback? = null


    fun playAsset(assetPath: String, callback: AudioPlayCallback? = null) {
        val uri = Uri.parse("asset:///${assetPath}")
        play(uri, callback)
    }

    fun playRaw(resId: Int, callback: AudioPlayCallback? = null) {
        val uri = Uri.parse("rawresource:///${resId}")
        play(uri, callback)
    }

    fun play(uriStr: String,callback: AudioPlayCallback? = null) {
        val uri = Uri.parse(uriStr)
        play(uri, callback)
    }

    fun play(uri: Uri,callback: AudioPlayCallback? = null) {
        // The outgoing callback hears onStop before it is replaced, so later state events go only
        // to the new one.
        this.callback?.onStop()
        this.callback = callback
        internalPlayer.setMediaItem(MediaItem.fromUri(uri))
        // Set before prepare so playback starts as soon as the player reaches READY.
        internalPlayer.playWhenReady = true
        internalPlayer.prepare()
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
            Player.STATE_BUFFERING -> {
                this.callback?.onBuffering()
            }
            // onStop is sent before onComplete.
            Player.STATE_ENDED -> {
                this.audioFocusHelper.abandonAudioFocusIfHeld()
                this.callback?.onStop()
                this.callback?.onComplete()
            }
            Player.STATE_IDLE -> {
                this.audioFocusHelper.abandonAudioFocusIfHeld()
                this.callback?.onStop()
            }
            Player.STATE_READY -> {
                // Focus is requested on every READY, including a return from buffering; onPlay
                // fires only when playback is meant to start.
                this.audioFocusHelper.requestAudioFocus()
                if (this.internalPlayer.playWhenReady) {
                    this.callback?.onPlay()
                }
            }


        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        this.callback?.onStop()
    }


    fun stop(){
        // Stopping an already idle player fires no state change, so onStop is sent directly;
        // otherwise the IDLE transition sends it.
        val wasIdle = internalPlayer.playbackState == Player.STATE_IDLE
        internalPlayer.stop()
        if (wasIdle) callback?.onStop()
    }

    fun release(){
        // Only drops the callback; the player and focus state stay as they are.
        this.callback = null
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Every gain kind marks focus held, so a later end or stop will abandon it; transient and
        // duck losses count as full losses.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE -> {
                this.audioFocusHelper.setAudioFocusState(AudioFocusHelper.AUDIO_FOCUS_STATE_HAVE_FOCUS)
            }

            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                this.audioFocusHelper.setAudioFocusState(AudioFocusHelper.AUDIO_FOCUS_STATE_NO_FOCUS)
            }
        }
    }

}
